/*
 * Declares a paged list screen: loading, empty and error views, item display with a load-more
 * flag, completion callbacks for refresh and load-more, and paging control. Static helpers null
 * out omitted arguments before delegating.
 */
package app.core.main.feature.feed.view;

import java.util.List;

import ui.loading.overlay.OverlayHost;

import app.common.core.ui.feed.bean.FeedBean;

public interface PagedFeedView extends OverlayHost {
    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 展示数据列表
     */
    void showItems(List<FeedBean> items, boolean isLoadMore);

    /**
     * 展示空数据
     */
    void showEmptyView();

    /**
     * 展示网络异常
     */
    void showNetworkError();

    /**
     * 隐藏空数据/异常视图
     */
    void hideEmptyView();

    /**
     * 展示错误信息
     */
    void showError(String msg);

    /**
     * 下拉刷新完成
     */
    void onRefreshComplete(Boolean hasMore, String msg);

    /**
     * 上拉加载结果
     */
    void onLoadMoreComplete(Boolean hasMore, String msg);

    /**
     * 清空列表数据
     */
    void clearItems();

    /**
     * 设置是否允许加载更多
     */
    void setLoadMoreEnabled(boolean enabled);

    /**
     * 重置分页状态
     */
    void resetPaging();

    /**
     * 默认参数调用
     */
    final class DefaultImpls {
        public static void onLoadMoreComplete$default(PagedFeedView view, Boolean hasMore, String msg, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLoadMoreComplete");
            }
            // Bit 1 nulls hasMore and bit 2 nulls msg, so mask 2 with msg set still passes null. A
            // non-null handler throws before any call.
            view.onLoadMoreComplete((mask & 1) != 0 ? null : hasMore, (mask & 2) != 0 ? null : msg);
        }

        public static void onRefreshComplete$default(PagedFeedView view, Boolean hasMore, String msg, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRefreshComplete");
            }
            // Same mask rules as onLoadMoreComplete$default, so mask 1 calls
            // onRefreshComplete(null, msg).
            view.onRefreshComplete((mask & 1) != 0 ? null : hasMore, (mask & 2) != 0 ? null : msg);
        }
    }
}
