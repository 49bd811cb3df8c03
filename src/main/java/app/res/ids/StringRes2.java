package app.res.ids;

import com.normetra.cameraorpcts.R;

/**
 * String resource ids, one constant per name.
 */
public final class StringRes2 {

    public static final int store_more = R.string.store_more;
}
