/*
 * Binds the home_activity layout, a RelativeLayout holding five images and a ViewPager. Both
 * inflate overloads route through bind, which looks up the six children in field order and throws
 * on the first one that is absent, so a binding is built only for a complete tree. Callers then
 * reach each child through its public final field.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.couple.kiss.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final ImageView keyboardMoreIV;

  @NonNull
  public final ImageView keyboardPreviewIV;

  @NonNull
  public final ImageView moreAppsIV;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView wallpaperIV;

  private HomeActivityBinding(@NonNull RelativeLayout root, @NonNull ImageView bgIV,
      @NonNull ImageView keyboardMoreIV, @NonNull ImageView keyboardPreviewIV,
      @NonNull ImageView moreAppsIV, @NonNull ViewPager viewPager,
      @NonNull ImageView wallpaperIV) {
    this.root = root;
    this.bgIV = bgIV;
    this.keyboardMoreIV = keyboardMoreIV;
    this.keyboardPreviewIV = keyboardPreviewIV;
    this.moreAppsIV = moreAppsIV;
    this.viewPager = viewPager;
    this.wallpaperIV = wallpaperIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Assigned only inside each failure branch, just before the break; Java's definite-assignment
    // rule is met because no other path leads out of the block to the read below.
    int id;
    missingId: {
      // findViewById checks rootView itself and then searches all its descendants, so a view
      // nested at any depth is found.
      ImageView bgIV = rootView.findViewById(R.id.bgIV);
      if (bgIV == null) {
        id = R.id.bgIV;
        break missingId;
      }

      ImageView keyboardMoreIV = rootView.findViewById(R.id.keyboardMoreIV);
      if (keyboardMoreIV == null) {
        id = R.id.keyboardMoreIV;
        break missingId;
      }

      ImageView keyboardPreviewIV = rootView.findViewById(R.id.keyboardPreviewIV);
      if (keyboardPreviewIV == null) {
        id = R.id.keyboardPreviewIV;
        break missingId;
      }

      ImageView moreAppsIV = rootView.findViewById(R.id.moreAppsIV);
      if (moreAppsIV == null) {
        id = R.id.moreAppsIV;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      ImageView wallpaperIV = rootView.findViewById(R.id.wallpaperIV);
      if (wallpaperIV == null) {
        id = R.id.wallpaperIV;
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a tree with another root type throws
      // ClassCastException here.
      return new HomeActivityBinding((RelativeLayout) rootView, bgIV, keyboardMoreIV,
          keyboardPreviewIV, moreAppsIV, viewPager, wallpaperIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
