package app2.common.core.util;

import com.bramerel.edit.free.CameraApp;

/**
 * Titles of pages that do not name their own.
 */
public final class TitleProvider {
    private TitleProvider() {
    }

    /**
     * The app's name.
     */
    public static String defaultTitle() {
        return CameraApp.getGlobalContext().getApplicationInfo().loadLabel(CameraApp.getGlobalContext().getPackageManager()).toString();
    }
}
