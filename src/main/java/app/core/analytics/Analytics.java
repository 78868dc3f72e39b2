/*
 * Static event logging: every overload funnels into logEventWithType, which builds one line and
 * writes it to Logcat at info level.
 */
package app.core.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Writes each event, with its category, action and params, to the log under the tag "Analytics".
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(Context context, String category, String action) {
        logEventWithType(context, category, action, null, null);
    }

    public static void logEvent(Context context, String category, String action, Map<String, String> params) {
        logEventWithType(context, category, action, null, params);
    }

    public static void logEventWithParams(Context context, String category, String action, Map<String, String> params) {
        logEventWithType(context, category, action, null, params);
    }

    public static void logEventWithType(Context context, String category, String action, String type,
                                        Map<String, String> params) {
        // category must not be null, since StringBuilder's String constructor throws on null; a
        // null action just appends the text "null".
        StringBuilder line = new StringBuilder(category).append(' ').append(action);
        if (type != null) {
            line.append(" type=").append(type);
        }
        if (params != null) {
            // Example: category "home", action "open", type "tap" and params {k=v} give "home open
            // type=tap {k=v}"; the params text is the map's own toString.
            line.append(' ').append(params);
        }
        Log.i(TAG, line.toString());
    }
}
