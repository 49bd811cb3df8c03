package app.cache.pages.parser;

import com.normetra.cameraorpcts.R;

/**
 * Style ids of the wallpaper dialogs.
 */
public final class AppConfig {
    public static final int WallpaperDialog = R.style.WallpaperDialog;
    public static final int WallpaperDownloadDialog = R.style.WallpaperDownloadDialog;

    private AppConfig() {
    }
}
