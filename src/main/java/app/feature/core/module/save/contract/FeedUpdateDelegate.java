package app.feature.core.module.save.contract;

import com.filter.camera.lite.complete.view.FeedView;

/**
 * The saved page as its presenter sees it ({@link FeedView}), plus the page's own name for its
 * statistics and the hook to start it.
 */
public interface FeedUpdateDelegate extends FeedView {
    String getPageName();

    void launchPage();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The name every event of the saved page is logged under. */
        public static String getPageTitle(FeedUpdateDelegate page) {
            return "saved_page";
        }

        /** The page starts itself in onCreate; nothing more to do by default. */
        public static void launchPage(FeedUpdateDelegate page) {
        }
    }
}
