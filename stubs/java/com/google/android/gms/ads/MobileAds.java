// Stand-in written for this project; replaces the ad SDK's MobileAds entry point.
// Hands out one rewarded video ad per context object.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import java.util.Map;
import java.util.WeakHashMap;

public class MobileAds {
    private static final Map<Context, RewardedVideoAd> REWARDED = new WeakHashMap<>();

    private MobileAds() {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return REWARDED.computeIfAbsent(context, c -> new RewardedVideoAd());
    }
}
