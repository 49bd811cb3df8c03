package app.ad.loader.mediation.network;

import androidx.annotation.Nullable;

import app.ad.loader.display.AdConfig;

/**
 * The config of a mediated splash ad: its slot and, for the mediation, the slot of the network
 * the splash falls back on.
 */
public class SplashAdType extends AdConfig {

    @Nullable
    public final FallbackAdSlot configuration;

    public SplashAdType(String id, String defaultSwitch, String className, long timeout,
            Long basePrice, @Nullable FallbackAdSlot configuration) {
        super(id, defaultSwitch, className, timeout, basePrice);
        this.configuration = configuration;
    }

    @Nullable
    public final FallbackAdSlot getConfiguration() {
        return configuration;
    }
}
