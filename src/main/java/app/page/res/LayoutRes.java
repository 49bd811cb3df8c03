package app.page.res;

import com.normetra.cameraorpcts.R;

/**
 * Layout resource ids of the gesture guide views.
 */
public final class LayoutRes {
    public static final int hand_gesture_guide_float_view = R.layout.hand_gesture_guide_float_view;
}
