package app.camera.lib.common.io.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.beauty.core.media.util.FileUtils;
import app.camera.util.MediaSaver;

/**
 * Saves a taken photo as a JPEG: into the app's own cache, or into the camera folder of the
 * gallery, where it is registered in the media store.
 */
public final class PhotoJpegSaver {

    private PhotoJpegSaver() {
    }

    public static String saveNormalBitmap(Context context, Bitmap bitmap) {
        String path = FileUtils.createTempPath(context.getApplicationContext(), ".jpg");
        return writeJpeg(bitmap, path) ? path : null;
    }

    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        String path = FileUtils.createImagePath(context.getApplicationContext(), ".jpg");
        if (!writeJpeg(bitmap, path)) {
            return null;
        }
        MediaSaver.saveJpeg(new File(path), context, bitmap.getWidth(), bitmap.getHeight(), 0, false);
        return path;
    }

    private static boolean writeJpeg(Bitmap bitmap, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
