package app.imaging.bitmap;

/**
 * Whether a picture becomes the wallpaper straight away, without the chooser of home screen, lock
 * screen or both (app.cache7.WallpaperHostInstaller). The tree names no device that lacks a separate lock screen
 * from Android N on, so the chooser is always offered there.
 */
public final class BitmapSupport {
    private BitmapSupport() {
    }

    public static boolean isSupported() {
        return false;
    }
}
