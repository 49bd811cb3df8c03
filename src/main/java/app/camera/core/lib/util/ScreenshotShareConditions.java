package app.camera.core.lib.util;

import java.util.Locale;

import app.camera.util.ActivityTracker;
import norvenix.ScreenshotShareActivity;

/**
 * When the gallery's screenshot check may offer its share window. Read by
 * {@code app.gallery.media.loader.NotificationHelper}: screenshots count by bucket name (also the
 * Chinese "截屏" folder when the device speaks Chinese), and the window stays away while the app is
 * on screen or the window is already open.
 */
public final class ScreenshotShareConditions {

    private ScreenshotShareConditions() {
    }

    /** The device language is Chinese, so the Chinese screenshot folder name counts too (a guess). */
    public static boolean isScreenshotEnabled() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** A screen of the app is in the foreground. */
    public static boolean isEnabled() {
        return ActivityTracker.isForeground();
    }

    /** The screenshot share window is open. */
    public static boolean isRunning() {
        return ScreenshotShareActivity.running;
    }
}
