package app.dialog.loading;

import com.normetra.cameraorpcts.R;

/**
 * Theme of the loading dialog.
 */
public final class StyleIds {
    public static final int MyDialogStyle = R.style.MyDialogStyle;
}
