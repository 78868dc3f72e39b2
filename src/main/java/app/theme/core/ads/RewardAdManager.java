package app.theme.core.ads;

import android.app.Activity;
import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The rewarded ad that unlocks rows. Its events go to the one listener set; a reward applies the
 * listener's pending unlocks and tells the Registry's other subscribers.
 */
public final class RewardAdManager implements RewardedVideoAdListener {
    public static final RewardAdManager instance = new RewardAdManager();
    private static final String AD_UNIT_ID = "reward_ad";

    private RewardedVideoListener listener;
    private RewardedVideoAd requested;
    private RewardedVideoAd showOnLoad;

    private RewardAdManager() {
    }

    private RewardedVideoAd ad(Context context) {
        // Taken from the application context every time, so the identity checks against requested
        // and showOnLoad compare ads from the same context. The listener is set again on each use.
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(context.getApplicationContext());
        ad.setRewardedVideoAdListener(this);
        return ad;
    }

    /**
     * One listener only: a new one replaces the old, and null stops the forwarded events.
     */
    public void setListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public RewardedVideoListener getListener() {
        return listener;
    }

    public boolean isAdLoaded() {
        return ad(App.getContext()).isLoaded();
    }

    /**
     * Whether a tap can unlock now: an ad is ready, or none is on its way, so showRewardedAd asks
     * for one and shows it when it arrives.
     */
    public boolean canUnlock(Context context) {
        RewardedVideoAd ad = ad(context);
        // requested matches the ad only while its load is still pending.
        return ad.isLoaded() || requested != ad;
    }

    /**
     * Asks for an ad, unless one is ready or on its way; the listener hears when it arrives.
     */
    public void prepareUnlock(Context context) {
        RewardedVideoAd ad = ad(context);
        if (!ad.isLoaded() && requested != ad) {
            // Marked before loadAd, so a tap during the load does not ask again.
            requested = ad;
            ad.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }

    public void showRewardedAd(Activity activity) {
        RewardedVideoAd ad = ad(activity);
        if (ad.isLoaded()) {
            ad.show();
        } else {
            // Remembered so that onRewardedVideoAdLoaded shows this ad as soon as it arrives.
            showOnLoad = ad;
            prepareUnlock(activity);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The load is over, so a later prepareUnlock may ask again.
        requested = null;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
        RewardedVideoAd ad = ad(App.getContext());
        // Shown only if showRewardedAd asked for it. A load from prepareUnlock alone just tells
        // the listener.
        if (showOnLoad == ad) {
            showOnLoad = null;
            ad.show();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        if (listener != null) {
            listener.applyPendingUnlocks();
        }
        // The listener applied its unlocks itself, so it is passed as the source and is not told
        // again.
        RewardedVideoListener.Registry.notifyUnlockChanged(listener);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (listener != null) {
            listener.onRewardedVideoAdClosed();
        }
    }
}
