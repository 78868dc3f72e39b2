/*
 * Builds the Play Store web page Uri for whichever package the given context belongs to.
 */
package app.rate;

import android.content.Context;
import android.net.Uri;

public final class MarketUtil {
    private MarketUtil() {
    }

    /**
     * The store page of this app.
     */
    public static Uri uriFor(Context context) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }
}
