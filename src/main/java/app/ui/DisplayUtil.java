package app.ui;

import com.bramerel.edit.free.CameraApp;

/**
 * Size of the screen.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** Width of the screen in pixels. */
    public static float getWidth() {
        return CameraApp.getGlobalContext().getResources().getDisplayMetrics().widthPixels;
    }
}
