package app.common.base.lib.res;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the filter list.
 */
public final class AdListener {
    public static final int item_operation_ui_filter_view = R.layout.item_operation_ui_filter_view;

    private AdListener() {
    }
}
