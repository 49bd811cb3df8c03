package app.grid.tile.layout.pattern;

import com.normetra.cameraorpcts.R;

/**
 * String resource ids of the puzzle editor's tool titles.
 */
public final class EditToolIds {
    public static final int layout = R.string.layout;
    public static final int background = R.string.background;
    public static final int warp_twirl = R.string.warp_twirl;
    public static final int mirror = R.string.mirror;
    public static final int flip = R.string.flip;
    public static final int border = R.string.border;
    public static final int replace = R.string.replace;
    public static final int select_tip = R.string.select_tip;
    public static final int already_reached_limit = R.string.already_reached_limit;

    private EditToolIds() {
    }
}
