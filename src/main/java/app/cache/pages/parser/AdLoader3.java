package app.cache.pages.parser;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the wallpaper pages.
 */
public final class AdLoader3 {
    public static final int dialog_static_wallpaper_guide = R.layout.dialog_static_wallpaper_guide;
    public static final int view_wall_paper_holder = R.layout.view_wall_paper_holder;
    public static final int dialog_wp_download = R.layout.dialog_wp_download;
    public static final int wall_paper_scroll = R.layout.wall_paper_scroll;
    public static final int view_wall_paper_begin = R.layout.view_wall_paper_begin;

    private AdLoader3() {
    }
}
