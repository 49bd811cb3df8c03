package app.ui;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the web page and about screens, for their view bindings.
 */
public final class AlbumInfo {
    public static final int nc_base_activity_about_us = R.layout.nc_base_activity_about_us;
    public static final int nc_base_activity_web = R.layout.nc_base_activity_web;

    private AlbumInfo() {
    }
}
