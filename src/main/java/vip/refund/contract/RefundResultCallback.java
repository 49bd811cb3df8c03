package vip.refund.contract;

public interface RefundResultCallback extends VipOrderListener {

    void onResult(boolean success);

}
