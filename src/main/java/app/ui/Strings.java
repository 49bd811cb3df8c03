package app.ui;

import com.normetra.cameraorpcts.R;

/**
 * String ids of the about screen.
 */
public final class Strings {
    public static final int nc_base_about_us_privacy_policy = R.string.nc_base_about_us_privacy_policy;
    public static final int nc_base_about_us_and = R.string.nc_base_about_us_and;
    public static final int nc_base_about_us_user_agreement = R.string.nc_base_about_us_user_agreement;
    public static final int nc_base_copyright_template = R.string.nc_base_copyright_template;

    private Strings() {
    }
}
