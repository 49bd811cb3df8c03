package app.metrics.core;

import app.stats.CloudConfig;

/**
 * Switches the config server sets for this device: 1 is on; a switch the server has not sent is 0.
 */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static long getState(String key) {
        return CloudConfig.getLong(key, 0L);
    }
}
