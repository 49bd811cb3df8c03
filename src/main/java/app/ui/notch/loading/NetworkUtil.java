package app.ui.notch.loading;

import com.normetra.cameraorpcts.R;

/**
 * Colour resources of the loading overlay.
 */
public final class NetworkUtil {
    public static final int colorPrimary = R.color.colorPrimary;
}
