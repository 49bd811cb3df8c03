package app.core.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Dimension resource ids, one constant per name.
 */
public final class Dimens {
    public static final int horizontal_progress_high_line_height = R.dimen.horizontal_progress_high_line_height;
    public static final int horizontal_progress_line_width = R.dimen.horizontal_progress_line_width;
    public static final int horizontal_progress_low_line_height = R.dimen.horizontal_progress_low_line_height;
    public static final int horizontal_progress_middle_line_height = R.dimen.horizontal_progress_middle_line_height;
    public static final int horizontal_progress_point_margin_top = R.dimen.horizontal_progress_point_margin_top;
    public static final int horizontal_progress_point_radius = R.dimen.horizontal_progress_point_radius;

    private Dimens() {
    }
}
