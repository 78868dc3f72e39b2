/*
 * Wraps one loaded native ad so it can sit as a row in a mixed ListItem list beside theme rows.
 */
package com.bralerix.data.model;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdItem implements ListItem {
    private final UnifiedNativeAd ad;

    public AdItem(UnifiedNativeAd ad) {
        this.ad = ad;
    }

    public UnifiedNativeAd getAd() {
        return ad;
    }
}
