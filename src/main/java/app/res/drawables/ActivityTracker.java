package app.res.drawables;

import com.normetra.cameraorpcts.R;

/**
 * Style ids used by the dialogs of this package.
 */
public final class ActivityTracker {
    public static final int Animation_Design_BottomSheetDialog = R.style.Animation_Design_BottomSheetDialog;

    private ActivityTracker() {
    }
}
