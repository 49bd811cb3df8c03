package app.cache.pages.store.parser;

import app.promo.ui.tab.host.HostUrls;
import app.settings.store.AssetHelper;

/**
 * Server path and cache lifetimes of the store page loader {@link DataLoader}.
 */
public final class StorePageLoaderConfig {

    /** Hours a cached category list stays fresh; the store's other list loaders keep one hour. */
    public static final int LIST_CACHE_HOURS = 1;

    /** Hours a cached first page stays fresh, as for the lists. */
    public static final int PAGE_CACHE_HOURS = 1;

    private StorePageLoaderConfig() {
    }

    /**
     * Base URL of the server named by the key: a partner host first, then the key in the host
     * settings file, else the common host (the way HostUrls reads every host).
     */
    public static String resolvePath(String key) {
        String host = HostUrls.resolveHost(key);
        if (host != null) {
            return host;
        }
        String property = AssetHelper.getProperty("camera_common_host.prop", key, null);
        return property == null ? HostUrls.getHost() : property;
    }

    public static int getListCacheHours() {
        return LIST_CACHE_HOURS;
    }

    public static int getPageCacheHours() {
        return PAGE_CACHE_HOURS;
    }
}
