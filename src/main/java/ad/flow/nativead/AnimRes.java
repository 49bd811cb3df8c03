package ad.flow.nativead;

import com.normetra.cameraorpcts.R;

/**
 * Animation resource ids of the ad dialogs, one constant per name.
 */
public final class AnimRes {
    public static final int success_bow_roate = R.anim.success_bow_roate;
    public static final int success_mask_layout = R.anim.success_mask_layout;

    private AnimRes() {
    }
}
