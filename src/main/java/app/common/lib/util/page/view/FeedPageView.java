package app.common.lib.util.page.view;

import java.util.List;

/** A paged list screen: told when a page load ends and handed the loaded items. */
public interface FeedPageView {

    /** hasMore null means the load failed (message says why); false means no more pages. */
    void onLoadFinished(Boolean hasMore, String message);

    void refresh(List<?> items, boolean append);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** mask bit 1 leaves hasMore at null, bit 2 leaves message at null. */
        public static void onLoadFinished$default(FeedPageView view, Boolean hasMore, String message, int mask, Object marker) {
            if ((mask & 1) != 0) {
                hasMore = null;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            view.onLoadFinished(hasMore, message);
        }
    }
}
