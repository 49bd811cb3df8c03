package device.info.core;

import app.camera.util.ActivityTracker;
import com.bramerel.edit.free.CameraApp;

/**
 * Starts the app's activity tracking (app.camera.util.ActivityTracker: the live, resumed and last
 * created activities) from the home page: init registers it with the application once, bind turns
 * it on.
 */
public final class ActivityTrackingStarter {
    private static boolean registered;

    private ActivityTrackingStarter() {
    }

    public static synchronized void init() {
        if (registered) {
            return;
        }
        // ActivityTracker.register adds a registration on every call, so it is made only once.
        ActivityTracker.register(CameraApp.Companion.getInstance());
        registered = true;
    }

    public static void bind() {
        ActivityTracker.setEnabled(true);
    }
}
