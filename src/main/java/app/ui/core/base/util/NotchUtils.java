package app.ui.core.base.util;

import android.app.Activity;
import android.view.WindowManager;

import app.device.notch.NotchSupport;

/**
 * Notch checks for an activity's window.
 */
public final class NotchUtils {
    private NotchUtils() {
    }

    public static boolean hasNotch(Activity activity) {
        return NotchSupport.hasNotch(activity);
    }

    /** True when the window hides the status bar, so its content fills the whole screen. */
    public static boolean hasFullscreenContent(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * True when the content is laid out under a translucent status bar and so must be pushed down
     * below it.
     */
    public static boolean needsTopMargin(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
