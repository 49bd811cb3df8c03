package app.res.drawables;

import com.normetra.cameraorpcts.R;

/**
 * Layout ids used by the dialogs of this package.
 */
public final class LayoutRes {
    public static final int dialog_cancelation_account = R.layout.dialog_cancelation_account;

    private LayoutRes() {
    }
}
