package app.dialog.loading;

import com.normetra.cameraorpcts.R;

/**
 * Layouts of the loading dialog.
 */
public final class LayoutIds {
    public static final int dialog_loading = R.layout.dialog_loading;
}
