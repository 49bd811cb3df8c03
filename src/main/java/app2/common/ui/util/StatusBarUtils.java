package app2.common.ui.util;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar looks of a screen.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Lets the content draw under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

    /** Dark status bar icons, for a light screen. */
    public static void setLightStatusBar(Activity activity) {
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    /** Light status bar icons, for a dark screen. */
    public static void setDarkStatusBar(Activity activity) {
        QMUIStatusBarHelper.setStatusBarDarkMode(activity);
    }
}
