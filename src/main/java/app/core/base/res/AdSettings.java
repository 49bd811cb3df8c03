package app.core.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Layout resource ids of the preference rows, one constant per name.
 */
public final class AdSettings {
    public static final int sl_preference = R.layout.sl_preference;

    private AdSettings() {
    }
}
