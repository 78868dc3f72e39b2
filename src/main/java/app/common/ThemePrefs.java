/*
 * Opens the private "theme_prefs" store through the application context, so every caller context
 * reaches the same file.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class ThemePrefs {
    private ThemePrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE);
    }
}
