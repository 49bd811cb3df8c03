package app.common.core.ui.feed;

import com.normetra.cameraorpcts.R;

/**
 * Layout resources under the names the feed cards use.
 */
public final class Layouts {
    public static final int feed_material_card_view = R.layout.feed_material_card_view;

    private Layouts() {
    }
}
