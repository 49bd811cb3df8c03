package app.font.ui.picker;

import com.normetra.cameraorpcts.R;

/**
 * View ids of the font picker rows.
 */
public final class ViewIds {
    public static final int font_view = R.id.font_view;
    public static final int tc_view = R.id.tc_view;

    private ViewIds() {
    }
}
