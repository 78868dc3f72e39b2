package app.theme.common.ad;

import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps one loaded native ad for the ad slots, one manager per running application.
 */
public final class AdManager2 {
    private static final String AD_UNIT_ID = "native_ad";
    private static AdManager2 instance;

    private final Context context;
    private UnifiedNativeAd ad;
    private AdLoader loader;

    private AdManager2(Context context) {
        this.context = context;
    }

    public static AdManager2 getInstance() {
        Context app = App.getContext();
        // Rebuilt when App.getContext() changes. The new instance starts with no kept ad and no
        // loader.
        if (instance == null || instance.context != app) {
            instance = new AdManager2(app);
        }
        return instance;
    }

    /**
     * Hands the loaded ad out once, since an ad is shown in one place; null when none has arrived.
     */
    public UnifiedNativeAd getAd() {
        UnifiedNativeAd result = ad;
        ad = null;
        return result;
    }

    /**
     * Same as getAd: it also takes the ad away.
     */
    public UnifiedNativeAd getNativeAd() {
        return getAd();
    }

    /**
     * Asks for the next ad, unless one is kept or on its way.
     */
    public void reload() {
        if (ad != null || (loader != null && loader.isLoading())) {
            return;
        }
        // The arrived ad is kept until getAd takes it. An earlier ad is never overwritten, because
        // reload returns while one is kept.
        loader = new AdLoader.Builder(context, AD_UNIT_ID)
                .forUnifiedNativeAd(loaded -> ad = loaded)
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }
}
