package vip.refund.contract;

public interface LoadingView {

    void onRefresh();

    void onLoadMore();

}
