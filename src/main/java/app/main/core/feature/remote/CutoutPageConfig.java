package app.main.core.feature.remote;

/**
 * Cut-out page settings. The page keeps its loading screen up at least this long, so a fast cut
 * does not flash (the page's own example uses 1500 ms).
 */
public final class CutoutPageConfig {
    public static final long MIN_LOADING_MILLIS = 1500;

    private CutoutPageConfig() {
    }

    public static int getMinLoadingMillis() {
        return (int) MIN_LOADING_MILLIS;
    }
}
