package app.common.core.util.system;

import android.hardware.Camera;

public final class CameraHelper {

    private CameraHelper() {
    }

    /**
     * Whether the device reports a camera; the given info is filled for each one found, so it holds
     * the last camera's facing and orientation.
     */
    public static boolean isCameraAvailable(Camera.CameraInfo info) {
        try {
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
            }
            return count > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
