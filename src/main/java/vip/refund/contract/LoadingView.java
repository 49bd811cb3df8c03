package vip.refund.contract;

public interface LoadingView {

    void showLoading();

    void hideLoading();

}
