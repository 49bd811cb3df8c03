package app.core.base.module.home.feed.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.core.ui.feed.bean.FeedBean;
import ui.loading.overlay.OverlayHost;

/**
 * The home template feed page as its presenter sees it: the list, its load states and the
 * results of a load, a refresh and a load-more.
 */
public interface TemplateFeedView extends OverlayHost {
    RecyclerView getRecyclerView();

    void showLoading();

    void onLoadSuccess();

    void showEmpty();

    void onLoadError(String message);

    /** The list changed in place (a banner or ad merged in). */
    void onItemsChanged(List<FeedBean> items);

    void onDataLoaded(List<FeedBean> items, boolean clear);

    /** null with a message: the page failed; otherwise whether the footer shows the end. */
    void onLoadMoreResult(Boolean hasMore, String errorMsg);

    /** A message: the refresh failed; FALSE: nothing came; TRUE: back to the top. */
    void onRefreshResult(Boolean isRefresh, String errorMsg);

    boolean canScrollUp();

    void scrollToTop();
}
