/*
 * Binds the guide_item layout to its single RatioImageView, checking for it in bind and throwing
 * an exception that names the view if the layout lacks it.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.couple.kiss.R;

public final class GuideItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RatioImageView guideIV;

  private GuideItemBinding(@NonNull FrameLayout root, @NonNull RatioImageView guideIV) {
    this.root = root;
    this.guideIV = guideIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    // Left unassigned on success; the compiler accepts the read after the block because the only
    // way out of it without returning is the break that follows the assignment.
    int id;
    missingId: {
      RatioImageView guideIV = rootView.findViewById(R.id.guideIV);
      if (guideIV == null) {
        id = R.id.guideIV;
        break missingId;
      }
      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new GuideItemBinding((FrameLayout) rootView, guideIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
