package app.core.impl.common.loader;

import org.lorvaria.ssplib.BuildConfig;

/**
 * The ad SDK that reports the load events: its version and its name.
 */
public final class AdSdkInfo {

    private AdSdkInfo() {
    }

    public static String getNetworkId() {
        return BuildConfig.SSP_SDK_VERSION;
    }

    public static String getAdUnitId() {
        return BuildConfig.APPLICATION_ID;
    }
}
