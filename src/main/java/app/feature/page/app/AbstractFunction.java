package app.feature.page.app;

import com.normetra.cameraorpcts.R;

/**
 * Styleable ids of the text colour view, under the names its code uses.
 */
public final class AbstractFunction {
    public static final int[] TextColorView = R.styleable.TextColorView;
    public static final int TextColorView_circular_ring_inner_radius = R.styleable.TextColorView_circular_ring_inner_radius;
    public static final int TextColorView_circular_ring_outer_radius = R.styleable.TextColorView_circular_ring_outer_radius;
    public static final int TextColorView_content_background = R.styleable.TextColorView_content_background;

    private AbstractFunction() {
    }
}
