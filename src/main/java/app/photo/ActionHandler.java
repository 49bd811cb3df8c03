package app.photo;

import com.normetra.cameraorpcts.R;

/**
 * Colour resources of the photo tools: the highlight behind the checked sticker and the plain
 * background behind the others.
 */
public final class ActionHandler {
    public static final int nc_base_color_15114A = R.color.nc_base_color_15114A;
    public static final int nc_base_color_6C6D72 = R.color.nc_base_color_6C6D72;

    private ActionHandler() {
    }
}
