package app.camera.filter.res;

import com.normetra.cameraorpcts.R;

/**
 * Styleable arrays and attribute indexes, one constant per name.
 */
public final class StyleableAttrs {
    public static final int[] SquareRelativeLayout = R.styleable.SquareRelativeLayout;
    public static final int SquareRelativeLayout_width_percent_of_parent =
            R.styleable.SquareRelativeLayout_width_percent_of_parent;

    private StyleableAttrs() {
    }
}
