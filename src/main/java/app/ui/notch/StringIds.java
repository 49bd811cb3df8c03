package app.ui.notch;

import com.normetra.cameraorpcts.R;

/**
 * String resources of the list footer.
 */
public final class StringIds {
    public static final int loading = R.string.loading;
    public static final int store_no_more = R.string.store_no_more;
    public static final int done = R.string.done;
    public static final int no_network = R.string.no_network;
}
