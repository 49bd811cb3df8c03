package app.cache.pages.parser;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the wallpaper web dialog.
 */
public final class LayoutResIds {
    public static final int wallpaper_dialog = R.layout.wallpaper_dialog;

    private LayoutResIds() {
    }
}
