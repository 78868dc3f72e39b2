// Stand-in written for this project; replaces the ad SDK's RewardItem.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
