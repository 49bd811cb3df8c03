package app.main.ui.home.banner.ads.adapter;

import ui.loading.overlay.OverlayHost;

/**
 * Overlay host that gets told when a refresh or a load-more has finished.
 */
public interface RefreshableOverlayHost extends OverlayHost {
    void onLoadMoreComplete(Boolean status, String message);
    void onRefreshComplete(Boolean status, String message);
    // Helpers for calls that leave out the optional arguments (bit set in mask means "use null")
    final class Companion {
        public static void refreshCompleteDefault(RefreshableOverlayHost this$0, Boolean status, String message, int mask, Object obj) {
            // A non-null obj always throws, so only plain calls through this helper are supported.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRefreshComplete");
            }
            // Bit 1 of mask drops status to null and bit 2 drops message, so a mask of 3 passes (null,
            // null).
            if ((mask & 1) != 0) {
                status = null;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            this$0.onRefreshComplete(status, message);
        }
        public static void loadMoreCompleteDefault(RefreshableOverlayHost this$0, Boolean status, String message, int mask, Object obj) {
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
