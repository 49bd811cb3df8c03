package app.base;

import com.normetra.cameraorpcts.R;

/**
 * Colour ids of the home screen's tab titles.
 */
public final class AliasDao {
    public static final int nc_camera_color_DE71F4 = R.color.nc_camera_color_DE71F4;
    public static final int nc_camera_color_FFD0E2 = R.color.nc_camera_color_FFD0E2;

    private AliasDao() {
    }
}
