package app.common.base.ui.ids;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids of the filter list view.
 */
public final class AdListener {
    public static final int filter_list_view = R.layout.filter_list_view;

    private AdListener() {
    }
}
