/*
 * Binds the exit_app_apps_item layout, whose root is a RatioFrameLayout, to its name text and
 * preview image; inflate builds the tree and hands it to bind, which checks both views before
 * creating the binding.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.couple.kiss.R;

public final class ExitAppAppsItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout root;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView previewIV;

  private ExitAppAppsItemBinding(@NonNull RatioFrameLayout root, @NonNull TextView nameTV,
      @NonNull ImageView previewIV) {
    this.root = root;
    this.nameTV = nameTV;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExitAppAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; when it is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.exit_app_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppAppsItemBinding bind(@NonNull View rootView) {
    int id;
    // nameTV is looked up before previewIV, so if both are absent the message names nameTV.
    missingId: {
      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewIV = rootView.findViewById(id);
      if (previewIV == null) {
        break missingId;
      }

      // rootView itself must be a RatioFrameLayout, or this cast throws ClassCastException.
      return new ExitAppAppsItemBinding((RatioFrameLayout) rootView, nameTV, previewIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
