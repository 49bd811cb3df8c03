package vip.refund.contract;

import com.filter.camera.lite.utils.VipOrder;

public interface RefundRequestView extends LoadingView {

    void requestRefund(VipOrder order, String email, String googleAccount, String orderId, int refundReasonType, String otherSummary);

}
