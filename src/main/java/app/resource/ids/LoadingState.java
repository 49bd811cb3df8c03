package app.resource.ids;

import com.normetra.cameraorpcts.R;

/**
 * Style resources of the not-supported dialog.
 */
public final class LoadingState {
    public static final int dialog = R.style.dialog;
    public static final int square_moment_report_dialog_style = R.style.square_moment_report_dialog_style;
}
