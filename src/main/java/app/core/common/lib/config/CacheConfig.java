package app.core.common.lib.config;

import app.stats.CloudConfig;

/**
 * How long downloaded lists stay fresh before they are fetched again, from the remote config.
 */
public final class CacheConfig {
    public static final String KEY_CACHE_HOURS = "template_cache_hours";

    private CacheConfig() {
    }

    /** Hours a cached list stays fresh; defaultHours when the config does not set it. */
    public static int getCacheHours(int defaultHours) {
        return CloudConfig.getInt(KEY_CACHE_HOURS, defaultHours);
    }
}
