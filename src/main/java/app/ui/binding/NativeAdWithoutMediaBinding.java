/*
 * Binds the native_ad_without_media layout, whose root is a UnifiedNativeAdView from the Google
 * Mobile Ads library, to typed fields for the body, cta, icon and title views. adView is the root
 * itself, obtained by a cast. The other four views come from lookups that stop at the first
 * missing id with a NullPointerException naming it. inflate creates the layout detached, adds it
 * to the parent if asked, and delegates to bind.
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

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ikeyboard.theme.couple.kiss.R;

public final class NativeAdWithoutMediaBinding implements ViewBinding {
  @NonNull
  private final UnifiedNativeAdView rootView;

  /**
   * Same object as rootView, exposed under the ad view type.
   */
  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private NativeAdWithoutMediaBinding(@NonNull UnifiedNativeAdView rootView,
      @NonNull UnifiedNativeAdView adView, @NonNull TextView bodyText, @NonNull TextView ctaText,
      @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adView = adView;
    this.bodyText = bodyText;
    this.ctaText = ctaText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdWithoutMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_without_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdWithoutMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root that is not a UnifiedNativeAdView throws
      // ClassCastException at once rather than reaching the missing-view path.
      UnifiedNativeAdView adView = (UnifiedNativeAdView) rootView;

      id = R.id.bodyTV;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      TextView ctaText = rootView.findViewById(id);
      if (ctaText == null) {
        break missingId;
      }

      // The icon id is looked up inside this root only, so the same id name used in other layouts
      // does not clash.
      id = R.id.iconIV;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; the cast for adView has already
      // checked its type.
      return new NativeAdWithoutMediaBinding((UnifiedNativeAdView) rootView, adView, bodyText,
          ctaText, iconImage, titleText);
    }
    // Every break follows an assignment to id and the cast above cannot break, so id here always
    // holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
