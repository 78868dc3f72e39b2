// Stand-in written for this project; replaces the ad SDK's RewardedVideoAdListener.
package com.google.android.gms.ads.reward;

/**
 * Fewer callbacks than the ad SDK's listener.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();
}
