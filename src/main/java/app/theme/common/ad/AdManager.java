/*
 * A singleton that draws a native ad into a given container. It inflates the no-media ad layout
 * into the container and fills in the headline, body, call-to-action and icon. BaseBindingFragment
 * passes it the ad from AdManager2.
 */
package app.theme.common.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ui.binding.NativeAdWithoutMediaBinding;

/**
 * Renders native ads into the ad slots.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Told when an ad that was asked for has arrived.
     */
    public interface AdLoadedListener {
        void onAdLoaded();
    }

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the container's content with the ad; with no ad the container is hidden.
     */
    public void showAd(UnifiedNativeAd ad, ViewGroup container) {
        // The container is cleared first, so showing twice in one container leaves a single ad,
        // and a null ad leaves it empty as well as hidden.
        container.removeAllViews();
        if (ad == null) {
            container.setVisibility(View.GONE);
            return;
        }
        NativeAdWithoutMediaBinding binding =
                NativeAdWithoutMediaBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        binding.titleText.setText(ad.getHeadline());
        binding.bodyText.setText(ad.getBody());
        binding.ctaText.setText(ad.getCallToAction());
        // An ad without an icon clears the image instead of failing.
        binding.iconImage.setImageDrawable(ad.getIcon() == null ? null : ad.getIcon().getDrawable());
        binding.adView.setHeadlineView(binding.titleText);
        binding.adView.setBodyView(binding.bodyText);
        binding.adView.setCallToActionView(binding.ctaText);
        binding.adView.setIconView(binding.iconImage);
        // setNativeAd is called only after all four asset views are set on adView, so the ad is
        // tied to the full set.
        binding.adView.setNativeAd(ad);
        container.setVisibility(View.VISIBLE);
    }

    public void showNativeAd(UnifiedNativeAd ad, ViewGroup container) {
        showAd(ad, container);
    }
}
