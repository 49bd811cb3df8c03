package app.cache.pages.parser;

import com.normetra.cameraorpcts.R;

/**
 * Style ids of the wallpaper web dialog.
 */
public final class AppConfig {
    public static final int WallpaperDialog = R.style.WallpaperDialog;

    private AppConfig() {
    }
}
