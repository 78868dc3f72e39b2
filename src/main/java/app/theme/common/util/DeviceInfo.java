/*
 * Builds the common analytics map with five entries: package, version name, SDK level, model and
 * locale. All three public methods lead to the same builder.
 */
package app.theme.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import app.theme.event.EventParams.EventParamsMap;

/**
 * The device's common analytics params: a new map on every call, so callers may add to it.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static EventParamsMap buildEventParams(Context context) {
        EventParamsMap params = new EventParamsMap();
        params.put("app", context.getPackageName());
        params.put("version", versionName(context));
        // The SDK level as text, for example "28" on Android 9.
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        params.put("model", Build.MODEL);
        // Locale.toString form, for example "en_US".
        params.put("lang", Locale.getDefault().toString());
        return params;
    }

    public static EventParamsMap getDeviceInfo(Context context) {
        return buildEventParams(context);
    }

    public static EventParamsMap commonParams(Context context) {
        return buildEventParams(context);
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String.valueOf on a null versionName yields the text "null", not an empty value.
            return String.valueOf(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package cannot be found; the version entry is then
            // empty.
            return "";
        }
    }
}
