/*
 * Binds the more_apps_item layout, a FrameLayout root holding a name TextView and a preview
 * ImageView, so callers can read the two views from fields. inflate creates the layout, attaches
 * it if asked, and delegates to bind. bind checks nameTV before previewIV and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

public final class MoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView previewImage;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private MoreAppsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null when attachToParent is false; the root is added to the parent only in the
    // next step, and only on request.
    View root = inflater.inflate(R.layout.more_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameTV;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; another type throws ClassCastException here, after both
      // child views have been found.
      return new MoreAppsItemBinding((FrameLayout) rootView, nameText, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
