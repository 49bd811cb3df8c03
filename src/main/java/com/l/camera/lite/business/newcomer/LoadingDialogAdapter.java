/*
 * Adapts a platform Dialog to the NewcomerGuideAdsManager.LoadingDialog interface by forwarding
 * dismiss, isShowing and show to the wrapped dialog, so the ad callbacks depend only on that
 * interface.
 */
package com.l.camera.lite.business.newcomer;

import android.app.Dialog;

public final class LoadingDialogAdapter
        implements NewcomerGuideAdsManager.LoadingDialog {
    public final Dialog dialog;

    public LoadingDialogAdapter(Dialog dialog2) {
        dialog = dialog2;
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show() {
        dialog.show();
    }
}
