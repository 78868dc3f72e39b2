/*
 * Binds the detail_item layout: inflate creates the tree and attaches it only when asked, and bind
 * finds the preview image and the title text, failing at once if either is missing.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

public final class DetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView previewIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so only bind creates instances, and only after both views have been found.
   */
  private DetailItemBinding(@NonNull LinearLayout root, @NonNull ImageView previewIV,
      @NonNull TextView titleTV) {
    this.root = root;
    this.previewIV = previewIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; when attachToParent is
    // false the parent serves only to build layout parameters.
    View root = inflater.inflate(R.layout.detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemBinding bind(@NonNull View rootView) {
    int id;
    // previewIV is checked before titleTV, so if both are missing the message names previewIV.
    missingId: {
      id = R.id.previewIV;
      ImageView previewIV = rootView.findViewById(id);
      if (previewIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a LinearLayout.
      return new DetailItemBinding((LinearLayout) rootView, previewIV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
