package app.ui.main.feed.ads;

import com.normetra.cameraorpcts.R;

/**
 * Layout resources under the names the feed's ad rows use.
 */
public final class Layouts {
    public static final int feed_item_ad_view = R.layout.feed_item_ad_view;

    private Layouts() {
    }
}
