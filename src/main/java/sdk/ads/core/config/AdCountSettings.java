package sdk.ads.core.config;

import android.content.Context;
import android.text.TextUtils;

import app.ads.config.CacheConfig;

/**
 * How many ads one request of an ad position asks for, from the ad config ({@link CacheConfig});
 * one when the config names no count for the position.
 */
public final class AdCountSettings {
    private static volatile AdCountSettings instance;

    private final CacheConfig config;

    private AdCountSettings(Context context) {
        config = CacheConfig.getInstance(context);
    }

    public static AdCountSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCountSettings.class) {
                if (instance == null) {
                    instance = new AdCountSettings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public int getCount(String positionId) {
        String value = config.getString("ad_count_" + positionId);
        if (TextUtils.isEmpty(value)) {
            return 1;
        }
        try {
            return Math.max(1, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
