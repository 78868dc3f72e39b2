/*
 * Two static checks for the theme's screens. One asks KeyboardPackageHelper whether its target
 * keyboard package is installed. The other asks whether the device has a connected network.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bralerix.plugin.manager.KeyboardPackageHelper;

public final class InstallChecker {
    private InstallChecker() {
    }

    /**
     * Whether the keyboard this theme targets is installed.
     */
    public static boolean isInstalled(Context context) {
        return KeyboardPackageHelper.isPackageInstalled(context,
                KeyboardPackageHelper.getTargetKeyboardPackage(context));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give null, which counts as
        // offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
