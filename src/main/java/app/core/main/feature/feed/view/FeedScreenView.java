/*
 * Declares what a feed screen exposes to its controller: path and refresh state, the list widget,
 * feed display and update, and completion signals for refresh and load-more. Static helpers supply
 * omitted arguments and fallback bodies.
 */
package app.core.main.feature.feed.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.loading.overlay.OverlayHost;

import kotlin.jvm.internal.Intrinsics;

import app.common.core.ui.feed.bean.FeedBean;

public interface FeedScreenView extends OverlayHost {
    /**
     * 设置路径数据
     */
    void setFeedPath(String path, boolean refresh);

    /**
     * 获取 RecyclerView
     */
    RecyclerView getRecyclerView();

    /**
     * 设置下拉刷新状态
     */
    void setRefreshing(boolean refreshing);

    /**
     * 获取当前 feed 类型
     */
    String getFeedType();

    /**
     * 显示 feed 列表
     */
    void showFeeds(List<FeedBean> feedBeans, boolean isLoadMore);

    /**
     * 更新 feed item
     */
    void updateFeed(FeedBean feedBean, int primaryCount, int announcementCount);

    /**
     * 展示空列表
     */
    void showEmpty();

    /**
     * 下拉刷新完成
     */
    void onFeedRefreshComplete();

    /**
     * 上拉加载结果
     */
    void onFeedLoadMoreComplete(Boolean hasMore, String msg);

    /**
     * 默认方法实现及默认参数调用
     */
    final class DefaultImpls {
        public static void onFeedLoadMoreComplete$default(FeedScreenView view, Boolean hasMore, String msg, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFeedLoadMoreComplete");
            }
            // Bit 1 nulls hasMore and bit 2 nulls msg, so mask 3 calls
            // onFeedLoadMoreComplete(null, null). A non-null handler throws instead.
            view.onFeedLoadMoreComplete((mask & 1) != 0 ? null : hasMore, (mask & 2) != 0 ? null : msg);
        }

        /**
         * Fallback body that only null-checks the view and does nothing else.
         */
        public static void onFeedRefreshComplete(FeedScreenView view) {
            Intrinsics.checkNotNullParameter(view, "this");
        }

        public static String getFeedType(FeedScreenView view) {
            Intrinsics.checkNotNullParameter(view, "this");
            // The fallback reports no feed type, so callers must handle null.
            return null;
        }
    }
}
