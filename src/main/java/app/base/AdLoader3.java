package app.base;

import com.normetra.cameraorpcts.R;

/**
 * Drawable ids of the home screen's tab bar.
 */
public final class AdLoader3 {
    public static final int nc_camera_tab_bg = R.drawable.nc_camera_tab_bg;
    public static final int nc_camera_home_icon_selected = R.drawable.nc_camera_home_icon_selected;
    public static final int nc_camera_home_icon_unselected = R.drawable.nc_camera_home_icon_unselected;
    public static final int nc_camera_mine_icon_selected = R.drawable.nc_camera_mine_icon_selected;
    public static final int nc_camera_mine_icon_unselected = R.drawable.nc_camera_mine_icon_unselected;

    private AdLoader3() {
    }
}
