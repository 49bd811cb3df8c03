package app.common.base.ui.ids;

import com.normetra.cameraorpcts.R;

/**
 * Colour ids of the filter list view.
 */
public final class AppContextHolder {
    public static final int common_normal_text_color = R.color.common_normal_text_color;
    public static final int common_unavailable_text_color = R.color.common_unavailable_text_color;
    public static final int transparent = R.color.transparent;
    public static final int cut_filter_original = R.color.cut_filter_original;

    private AppContextHolder() {
    }
}
