package app.ui.notch.loading;

import com.normetra.cameraorpcts.R;

/**
 * String resources of the loading overlay.
 */
public final class AdLoader3 {
    public static final int loading = R.string.loading;
}
