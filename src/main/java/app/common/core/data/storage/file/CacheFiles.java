package app.common.core.data.storage.file;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import app.common.core.media.bitmap.BitmapSaver;

/**
 * Pictures kept in the app's cache folder for the current work (face crops, fetched results).
 */
public final class CacheFiles {
    private CacheFiles() {
    }

    /**
     * Writes the bitmap under a new name in the cache folder and returns its path; with scan set
     * the media scanner is told about it. Throws when it cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, boolean scan) throws IOException {
        File file = new File(context.getCacheDir(), "img_" + System.nanoTime() + ".jpg");
        if (!BitmapSaver.saveBitmap(context, bitmap, file.getAbsolutePath(), scan, 100)) {
            throw new IOException("cannot write " + file);
        }
        return file.getAbsolutePath();
    }
}
