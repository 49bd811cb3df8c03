package app.social.share;

import com.normetra.cameraorpcts.R;

/**
 * String resource ids of the share channels.
 */
public final class AdListener {

    public static final int share = R.string.share;
}
