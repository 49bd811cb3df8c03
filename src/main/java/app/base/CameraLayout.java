package app.base;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the home screens, for their view bindings.
 */
public final class CameraLayout {
    public static final int nc_camera_activity_tab_style_main = R.layout.nc_camera_activity_tab_style_main;
    public static final int nc_camera_fragment_non_commercial_home = R.layout.nc_camera_fragment_non_commercial_home;
    public static final int nc_camera_fragment_non_commercial_mine = R.layout.nc_camera_fragment_non_commercial_mine;
    public static final int nc_camera_layout_tab_main_normal = R.layout.nc_camera_layout_tab_main_normal;

    private CameraLayout() {
    }
}
