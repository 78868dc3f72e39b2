package app.wallpaper;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtilKt {
    private BitmapUtilKt() {
    }

    /**
     * Compresses the bitmap into the file. Bits of mask leave an argument to its default, in
     * Kotlin's order for an extension on the bitmap: 2 format (JPEG), 4 quality (100), 8 recycle
     * (false). Returns false when the write fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality,
                                     boolean recycle, int mask, Object marker) {
        // Each set bit replaces the passed value before use; a clear bit keeps the caller's value.
        if ((mask & 2) != 0) {
            format = Bitmap.CompressFormat.JPEG;
        }
        if ((mask & 4) != 0) {
            quality = 100;
        }
        if ((mask & 8) != 0) {
            recycle = false;
        }
        // Failures to open, write or close the file all end in false.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            // Runs after the stream is closed and also on failure, so the bitmap is never
            // compressed once recycled.
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
