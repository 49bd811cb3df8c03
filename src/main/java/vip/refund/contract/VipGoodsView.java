package vip.refund.contract;

import com.filter.camera.lite.utils.VipGoods;

import java.util.List;

import ui.loading.overlay.OverlayHost;

public interface VipGoodsView extends OverlayHost {

    void showGoods(List<VipGoods> goodsList);

    void showGoodsError();

    void hideGoodsLoading();

    void showRefreshing();

    void showEmpty();

    void onRefreshComplete();

}
