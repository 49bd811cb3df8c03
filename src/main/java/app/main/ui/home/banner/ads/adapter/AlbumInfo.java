package app.main.ui.home.banner.ads.adapter;

import ui.loading.overlay.OverlayHost;

/**
 * Overlay host that says whether more pages exist and gets told when a refresh or a load-more is
 * done.
 */
public interface AlbumInfo extends OverlayHost {
    boolean hasMore();

    void onLoadMoreComplete(Boolean status, String message);

    void onRefreshComplete(Boolean status, String message);

    // Helpers for calls that leave out the optional arguments (bit set in arg3 means "use null")
    final class Companion {
        public static void refreshCompleteDefault(AlbumInfo this$0, Boolean arg1, String arg2, int arg3, Object obj) {
            // A non-null obj always throws, so only plain calls are supported.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRefreshComplete");
            }
            // Bit 1 of arg3 drops arg1 to null and bit 2 drops arg2; for example, a mask of 2
            // keeps arg1 and passes a null message.
            if ((arg3 & 1) != 0) {
                arg1 = null;
            }
            if ((arg3 & 2) != 0) {
                arg2 = null;
            }
            this$0.onRefreshComplete(arg1, arg2);
        }
        public static void loadMoreCompleteDefault(AlbumInfo this$0, Boolean arg1, String arg2, int arg3, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLoadMoreComplete");
            }
            if ((arg3 & 1) != 0) {
                arg1 = null;
            }
            if ((arg3 & 2) != 0) {
                arg2 = null;
            }
            this$0.onLoadMoreComplete(arg1, arg2);
        }
    }
}
