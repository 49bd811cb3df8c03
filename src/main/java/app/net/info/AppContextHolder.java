package app.net.info;

import com.bramerel.edit.free.CameraApp;

/**
 * Whether the application has been created, so that its context can be had.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static boolean isInitialized() {
        try {
            return CameraApp.getContext() != null;
        } catch (IllegalStateException notCreated) {
            return false;
        }
    }
}
