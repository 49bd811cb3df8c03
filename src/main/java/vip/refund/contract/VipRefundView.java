package vip.refund.contract;

import android.content.Context;

import ui.loading.overlay.OverlayHost;

public interface VipRefundView extends OverlayHost {

    void updateCountdown(long tillMills);

    void showRefundDone();

    void onStatusChanged();

    Context getViewContext();

    void onAdClosed();

    void onCancel();

    /** The pay date is unknown or not near: the view shows its plain state again. */
    void onRefresh();

    void onTick();

}
