package app.camera.hardware;

import android.hardware.Camera;

/**
 * Camera error callback that ignores every error.
 */
public class NoOpErrorCallback implements Camera.ErrorCallback {

    /**
     * Errors are dropped, so the caller is never told about camera failures.
     */
    @Override
    public void onError(int error, Camera camera) {

    }

}
