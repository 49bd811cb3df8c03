package app.common.core.ui.feed;

import com.normetra.cameraorpcts.R;

/**
 * String resources under the names the feed cards use.
 */
public final class Strings {
    public static final int tag_flag = R.string.tag_flag;

    private Strings() {
    }
}
