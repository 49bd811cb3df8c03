package app.ads.config;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The click settings of native ads from the ad config: the ad positions whose ads take their
 * clickable views from the config, the ad sources this applies to, and which of an ad's views
 * (by {@code KeyConstants} key) are then clickable. Each is a comma-separated list kept in the
 * ad config ({@link CacheConfig}); an empty list when the config holds none.
 */
public final class SettingsManager {
    private static volatile SettingsManager instance;

    private final CacheConfig config;

    private SettingsManager(Context context) {
        config = CacheConfig.getInstance(context);
    }

    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The ad positions whose clickable views come from the config, as the raw list text. */
    public String getClickConfig() {
        String value = config.getString("native_click_positions");
        return value == null ? "" : value;
    }

    /** The ad sources whose clickable views come from the config. */
    public List<String> getViewConfig() {
        return split(config.getString("native_click_sources"));
    }

    /** The keys of the views that are clickable. */
    public List<String> getKeyConfig() {
        return split(config.getString("native_click_views"));
    }

    private static List<String> split(String value) {
        if (value == null || value.trim().isEmpty()) {
            return Collections.emptyList();
        }
        return Arrays.asList(value.trim().split("\\s*,\\s*"));
    }
}
