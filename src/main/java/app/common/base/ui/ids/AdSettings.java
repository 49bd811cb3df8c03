package app.common.base.ui.ids;

import com.normetra.cameraorpcts.R;

/**
 * String ids of the filter list view.
 */
public final class AdSettings {
    public static final int original = R.string.original;
    public static final int store_download_fail = R.string.store_download_fail;

    private AdSettings() {
    }
}
