package app.core.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Styleable arrays and attribute indexes, one constant per name.
 */
public final class Styleables {
    public static final int[] HorizontalSeekBarView = R.styleable.HorizontalSeekBarView;
    public static final int HorizontalSeekBarView_centerPointRadius = R.styleable.HorizontalSeekBarView_centerPointRadius;
    public static final int HorizontalSeekBarView_centerPointSelect = R.styleable.HorizontalSeekBarView_centerPointSelect;
    public static final int HorizontalSeekBarView_selectedLineColor = R.styleable.HorizontalSeekBarView_selectedLineColor;

    private Styleables() {
    }
}
