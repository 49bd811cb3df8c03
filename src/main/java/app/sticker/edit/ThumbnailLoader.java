/*
 * Decodes images on the bolts background executor and delivers the result on the UI thread
 * executor, and any exception while decoding yields null. loadBitmap bounds the decode by a
 * targetSize square, which updateTargetSize picks from total device memory and which
 * LayerHistory's constructor refreshes. loadScreenSized bounds it by the screen size instead. Both
 * turn paths starting with "/" into file uris first.
 */
package app.sticker.edit;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;

import java.io.File;

import bolts.Task;

import com.bramerel.edit.free.CameraApp;

import app.common.adapter.ImageUtils;
import app.imaging.bitmap.DensityUtils;

public class ThumbnailLoader {

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Stays 1080 until updateTargetSize runs.
     */
    public static int targetSize = 1080;

    public static void loadBitmap(String fileName, BitmapCallback callback) {
        Task.call(() -> {
            Bitmap background;
            try {
                background = ImageUtils.loadUriBitmap(CameraApp.getGlobalContext(), uriOf(fileName), targetSize, targetSize);
            } catch (Exception e) {
                background = null;
            }
            return background;
        }, Task.BACKGROUND_EXECUTOR).continueWith(task -> {
            Bitmap bitmap = task.getResult();
            // The callback runs once on the UI thread with the bitmap or null, so callers must
            // handle null.
            if (bitmap != null) {
                callback.onLoaded(bitmap);
            } else {
                callback.onLoaded(null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The screens hand a file path; the decoder opens a uri (content resolver and Glide), so a
     * path becomes its file uri.
     */
    static String uriOf(String fileName) {
        return fileName != null && fileName.startsWith("/") ? Uri.fromFile(new File(fileName)).toString() : fileName;
    }

    // picks the decode size from the device's total memory in GB
    public static void updateTargetSize() {
        ActivityManager activityManager = (ActivityManager) CameraApp.getGlobalContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Example: 4 GB total gives 4.0 > 3.2, so 1080; 3 GB gives 720; 2 GB gives 640, since the
        // checks are strictly greater.
        float GB = 1024 * 1024 * 1024f;
        float total = memoryInfo.totalMem / GB;
        if (total > 3.2) {
            targetSize = 1080;
        } else if (total > 2.4) {
            targetSize = 720;
        } else {
            targetSize = 640;
        }
    }

    public static void loadScreenSized(Context context, String fileName, BitmapCallback callback) {
        Task.call(() -> {
            Bitmap background;
            try {
                // The screen size comes from the caller's context, while decoding uses the global
                // application context.
                Point point = DensityUtils.getScreenPoint(context);
                background = ImageUtils.loadUriBitmap(CameraApp.getGlobalContext(), uriOf(fileName), point.x, point.y);
            } catch (Exception e) {
                background = null;
            }
            return background;
        }, Task.BACKGROUND_EXECUTOR).continueWith(task -> {
            Bitmap bitmap = task.getResult();
            if (bitmap != null) {
                callback.onLoaded(bitmap);
            } else {
                callback.onLoaded(null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
