/*
 * Loads and keeps one splash native ad per application context and tells a single listener when it
 * arrives. Callers check isAdReady, set a listener and call loadAd. Nothing here hands the ad out
 * or clears it.
 */
package app.theme.core.ads;

import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.theme.common.ad.AdManager;

/**
 * The splash ad, one holder per running application.
 */
public final class AdManagerHolder {
    private static final String AD_UNIT_ID = "splash_ad";
    private static AdManagerHolder instance;

    private final Context context;
    private UnifiedNativeAd ad;
    private AdLoader loader;
    private AdManager.AdLoadedListener listener;

    private AdManagerHolder(Context context) {
        this.context = context;
    }

    public static AdManagerHolder getInstance() {
        Context app = App.getContext();
        // A changed App.getContext() gets a fresh holder, which drops the old ad, loader and
        // listener.
        if (instance == null || instance.context != app) {
            instance = new AdManagerHolder(app);
        }
        return instance;
    }

    public boolean isAdReady() {
        return ad != null;
    }

    /**
     * The listener told when the ad arrives; null stops telling.
     */
    public void setListener(AdManager.AdLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the splash ad, unless it is ready or on its way.
     */
    public void loadAd() {
        // Once an ad is kept, every later call returns here, as does a call made while the last
        // loader is still loading.
        if (ad != null || (loader != null && loader.isLoading())) {
            return;
        }
        loader = new AdLoader.Builder(context, AD_UNIT_ID)
                .forUnifiedNativeAd(loaded -> {
                    ad = loaded;
                    // The ad is stored before the listener runs, so isAdReady is already true
                    // inside onAdLoaded.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }
}
