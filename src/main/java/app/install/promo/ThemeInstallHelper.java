/*
 * Forwards a theme install request through Companion to ThemePromoDialog.launcher.showDialog,
 * passing all eight arguments unchanged; install$default lets callers leave referSuffix out.
 */
package app.install.promo;

import android.support.v4.app.FragmentManager;

/**
 * Opens the theme install dialog. The arguments are ThemePromoDialog.launcher.showDialog's, in
 * order.
 */
public final class ThemeInstallHelper {
    /**
     * The single Companion; its private constructor keeps this the only instance.
     */
    public static final Companion companion = new Companion();

    private ThemeInstallHelper() {
    }

    public static void show(FragmentManager fragmentManager, String packageName, String name, String desc,
                            String promotionUrl, String iconUrl, String source, String referSuffix) {
        // A static entry point with the same effect as companion.install.
        companion.install(fragmentManager, packageName, name, desc, promotionUrl, iconUrl, source, referSuffix);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void install(FragmentManager fragmentManager, String packageName, String name, String desc,
                                  String promotionUrl, String iconUrl, String source, String referSuffix) {
            ThemePromoDialog.launcher.showDialog(fragmentManager, packageName, name, desc, promotionUrl, iconUrl,
                    source, referSuffix);
        }

        /**
         * Kotlin's default-argument form: bit 128 of mask leaves referSuffix to its default, none.
         */
        public static void install$default(Companion companion, FragmentManager fragmentManager, String packageName,
                                           String name, String desc, String promotionUrl, String iconUrl,
                                           String source, String referSuffix, int mask, Object marker) {
            // Bit 128 is 1 << 7, the eighth parameter counting fragmentManager as zero: mask 128
            // replaces referSuffix with null, mask 0 keeps the passed value, and other bits change
            // nothing.
            if ((mask & 128) != 0) {
                referSuffix = null;
            }
            companion.install(fragmentManager, packageName, name, desc, promotionUrl, iconUrl, source, referSuffix);
        }
    }
}
