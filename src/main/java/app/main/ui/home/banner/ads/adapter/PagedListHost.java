package app.main.ui.home.banner.ads.adapter;

import ui.loading.overlay.OverlayHost;

/**
 * Overlay host that says whether more pages exist and gets told when a refresh or a load-more is
 * done.
 */
public interface PagedListHost extends OverlayHost {
    boolean hasMore();

    void onLoadMoreComplete(Boolean status, String message);

    void onRefreshComplete(Boolean status, String message);

    // Helpers for calls that leave out the optional arguments (bit set in mask means "use null")
    final class Companion {
        public static void refreshCompleteDefault(PagedListHost this$0, Boolean status, String message, int mask, Object obj) {
            // A non-null obj always throws, so only plain calls are supported.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRefreshComplete");
            }
            // Bit 1 of mask drops status to null and bit 2 drops message; for example, a mask of 2
            // keeps status and passes a null message.
            if ((mask & 1) != 0) {
                status = null;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            this$0.onRefreshComplete(status, message);
        }
        public static void loadMoreCompleteDefault(PagedListHost this$0, Boolean status, String message, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLoadMoreComplete");
            }
            if ((mask & 1) != 0) {
                status = null;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            this$0.onLoadMoreComplete(status, message);
        }
    }
}
