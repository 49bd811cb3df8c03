package app.common.ui.resource;

import com.normetra.cameraorpcts.R;

/**
 * Style resources of the common dialogs.
 */
public final class LoadingState {
    public static final int MyDialog = R.style.MyDialog;
}
