package app.font.ui.picker;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the font picker lists.
 */
public final class InnerShowAuto {
    public static final int font_item_view = R.layout.font_item_view;
    public static final int font_color_item_view = R.layout.font_color_item_view;

    private InnerShowAuto() {
    }
}
