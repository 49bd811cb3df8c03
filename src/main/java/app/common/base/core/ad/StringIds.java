package app.common.base.core.ad;

import com.normetra.cameraorpcts.R;

/** String ids of the native ad cards. */
public final class StringIds {
    public static final int ad_more = R.string.ad_more;

    private StringIds() {
    }
}
