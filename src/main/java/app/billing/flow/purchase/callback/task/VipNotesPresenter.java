/*
 * Presenter for a paged order list, where refresh and load-more both launch the same loading
 * coroutine. That coroutine reads and changes page only through the static accessors.
 */
package app.billing.flow.purchase.callback.task;

import app.common.flow.purchase.base.BasePurchasePresenter;
import vip.refund.contract.LoadingView;

public class VipNotesPresenter extends BasePurchasePresenter implements LoadingView {
    /**
     * Starts at 1. It is reset to 1 on refresh, raised by 1 before a load-more fetch and lowered
     * by 1 if that fetch fails.
     */
    public int page = 1;

    // Static accessors used by the coroutine classes.
    public static final void setPage(VipNotesPresenter presenter, int page) {
        presenter.page = page;
    }

    public static final int getPage(VipNotesPresenter presenter) {
        return presenter.page;
    }

    @Override
    public void onRefresh() {
        loadOrders(false);
    }

    public final void loadOrders(boolean loadMore) {
        launch(new VipNotesPresenter$loadOrderList$1(loadMore, this, null));
    }

    @Override
    public void onLoadMore() {
        loadOrders(true);
    }
}
