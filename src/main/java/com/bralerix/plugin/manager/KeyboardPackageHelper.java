/*
 * Picks which keyboard app to open by checking, in a fixed order, which of two known keyboard
 * packages is installed. It asks the package manager for each one in turn.
 */
package com.bralerix.plugin.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import app.keyboard.common.config.constants.KeyboardConstants;

public final class KeyboardPackageHelper {
    /**
     * The order matters: when both packages are installed, the earlier one wins.
     */
    private static final String[] KEYBOARD_PACKAGES = {
            KeyboardConstants.EMOJI_KEYBOARD_PACKAGE,
            KeyboardConstants.CLASSIC_KEYBOARD_PACKAGE
    };

    private KeyboardPackageHelper() {
    }

    /**
     * The first installed keyboard the theme works with; with none installed, the emoji keyboard,
     * which is the one to promote.
     */
    public static String getTargetKeyboardPackage(Context context) {
        for (String packageName : KEYBOARD_PACKAGES) {
            if (isPackageInstalled(context, packageName)) {
                return packageName;
            }
        }
        return KeyboardConstants.EMOJI_KEYBOARD_PACKAGE;
    }

    /**
     * Looks up package info with no flags. A NameNotFoundException is the only "not installed"
     * answer, so the failing lookup is itself the result.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
