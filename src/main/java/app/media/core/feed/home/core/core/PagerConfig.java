package app.media.core.feed.home.core.core;

/**
 * How many promotions one page of the recommendation pager holds.
 */
public final class PagerConfig {

    public static final int PAGE_SIZE = 4;

    private PagerConfig() {
    }

    public static int pageSize() {
        return PAGE_SIZE;
    }
}
