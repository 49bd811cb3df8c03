package app.ui.notch;

import com.normetra.cameraorpcts.R;

/**
 * Colour resources of the activity bars.
 */
public final class NetworkUtil {
    public static final int colorAccent = R.color.colorAccent;
}
