package AdBannerAdapter.model.base;

import com.bramerel.edit.free.CameraApp;

/**
 * Tells whether the application has started far enough to hand out its context.
 */
public final class AppReadiness {

    private AppReadiness() {
    }

    public static boolean isReady() {
        try {
            return CameraApp.getContext() != null;
        } catch (IllegalStateException notCreated) {
            return false;
        }
    }

    /** The current time in ms, the date AdSwitch2 checks against the configured period. */
    public static long getCurrentDate() {
        return System.currentTimeMillis();
    }
}
