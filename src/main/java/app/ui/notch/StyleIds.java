package app.ui.notch;

import com.normetra.cameraorpcts.R;

/**
 * Themes of activities that draw into the notch area.
 */
public final class StyleIds {
    public static final int NotchActivityStyle = R.style.NotchActivityStyle;
    public static final int NotchActivityStyle_O = R.style.NotchActivityStyle_O;
}
