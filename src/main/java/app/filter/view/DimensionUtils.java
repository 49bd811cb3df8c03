package app.filter.view;

import com.bramerel.edit.free.CameraApp;

import app.statusbar.core.StatusBarStyler;

/**
 * Heights the camera preview and its grid take off the full view height.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int getStatusBarHeight() {
        return StatusBarStyler.getStatusBarHeight(CameraApp.getGlobalContext());
    }

    /**
     * The grid is drawn over the preview, whose area CameraXView works out from the view height
     * less the status bar, so the grid takes off the same height.
     */
    public static int getFilterHeight() {
        return getStatusBarHeight();
    }
}
