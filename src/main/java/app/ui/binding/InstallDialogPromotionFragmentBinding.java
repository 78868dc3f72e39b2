/*
 * Binds the install_dialog_promotion_fragment layout, whose CoordinatorLayout root holds a
 * RecyclerView, two LinearLayouts, an ad FrameLayout, four images and two text views. inflate
 * hands the new tree to bind, which looks up all ten children in field order and throws on the
 * first missing one, so a binding never holds a null view. Callers reach each child through its
 * public final field, and getRoot gives the CoordinatorLayout for attaching or returning from a
 * fragment.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

public final class InstallDialogPromotionFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final RecyclerView appsRV;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ctaIV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView promotionIV;

  /**
   * Private, so instances come only from bind, after all ten views have been found.
   */
  private InstallDialogPromotionFragmentBinding(@NonNull CoordinatorLayout root,
      @NonNull FrameLayout adLayout, @NonNull RecyclerView appsRV,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeIV,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ctaIV, @NonNull TextView descTV,
      @NonNull ImageView iconIV, @NonNull TextView nameTV, @NonNull ImageView promotionIV) {
    this.root = root;
    this.adLayout = adLayout;
    this.appsRV = appsRV;
    this.bottomLayout = bottomLayout;
    this.closeIV = closeIV;
    this.contentLayout = contentLayout;
    this.ctaIV = ctaIV;
    this.descTV = descTV;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.promotionIV = promotionIV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static InstallDialogPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CoordinatorLayout root; a non-null parent
    // is used only to generate its layout parameters.
    View root = inflater.inflate(R.layout.install_dialog_promotion_fragment, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallDialogPromotionFragmentBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that, after a break, it names the view that was not found.
    int id;
    // Lookups run in field order and stop at the first null; with adLayout present and both appsRV
    // and nameTV absent, the block is left at appsRV, id holds its ID, and nameTV is never
    // searched for.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.appsRV;
      RecyclerView appsRV = rootView.findViewById(id);
      if (appsRV == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = rootView.findViewById(id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctaIV;
      ImageView ctaIV = rootView.findViewById(id);
      if (ctaIV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = rootView.findViewById(id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.promotionIV;
      ImageView promotionIV = rootView.findViewById(id);
      if (promotionIV == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException unless the
      // root is a CoordinatorLayout.
      return new InstallDialogPromotionFragmentBinding((CoordinatorLayout) rootView, adLayout,
          appsRV, bottomLayout, closeIV, contentLayout, ctaIV, descTV, iconIV, nameTV,
          promotionIV);
    }
    // Resolves the numeric ID to its full resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
