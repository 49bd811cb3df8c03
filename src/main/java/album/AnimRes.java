package album;

import com.normetra.cameraorpcts.R;

/**
 * Animation resources under the names the album panel uses.
 */
public final class AnimRes {
    public static final int slide_top_in = R.anim.slide_top_in;
    public static final int slide_top_out = R.anim.slide_top_out;

    private AnimRes() {
    }
}
