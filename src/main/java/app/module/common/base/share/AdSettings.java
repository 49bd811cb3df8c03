package app.module.common.base.share;

import com.normetra.cameraorpcts.R;

/**
 * Dimension resource ids of the share screens.
 */
public final class AdSettings {
    public static final int dimen_10dp = R.dimen.dimen_10dp;

    private AdSettings() {
    }
}
