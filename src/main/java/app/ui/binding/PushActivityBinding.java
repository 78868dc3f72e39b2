/*
 * Binds the push_activity layout, a FrameLayout root with seven required children: background,
 * close, hand, icon and screenshot images, a continue RippleTextView and a description TextView.
 * Besides the three-argument inflate, it has a one-argument form for use without a parent, which
 * delegates to the longer form. That form inflates detached, attaches if asked, and passes the
 * root to bind. bind checks ids in field order, throws a NullPointerException naming the first
 * missing one, and builds the binding only when all seven are found.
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

public final class PushActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RippleTextView continueText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView handIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView screenshotImage;

  private PushActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView closeIcon, @NonNull RippleTextView continueText,
      @NonNull TextView descriptionText, @NonNull ImageView handIcon, @NonNull ImageView iconImage,
      @NonNull ImageView screenshotImage) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeIcon = closeIcon;
    this.continueText = continueText;
    this.descriptionText = descriptionText;
    this.handIcon = handIcon;
    this.iconImage = iconImage;
    this.screenshotImage = screenshotImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so no layout parameters come from a parent and
    // addView is skipped, which keeps the null parent from reaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the root is attached by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only screenshotIV is missing, the six earlier lookups pass, id is R.id.screenshotIV at
    // the break, and the message names that entry.
    missingId: {
      id = R.id.bgIV;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.continueTV;
      RippleTextView continueText = rootView.findViewById(id);
      if (continueText == null) {
        break missingId;
      }

      // The id is R.id.description, with no TV suffix, so the lookup must keep this spelling even
      // though the field is named descriptionText.
      id = R.id.description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.handIV;
      ImageView handIcon = rootView.findViewById(id);
      if (handIcon == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.screenshotIV;
      ImageView screenshotImage = rootView.findViewById(id);
      if (screenshotImage == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups; a root of another type throws
      // ClassCastException here.
      return new PushActivityBinding((FrameLayout) rootView, bgImage, closeIcon, continueText,
          descriptionText, handIcon, iconImage, screenshotImage);
    }
    // Turns the id kept from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
