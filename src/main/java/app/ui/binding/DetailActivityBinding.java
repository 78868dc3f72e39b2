/*
 * Holds typed references to the views of the detail_activity layout, so callers reach them as
 * fields instead of searching the tree again. A caller either inflates the layout through one of
 * the two inflate overloads or hands an already inflated tree to bind. Both routes end in bind,
 * which looks up all thirteen child views and passes them with the root to the private
 * constructor. Every field is final and set once, so a binding always reflects the tree it was
 * built from, and inflating again yields a separate tree and a separate binding.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.plugin.view.RippleTextView;

public final class DetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so it has that type whenever a binding exists.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView applyTV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final FrameLayout ctaLayout;

  @NonNull
  public final ImageView handIV;

  @NonNull
  public final ProgressBar loadingIV;

  @NonNull
  public final RippleTextView rippleTV;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView unlockIV;

  @NonNull
  public final FrameLayout unlockLayout;

  @NonNull
  public final TextView unlockTV;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null by the time it gets here.
   */
  private DetailActivityBinding(@NonNull RelativeLayout root, @NonNull FrameLayout adContainer,
      @NonNull TextView applyTV, @NonNull ImageView backIV, @NonNull ImageView bgIV,
      @NonNull FrameLayout ctaLayout, @NonNull ImageView handIV, @NonNull ProgressBar loadingIV,
      @NonNull RippleTextView rippleTV, @NonNull LinearLayout toolbar,
      @NonNull ImageView unlockIV, @NonNull FrameLayout unlockLayout, @NonNull TextView unlockTV,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.adContainer = adContainer;
    this.applyTV = applyTV;
    this.backIV = backIV;
    this.bgIV = bgIV;
    this.ctaLayout = ctaLayout;
    this.handIV = handIV;
    this.loadingIV = loadingIV;
    this.rippleTV = rippleTV;
    this.toolbar = toolbar;
    this.unlockIV = unlockIV;
    this.unlockLayout = unlockLayout;
    this.unlockTV = unlockTV;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is not attached;
    // the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies the root's
    // layout parameters; attaching is done below with addView, and bind therefore always receives
    // the inflated root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.detail_activity, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null, and reaching its end means all
    // thirteen views were found; lookups run in field order and stop at the first failure, so if
    // applyTV and unlockTV were both absent, only applyTV would be reported.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyTV;
      TextView applyTV = rootView.findViewById(id);
      if (applyTV == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = rootView.findViewById(id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView bgIV = rootView.findViewById(id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      FrameLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.handIV;
      ImageView handIV = rootView.findViewById(id);
      if (handIV == null) {
        break missingId;
      }

      id = R.id.loadingIV;
      ProgressBar loadingIV = rootView.findViewById(id);
      if (loadingIV == null) {
        break missingId;
      }

      id = R.id.rippleTV;
      RippleTextView rippleTV = rootView.findViewById(id);
      if (rippleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlockIV;
      ImageView unlockIV = rootView.findViewById(id);
      if (unlockIV == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      FrameLayout unlockLayout = rootView.findViewById(id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlockTV;
      TextView unlockTV = rootView.findViewById(id);
      if (unlockTV == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, as happens when a
      // tree from another layout is passed in.
      return new DetailActivityBinding((RelativeLayout) rootView, adContainer, applyTV, backIV,
          bgIV, ctaLayout, handIV, loadingIV, rippleTV, toolbar, unlockIV, unlockLayout, unlockTV,
          viewPager);
    }
    // Turns the numeric ID into its full resource name, so the exception message shows by name
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
