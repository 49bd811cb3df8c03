package app.font.ui.picker;

import com.normetra.cameraorpcts.R;

/**
 * String ids of the font picker.
 */
public final class StringIds {
    public static final int default_font = R.string.default_font;

    private StringIds() {
    }
}
