/*
 * Binds the more_keyboards_preview_fragment layout, a ScrollView root, to thirty-five public final
 * fields: an ad container, an all card with its apply text, and five groups named fb, ins, tg, tt
 * and wa. Each group has a CardView, an apply TextView, a ProgressBar, a plain mask View, an
 * unlock ImageView and an unlock LinearLayout. inflate builds the layout and passes it to bind.
 * bind looks up thirty-four ids in the order the fields are listed, casts the root for scrollView
 * instead of looking it up, stops at the first missing id with a NullPointerException naming it,
 * and builds the binding only when every view is present.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

public final class MoreKeyboardsPreviewFragmentBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot returns this reference.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView allCardView;

  @NonNull
  public final TextView applyAllText;

  @NonNull
  public final TextView applyFbText;

  @NonNull
  public final TextView applyInsText;

  @NonNull
  public final TextView applyTgText;

  @NonNull
  public final TextView applyTtText;

  @NonNull
  public final TextView applyWaText;

  @NonNull
  public final CardView fbCardView;

  /**
   * Looked up by R.id.fbLoadingIV; the layout view with that id must be a ProgressBar, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar fbLoadingBar;

  /**
   * Typed as plain View, so any view class carrying id fbMaskView satisfies the lookup.
   */
  @NonNull
  public final View fbMaskView;

  @NonNull
  public final ImageView fbUnlockIcon;

  @NonNull
  public final CardView insCardView;

  @NonNull
  public final ProgressBar insLoadingBar;

  @NonNull
  public final View insMaskView;

  @NonNull
  public final ImageView insUnlockIcon;

  /**
   * Found by R.id.rootView. Because the root itself is a ScrollView, a successful bind means this
   * id sits on a LinearLayout below the root, not on the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Not looked up: bind casts the root to ScrollView, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView tgCardView;

  @NonNull
  public final ProgressBar tgLoadingBar;

  @NonNull
  public final View tgMaskView;

  @NonNull
  public final ImageView tgUnlockIcon;

  @NonNull
  public final CardView ttCardView;

  @NonNull
  public final ProgressBar ttLoadingBar;

  @NonNull
  public final View ttMaskView;

  @NonNull
  public final ImageView ttUnlockIcon;

  /**
   * One of five unlock LinearLayouts. The tg, tt and wa ids use capitals, as in unlockTGLayout,
   * while the field names do not, so each lookup must keep the id's spelling.
   */
  @NonNull
  public final LinearLayout unlockFbLayout;

  @NonNull
  public final LinearLayout unlockInsLayout;

  @NonNull
  public final LinearLayout unlockTgLayout;

  @NonNull
  public final LinearLayout unlockTtLayout;

  @NonNull
  public final LinearLayout unlockWaLayout;

  @NonNull
  public final CardView waCardView;

  @NonNull
  public final ProgressBar waLoadingBar;

  @NonNull
  public final View waMaskView;

  @NonNull
  public final ImageView waUnlockIcon;

  /**
   * Takes thirty-six references, the root and then the fields in field order. Many parameters
   * share a type, so swapping two of them in bind's call would still compile and silently cross
   * the fields.
   */
  private MoreKeyboardsPreviewFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull CardView allCardView,
      @NonNull TextView applyAllText, @NonNull TextView applyFbText, @NonNull TextView applyInsText,
      @NonNull TextView applyTgText, @NonNull TextView applyTtText, @NonNull TextView applyWaText,
      @NonNull CardView fbCardView, @NonNull ProgressBar fbLoadingBar, @NonNull View fbMaskView,
      @NonNull ImageView fbUnlockIcon, @NonNull CardView insCardView,
      @NonNull ProgressBar insLoadingBar, @NonNull View insMaskView,
      @NonNull ImageView insUnlockIcon, @NonNull LinearLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull CardView tgCardView,
      @NonNull ProgressBar tgLoadingBar, @NonNull View tgMaskView,
      @NonNull ImageView tgUnlockIcon, @NonNull CardView ttCardView,
      @NonNull ProgressBar ttLoadingBar, @NonNull View ttMaskView,
      @NonNull ImageView ttUnlockIcon, @NonNull LinearLayout unlockFbLayout,
      @NonNull LinearLayout unlockInsLayout, @NonNull LinearLayout unlockTgLayout,
      @NonNull LinearLayout unlockTtLayout, @NonNull LinearLayout unlockWaLayout,
      @NonNull CardView waCardView, @NonNull ProgressBar waLoadingBar, @NonNull View waMaskView,
      @NonNull ImageView waUnlockIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.allCardView = allCardView;
    this.applyAllText = applyAllText;
    this.applyFbText = applyFbText;
    this.applyInsText = applyInsText;
    this.applyTgText = applyTgText;
    this.applyTtText = applyTtText;
    this.applyWaText = applyWaText;
    this.fbCardView = fbCardView;
    this.fbLoadingBar = fbLoadingBar;
    this.fbMaskView = fbMaskView;
    this.fbUnlockIcon = fbUnlockIcon;
    this.insCardView = insCardView;
    this.insLoadingBar = insLoadingBar;
    this.insMaskView = insMaskView;
    this.insUnlockIcon = insUnlockIcon;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tgCardView = tgCardView;
    this.tgLoadingBar = tgLoadingBar;
    this.tgMaskView = tgMaskView;
    this.tgUnlockIcon = tgUnlockIcon;
    this.ttCardView = ttCardView;
    this.ttLoadingBar = ttLoadingBar;
    this.ttMaskView = ttMaskView;
    this.ttUnlockIcon = ttUnlockIcon;
    this.unlockFbLayout = unlockFbLayout;
    this.unlockInsLayout = unlockInsLayout;
    this.unlockTgLayout = unlockTgLayout;
    this.unlockTtLayout = unlockTtLayout;
    this.unlockWaLayout = unlockWaLayout;
    this.waCardView = waCardView;
    this.waLoadingBar = waLoadingBar;
    this.waMaskView = waMaskView;
    this.waUnlockIcon = waUnlockIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreKeyboardsPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; if attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.more_keyboards_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is handed to bind whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MoreKeyboardsPreviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id before findViewById. The scrollView step between rootLayout and
    // tgCardView leaves id at R.id.rootView, but it cannot break. If all views but tgCardView are
    // present, the first seventeen lookups pass, id becomes R.id.tgCardView, and the exception
    // names it.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.allCardView;
      CardView allCardView = rootView.findViewById(id);
      if (allCardView == null) {
        break missingId;
      }

      id = R.id.applyAllTV;
      TextView applyAllText = rootView.findViewById(id);
      if (applyAllText == null) {
        break missingId;
      }

      id = R.id.applyFbTV;
      TextView applyFbText = rootView.findViewById(id);
      if (applyFbText == null) {
        break missingId;
      }

      id = R.id.applyInsTV;
      TextView applyInsText = rootView.findViewById(id);
      if (applyInsText == null) {
        break missingId;
      }

      // The ids for tg, tt and wa are spelled in capitals, as in applyTGTV, unlike the matching
      // fields such as applyTgText.
      id = R.id.applyTGTV;
      TextView applyTgText = rootView.findViewById(id);
      if (applyTgText == null) {
        break missingId;
      }

      id = R.id.applyTTTV;
      TextView applyTtText = rootView.findViewById(id);
      if (applyTtText == null) {
        break missingId;
      }

      id = R.id.applyWATV;
      TextView applyWaText = rootView.findViewById(id);
      if (applyWaText == null) {
        break missingId;
      }

      id = R.id.fbCardView;
      CardView fbCardView = rootView.findViewById(id);
      if (fbCardView == null) {
        break missingId;
      }

      // The loading ids end in IV, yet each result is assigned to ProgressBar. A view of another
      // class with this id throws ClassCastException here instead of the missing-view error.
      id = R.id.fbLoadingIV;
      ProgressBar fbLoadingBar = rootView.findViewById(id);
      if (fbLoadingBar == null) {
        break missingId;
      }

      // Mask lookups keep the plain View type, so these assignments cannot fail on a type
      // mismatch.
      id = R.id.fbMaskView;
      View fbMaskView = rootView.findViewById(id);
      if (fbMaskView == null) {
        break missingId;
      }

      id = R.id.fbUnlockIV;
      ImageView fbUnlockIcon = rootView.findViewById(id);
      if (fbUnlockIcon == null) {
        break missingId;
      }

      id = R.id.insCardView;
      CardView insCardView = rootView.findViewById(id);
      if (insCardView == null) {
        break missingId;
      }

      id = R.id.insLoadingIV;
      ProgressBar insLoadingBar = rootView.findViewById(id);
      if (insLoadingBar == null) {
        break missingId;
      }

      id = R.id.insMaskView;
      View insMaskView = rootView.findViewById(id);
      if (insMaskView == null) {
        break missingId;
      }

      id = R.id.insUnlockIV;
      ImageView insUnlockIcon = rootView.findViewById(id);
      if (insUnlockIcon == null) {
        break missingId;
      }

      // A root that carried this id itself would be returned here and fail the LinearLayout
      // assignment, so the id has to be on a descendant.
      id = R.id.rootView;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // Cast in the middle of the lookups, so a root that is not a ScrollView throws
      // ClassCastException here, before any tg, tt, unlock or wa view is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tgCardView;
      CardView tgCardView = rootView.findViewById(id);
      if (tgCardView == null) {
        break missingId;
      }

      id = R.id.tgLoadingIV;
      ProgressBar tgLoadingBar = rootView.findViewById(id);
      if (tgLoadingBar == null) {
        break missingId;
      }

      id = R.id.tgMaskView;
      View tgMaskView = rootView.findViewById(id);
      if (tgMaskView == null) {
        break missingId;
      }

      id = R.id.tgUnlockIV;
      ImageView tgUnlockIcon = rootView.findViewById(id);
      if (tgUnlockIcon == null) {
        break missingId;
      }

      id = R.id.ttCardView;
      CardView ttCardView = rootView.findViewById(id);
      if (ttCardView == null) {
        break missingId;
      }

      id = R.id.ttLoadingIV;
      ProgressBar ttLoadingBar = rootView.findViewById(id);
      if (ttLoadingBar == null) {
        break missingId;
      }

      id = R.id.ttMaskView;
      View ttMaskView = rootView.findViewById(id);
      if (ttMaskView == null) {
        break missingId;
      }

      id = R.id.ttUnlockIV;
      ImageView ttUnlockIcon = rootView.findViewById(id);
      if (ttUnlockIcon == null) {
        break missingId;
      }

      id = R.id.unlockFbLayout;
      LinearLayout unlockFbLayout = rootView.findViewById(id);
      if (unlockFbLayout == null) {
        break missingId;
      }

      id = R.id.unlockInsLayout;
      LinearLayout unlockInsLayout = rootView.findViewById(id);
      if (unlockInsLayout == null) {
        break missingId;
      }

      id = R.id.unlockTGLayout;
      LinearLayout unlockTgLayout = rootView.findViewById(id);
      if (unlockTgLayout == null) {
        break missingId;
      }

      id = R.id.unlockTTLayout;
      LinearLayout unlockTtLayout = rootView.findViewById(id);
      if (unlockTtLayout == null) {
        break missingId;
      }

      id = R.id.unlockWALayout;
      LinearLayout unlockWaLayout = rootView.findViewById(id);
      if (unlockWaLayout == null) {
        break missingId;
      }

      id = R.id.waCardView;
      CardView waCardView = rootView.findViewById(id);
      if (waCardView == null) {
        break missingId;
      }

      id = R.id.waLoadingIV;
      ProgressBar waLoadingBar = rootView.findViewById(id);
      if (waLoadingBar == null) {
        break missingId;
      }

      id = R.id.waMaskView;
      View waMaskView = rootView.findViewById(id);
      if (waMaskView == null) {
        break missingId;
      }

      id = R.id.waUnlockIV;
      ImageView waUnlockIcon = rootView.findViewById(id);
      if (waUnlockIcon == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; the earlier cast for scrollView has
      // already shown it is a ScrollView.
      return new MoreKeyboardsPreviewFragmentBinding((ScrollView) rootView, adContainer, allCardView,
          applyAllText, applyFbText, applyInsText, applyTgText, applyTtText, applyWaText,
          fbCardView, fbLoadingBar, fbMaskView, fbUnlockIcon, insCardView, insLoadingBar,
          insMaskView, insUnlockIcon, rootLayout, scrollView, tgCardView, tgLoadingBar, tgMaskView,
          tgUnlockIcon, ttCardView, ttLoadingBar, ttMaskView, ttUnlockIcon, unlockFbLayout,
          unlockInsLayout, unlockTgLayout, unlockTtLayout, unlockWaLayout, waCardView,
          waLoadingBar, waMaskView, waUnlockIcon);
    }
    // Reached only after a break; getResourceName turns the kept id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
