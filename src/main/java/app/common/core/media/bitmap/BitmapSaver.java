package app.common.core.media.bitmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap to a JPEG file.
 */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    /**
     * Saves the bitmap at the given quality; with scan set, the media scanner is told about the
     * new file. Returns false when the file could not be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path, boolean scan, int quality) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        if (scan) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return true;
    }
}
