package app.module.common.base.share;

import com.normetra.cameraorpcts.R;

/**
 * Colour resource ids of the share screens.
 */
public final class ColorRes {
    public static final int social_mask_color = R.color.social_mask_color;

    private ColorRes() {
    }
}
