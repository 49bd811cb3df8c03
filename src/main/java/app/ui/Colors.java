package app.ui;

import com.normetra.cameraorpcts.R;

/**
 * Colour ids of the about screen.
 */
public final class Colors {
    public static final int nc_base_color_black = R.color.nc_base_color_black;
    public static final int nc_base_color_66282837 = R.color.nc_base_color_66282837;

    private Colors() {
    }
}
