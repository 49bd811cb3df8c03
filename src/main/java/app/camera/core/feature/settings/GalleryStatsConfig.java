package app.camera.core.feature.settings;

import android.content.Context;

import app.settings.store.AssetHelper;

/**
 * The remote setting of the gallery statistics upload (how many pictures, the newest date) that the
 * gallery's {@code NotificationHelper.checkScreenshots} sends at most once per interval. The keys and
 * defaults are guesses (nothing in the tree names them): off unless the remote config turns it on,
 * once a day.
 */
public final class GalleryStatsConfig {

    private GalleryStatsConfig() {
    }

    public static Config getConfig(Context context) {
        return new Config(AssetHelper.getInt("gallery_stats_enable", 0) == 1,
                AssetHelper.getInt("gallery_stats_interval", 86400));
    }

    public static final class Config {
        public final boolean enabled;
        public final long intervalSeconds;

        public Config(boolean enabled, long intervalSeconds) {
            this.enabled = enabled;
            this.intervalSeconds = intervalSeconds;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public long getIntervalSeconds() {
            return intervalSeconds;
        }
    }
}
