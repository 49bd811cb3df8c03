package app.ads.leave;

import android.app.Activity;

import com.normetra.cameraorpcts.R;

import app.common.core.toast.ToastUtil;

/**
 * The H5 page's WeChat payment answer: a toast when WeChat is missing or the payment failed (as
 * norvenix.WebShareActivity's).
 */
public final class PayResultCallback implements app.billing.purchase.PayResultCallback {
    public final Activity activity;

    public PayResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotInstalled() {
        onError();
    }

    @Override
    public void onError() {
        ToastUtil.showToast(activity, String.format(activity.getString(R.string.akr), activity.getString(R.string.auy)));
    }
}
