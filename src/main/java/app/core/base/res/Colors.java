package app.core.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Color resource ids, one constant per name.
 */
public final class Colors {
    public static final int horizontal_progress_color = R.color.horizontal_progress_color;
    public static final int horizontal_progress_high_line_color = R.color.horizontal_progress_high_line_color;

    private Colors() {
    }
}
