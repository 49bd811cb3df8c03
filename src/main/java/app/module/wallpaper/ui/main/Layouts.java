package app.module.wallpaper.ui.main;

import com.normetra.cameraorpcts.R;

/** Layout ids of the wallpaper pages. */
public final class Layouts {
    public static final int fragment_single_category = R.layout.fragment_single_category;
    public static final int item_wallpaper_list = R.layout.item_wallpaper_list;

    private Layouts() {
    }
}
