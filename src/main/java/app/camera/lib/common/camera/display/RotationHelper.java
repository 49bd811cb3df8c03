package app.camera.lib.common.camera.display;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.bramerel.edit.free.CameraApp;

/**
 * Rotation from the camera's landscape frames to the screen as it is held.
 */
public final class RotationHelper {

    private RotationHelper() {
    }

    /**
     * 90 degrees for a screen held upright, 0 when it is turned on its side: camera frames are
     * landscape, so an upright screen needs them turned a quarter.
     */
    public static int getRotation() {
        WindowManager wm = (WindowManager) CameraApp.getGlobalContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        return (90 - degrees + 360) % 360;
    }
}
