package app2.camera.view.util;

import android.content.res.Resources;

/**
 * Screen measures of the camera pages.
 */
public final class NCCameraXActivity {

    private NCCameraXActivity() {
    }

    /** The width of the device's screen in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
