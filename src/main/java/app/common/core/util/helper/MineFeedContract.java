package app.common.core.util.helper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.core.ui.feed.bean.FeedBean;

/**
 * Holder of the mine feed page's view contract.
 */
public final class MineFeedContract {
    private MineFeedContract() {
    }

    /**
     * The mine feed page as its presenter and list see it: the feed items, the load-more result
     * and the changes to single items.
     */
    public interface MineView {
        RecyclerView getRecyclerView();

        /** Replaces the feed with the header and the items on a refresh; otherwise appends the items. */
        void setItems(List<FeedBean> list, boolean refresh);

        void onLoadMore();

        /** Load-more result: null with a message on failure, true when more follow, false at the end. */
        void onLoginResult(Boolean success, String error);

        void showToast(String msg, boolean success);

        void setEmptyState(boolean hasMore);

        /** key 1 inserts the item at the position; any other key adds or replaces the one there. */
        void onItemLongClick(FeedBean feedBean, int position, int key);

        void onPageSelected();
    }
}
