package app.home.module.page.core;

/**
 * Refreshes the home page's modules when the page comes back. The home module pages are not part
 * of this build, so there is nothing to refresh.
 */
public final class PageRefresher {
    private PageRefresher() {
    }

    public static void refresh() {
    }
}
