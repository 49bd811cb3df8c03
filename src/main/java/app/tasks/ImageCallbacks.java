package app.tasks;

import android.graphics.Bitmap;

/**
 * Callbacks of image loads.
 */
public final class ImageCallbacks {

    private ImageCallbacks() {
    }

    /** Told the loaded bitmap, or why the load failed. */
    public interface LoadCallback {
        void onSuccess(Bitmap bitmap);

        void onError(String message);
    }
}
