package app.core.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Color resource ids of the preference rows, one constant per name.
 */
public final class Companion {
    public static final int sl_blue = R.color.sl_blue;
    public static final int sl_preference_title = R.color.sl_preference_title;
    public static final int darker_gray = R.color.darker_gray;
    public static final int arrow_tint = R.color.arrow_tint;

    private Companion() {
    }
}
