package ads.ids;

import com.normetra.cameraorpcts.R;

/**
 * String resources of the link openers.
 */
public final class Strings {
    public static final int no_browser = R.string.no_browser;
}
