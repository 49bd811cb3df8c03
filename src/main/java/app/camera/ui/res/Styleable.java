package app.camera.ui.res;

import com.normetra.cameraorpcts.R;

/** Styleable attribute sets of the camera widgets. */
public final class Styleable {
    public static final int[] CircularRingFrameLayout = R.styleable.CircularRingFrameLayout;
    public static final int CircularRingFrameLayout_normal_color = R.styleable.CircularRingFrameLayout_normal_color;
    public static final int CircularRingFrameLayout_selected_color = R.styleable.CircularRingFrameLayout_selected_color;
    public static final int CircularRingFrameLayout_ring_width = R.styleable.CircularRingFrameLayout_ring_width;

    private Styleable() {
    }
}
