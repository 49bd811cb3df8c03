/*
 * Saves a bitmap as a new PNG off the main thread and registers it through MediaSaver and a
 * media-scan broadcast. It then reports the result to an optional listener on the UI thread.
 */
package app.sticker.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import bolts.Task;

import java.io.File;

import app.camera.util.MediaSaver;
import app.beauty.core.media.util.FileUtils;
import app.imaging.bitmap.BitmapUtil;

public class StickerSaver {

    public static void saveBitmap(Context context, Bitmap bitmap, Listener2 listener) {
        Task.callInBackground(() -> {
            String path = FileUtils.createPngFile("/Sticker/");
            boolean success = BitmapUtil.saveAsPng(bitmap, path);
            if (success) {
                File file = new File(path);
                MediaSaver.savePng(file, context, bitmap.getWidth(), bitmap.getHeight(), 0);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            // The path doubles as the success flag; null tells the continuation the save failed.
            return !success ? null : path;
        })
                .continueWith(task -> {
                    // A faulted task reports here only, since getResult is then null.
                    if (task.isFaulted() && listener != null) {
                        listener.onFailure();
                        return null;
                    }
                    String path = task.getResult();
                    // With a null listener no callback is made on any outcome.
                    if (path != null) {
                        if (listener != null) listener.onSuccess();
                    } else {
                        if (listener != null) listener.onFailure();
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Neither callback receives the saved path.
     */
    public interface Listener2 {
        void onSuccess();

        void onFailure();
    }

}
