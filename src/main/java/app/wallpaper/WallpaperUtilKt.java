/*
 * Saves the app's bundled wallpaper image to app-specific external storage, and sets an image file
 * as the device wallpaper. saveDefaultWallpaper decodes the drawable found by
 * findWallpaperResource and writes it to wallpaper.jpg. The returned file can then be passed to
 * applyWallpaper. Both methods catch every exception and report failure as null or false.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.ikeyboard.theme.couple.kiss.R;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperUtilKt {
    public static final File saveDefaultWallpaper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            File outputDir = context.getExternalFilesDir(null);
            // Null when external storage is not available, and then nothing is written.
            if (null == outputDir) {
                return null;
            }

            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            int resId = findWallpaperResource(resources, packageName);

            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            File result = new File(outputDir, "wallpaper.jpg");
            // decodeResource returns null when the image cannot be decoded. This check then
            // throws, and the catch below turns that into a null result.
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            // remaining save options use their defaults
            return BitmapUtilKt.saveBitmap(bitmap, result, null, 0, false, 14, null) ? result : null;
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Looks up a drawable named wallpaper in the app package. getIdentifier returns 0 when no such
     * drawable exists, and both that case and any exception fall back to the keyboard background
     * drawable.
     */
    private static final int findWallpaperResource(Resources resources, String packageName) {
        try {
            int resId = resources.getIdentifier("wallpaper", "drawable", packageName);
            return 0 != resId ? resId : R.drawable.keyboard_background;
        } catch (Exception ignore) {
        }
        return R.drawable.keyboard_background;
    }

    public static final boolean applyWallpaper(Context context, File source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "file");
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context.getApplicationContext());
            // From N on, the lock and home screens are set separately, lock first. Each gets its
            // own stream because setting reads a stream to its end, and each stream is closed
            // after. Older versions take a single stream for the home screen only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (FileInputStream lock = new FileInputStream(source)) {
                    manager.setStream(lock, null, true, WallpaperManager.FLAG_LOCK);
                }
                try (FileInputStream home = new FileInputStream(source)) {
                    manager.setStream(home, null, true, WallpaperManager.FLAG_SYSTEM);
                }
            } else {
                try (FileInputStream home = new FileInputStream(source)) {
                    manager.setStream(home);
                }
            }
            // True only when every setStream call returned without throwing. A missing file or a
            // refused permission gives false.
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }
}
