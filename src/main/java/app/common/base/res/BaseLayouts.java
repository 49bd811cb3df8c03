package app.common.base.res;

import com.normetra.cameraorpcts.R;

/**
 * Layout resource ids, one constant per name.
 */
public final class BaseLayouts {
    public static final int layout_loading_white_progressbar = R.layout.layout_loading_white_progressbar;

    private BaseLayouts() {
    }
}
