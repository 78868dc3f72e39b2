/*
 * Binds the main_keyboard_preview_fragment layout, a ScrollView root with eleven required child
 * views, to typed final fields so callers can skip repeated lookups. A caller either uses inflate,
 * which builds the layout and hands the root to bind, or calls bind on a root inflated elsewhere.
 * bind looks up each id in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names it. The private constructor runs only after all eleven lookups
 * succeed, so every field of a built object is non-null.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class KeyboardPreviewFragmentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by R.id.KeyboardContainer, whose capital K differs from the field name, so the lookup
   * must keep the id's spelling.
   */
  @NonNull
  public final KeyboardPreviewView keyboardContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RippleTextView applyView;

  @NonNull
  public final ImageView handIcon;

  @NonNull
  public final TextView keyPopupText;

  @NonNull
  public final ImageView keyboardBackgroundIcon;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ImageView moreOptionIcon;

  @NonNull
  public final RelativeLayout splashInstallView;

  @NonNull
  public final ImageView stickerIcon;

  @NonNull
  public final FrameLayout stripeView;

  /**
   * Private, so bind is the only way to create an instance, and it passes each view only after
   * checking it for null.
   */
  private KeyboardPreviewFragmentBinding(@NonNull ScrollView rootView,
      @NonNull KeyboardPreviewView keyboardContainer, @NonNull FrameLayout adContainer,
      @NonNull RippleTextView applyView, @NonNull ImageView handIcon,
      @NonNull TextView keyPopupText, @NonNull ImageView keyboardBackgroundIcon,
      @NonNull KeyboardView keyboardView, @NonNull ImageView moreOptionIcon,
      @NonNull RelativeLayout splashInstallView, @NonNull ImageView stickerIcon,
      @NonNull FrameLayout stripeView) {
    this.rootView = rootView;
    this.keyboardContainer = keyboardContainer;
    this.adContainer = adContainer;
    this.applyView = applyView;
    this.handIcon = handIcon;
    this.keyPopupText = keyPopupText;
    this.keyboardBackgroundIcon = keyboardBackgroundIcon;
    this.keyboardView = keyboardView;
    this.moreOptionIcon = moreOptionIcon;
    this.splashInstallView = splashInstallView;
    this.stickerIcon = stickerIcon;
    this.stripeView = stripeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout parameters
    // and the root is attached in the next step. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_keyboard_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes to bind whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static KeyboardPreviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that lookup's id. For example, if R.id.applyV is absent, the first two lookups
    // pass, id is R.id.applyV at the break, and the message names applyV even if later views are
    // missing too.
    missingId: {
      id = R.id.KeyboardContainer;
      // findViewById searches rootView and its descendants, and the result is assigned to the
      // declared type, so a view with this id but another class throws ClassCastException instead
      // of reaching the missing-view path.
      KeyboardPreviewView keyboardContainer = rootView.findViewById(id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyV;
      RippleTextView applyView = rootView.findViewById(id);
      if (applyView == null) {
        break missingId;
      }

      id = R.id.handIV;
      ImageView handIcon = rootView.findViewById(id);
      if (handIcon == null) {
        break missingId;
      }

      id = R.id.keyPopupTV;
      TextView keyPopupText = rootView.findViewById(id);
      if (keyPopupText == null) {
        break missingId;
      }

      id = R.id.keyboardBackgroundIV;
      ImageView keyboardBackgroundIcon = rootView.findViewById(id);
      if (keyboardBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.moreOptionIV;
      ImageView moreOptionIcon = rootView.findViewById(id);
      if (moreOptionIcon == null) {
        break missingId;
      }

      id = R.id.splash_install_view;
      RelativeLayout splashInstallView = rootView.findViewById(id);
      if (splashInstallView == null) {
        break missingId;
      }

      id = R.id.stickerIV;
      ImageView stickerIcon = rootView.findViewById(id);
      if (stickerIcon == null) {
        break missingId;
      }

      id = R.id.stripeView;
      FrameLayout stripeView = rootView.findViewById(id);
      if (stripeView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eleven lookups succeed, so a root of another type
      // gets through every check and then throws ClassCastException here.
      return new KeyboardPreviewFragmentBinding((ScrollView) rootView, keyboardContainer,
          adContainer, applyView, handIcon, keyPopupText, keyboardBackgroundIcon, keyboardView,
          moreOptionIcon, splashInstallView, stickerIcon, stripeView);
    }
    // Reached only through a break; getResourceName turns the numeric id kept from the failed step
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
