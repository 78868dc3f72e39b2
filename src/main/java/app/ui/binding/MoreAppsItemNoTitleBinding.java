/*
 * Wraps the more_apps_item_no_title layout, whose root is itself the single RatioImageView, so
 * bind makes no child lookups: it only checks the root for null and casts it.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.couple.kiss.R;

public final class MoreAppsItemNoTitleBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  /**
   * Refers to the same object as rootView; both come from the cast in bind.
   */
  @NonNull
  public final RatioImageView image;

  private MoreAppsItemNoTitleBinding(@NonNull RatioImageView rootView,
      @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsItemNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_apps_item_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemNoTitleBinding bind(@NonNull View rootView) {
    // Checked by hand because no findViewById call runs first that would fail on a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RatioImageView.
    RatioImageView image = (RatioImageView) rootView;

    return new MoreAppsItemNoTitleBinding((RatioImageView) rootView, image);
  }
}
