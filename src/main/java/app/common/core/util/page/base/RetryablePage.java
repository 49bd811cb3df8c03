package app.common.core.util.page.base;

/**
 * A page with a retry action for its error state and a name for its analytics. Its DefaultImpls
 * holder gives the default bodies that Java implementers forward to.
 */
public interface RetryablePage {
    void onRetry();

    String getPageName();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** By default a retry does nothing beyond what the page itself does. */
        public static void onRetry(RetryablePage page) {
        }

        /** By default a page has no name of its own. */
        public static String getPageName(RetryablePage page) {
            return null;
        }
    }
}
