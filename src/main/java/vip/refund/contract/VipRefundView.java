package vip.refund.contract;

import ui.loading.overlay.OverlayHost;

public interface VipRefundView extends OverlayHost {

    void updateCountdown(long tillMills);

    void showRefundDone();

}
