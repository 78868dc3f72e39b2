/*
 * Binds the guide_activity layout, whose FrameLayout root holds an AutoScrollViewPager, a
 * CirclePageIndicator, a RippleTextView, a description text and three images. Callers inflate with
 * or without a parent, and every path goes through bind, which checks all seven child views in
 * field order before calling the private constructor. The fields are final, so a binding stays
 * tied to the tree it was created from.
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
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.plugin.view.viewpager.AutoScrollViewPager;
import com.bralerix.plugin.view.viewpager.indicator.CirclePageIndicator;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RippleTextView continueTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView handIV;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private GuideActivityBinding(@NonNull FrameLayout root, @NonNull ImageView bgIV,
      @NonNull ImageView closeIV, @NonNull RippleTextView continueTV, @NonNull TextView descTV,
      @NonNull ImageView handIV, @NonNull CirclePageIndicator indicator,
      @NonNull AutoScrollViewPager viewPager) {
    this.root = root;
    this.bgIV = bgIV;
    this.closeIV = closeIV;
    this.continueTV = continueTV;
    this.descTV = descTV;
    this.handIV = handIV;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below with addView, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    int id;
    // Exits on the first missing view: if closeIV is absent, bgIV has been found, id holds the
    // closeIV ID, and the lookups of continueTV and every later view never run.
    missingId: {
      id = R.id.bgIV;
      ImageView bgIV = rootView.findViewById(id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = rootView.findViewById(id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.continueTV;
      RippleTextView continueTV = rootView.findViewById(id);
      if (continueTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = rootView.findViewById(id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.handIV;
      ImageView handIV = rootView.findViewById(id);
      if (handIV == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast requires the root to be a
      // FrameLayout.
      return new GuideActivityBinding((FrameLayout) rootView, bgIV, closeIV, continueTV, descTV,
          handIV, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
