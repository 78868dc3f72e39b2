/*
 * Caches the unlock flags of the five lockable entries in a static array, read from the app's
 * theme preferences with one key per index. A read reloads the cache whenever the caller's
 * application context differs from the one last loaded. An unlock writes its preference in the
 * background and sets the cached flag at once.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.ThemePrefs;

/**
 * Which keyboard entries are unlocked, by detail index: wa 0, tt 1, fb 2, ins 3, tg 4; the all
 * entry, 5, is never locked. An unlock is kept in preferences for good; refreshUnlockStatus rereads
 * them.
 */
public final class UnlockStatus {
    public static final int WHATSAPP = 0;
    public static final int TIKTOK = 1;
    public static final int FACEBOOK = 2;
    public static final int INSTAGRAM = 3;
    public static final int TELEGRAM = 4;

    /**
     * The array order must match the index constants: index i reads and writes KEYS[i].
     */
    private static final String[] KEYS = {"unlock_wa", "unlock_tt", "unlock_fb", "unlock_ins", "unlock_tg"};
    /**
     * Shared by all callers; every flag is false until the first refresh.
     */
    private static final boolean[] unlocked = new boolean[KEYS.length];
    /**
     * The application context of the last refresh. Null means nothing has been loaded yet, which
     * forces a load on the first read.
     */
    private static Context loadedFor;

    private UnlockStatus() {
    }

    public static void refreshUnlockStatus(Context context) {
        SharedPreferences preferences = ThemePrefs.getPreferences(context);
        for (int i = 0; i < KEYS.length; i++) {
            unlocked[i] = preferences.getBoolean(KEYS[i], false);
        }
        loadedFor = context.getApplicationContext();
    }

    public static boolean isUnlocked(Context context, int index) {
        // Index 5, the all entry, and anything higher return true without touching preferences. A
        // negative index throws.
        if (index >= KEYS.length) {
            return true;
        }
        if (loadedFor != context.getApplicationContext()) {
            refreshUnlockStatus(context);
        }
        return unlocked[index];
    }

    public static void applyUnlock(Context context, int index) {
        // apply() writes in the background, so setting the cached flag below is what makes the
        // unlock visible at once.
        ThemePrefs.getPreferences(context).edit().putBoolean(KEYS[index], true).apply();
        if (loadedFor != context.getApplicationContext()) {
            refreshUnlockStatus(context);
        }
        unlocked[index] = true;
    }

    public static boolean isWhatsappUnlocked(Context context) {
        return isUnlocked(context, WHATSAPP);
    }

    public static boolean isTelegramUnlocked(Context context) {
        return isUnlocked(context, TELEGRAM);
    }

    public static boolean isInstagramUnlocked(Context context) {
        return isUnlocked(context, INSTAGRAM);
    }

    public static boolean isFacebookUnlocked(Context context) {
        return isUnlocked(context, FACEBOOK);
    }

    public static boolean isTiktokUnlocked(Context context) {
        return isUnlocked(context, TIKTOK);
    }

    public static void applyWhatsappUnlock(Context context) {
        applyUnlock(context, WHATSAPP);
    }

    public static void applyTelegramUnlock(Context context) {
        applyUnlock(context, TELEGRAM);
    }

    public static void applyInstagramUnlock(Context context) {
        applyUnlock(context, INSTAGRAM);
    }

    public static void applyFacebookUnlock(Context context) {
        applyUnlock(context, FACEBOOK);
    }

    public static void applyTiktokUnlock(Context context) {
        applyUnlock(context, TIKTOK);
    }
}
