package app.cache4;

import android.content.Context;

import app.adid.helper.RolloutBucket;
import app.stats.CloudConfig;

/**
 * Sampling of the diagnostic event reports: each kind of report is sent from the share of devices
 * (in percent, through {@link RolloutBucket}) that the config server sets for it; none while the
 * server has set no share. The key names are guesses: the first commit does not hold them.
 */
public final class FeatureGate {
    private FeatureGate() {
    }

    /** The counted reports (single codes and counts). */
    public static boolean isFallbackAllowed(Context context) {
        return isSampled(context, "diag_count_rate");
    }

    /** The reports of an app event. */
    public static boolean isAllowed(Context context) {
        return isSampled(context, "diag_event_rate");
    }

    /** The detailed reports. */
    public static boolean isEnabled(Context context) {
        return isSampled(context, "diag_detail_rate");
    }

    private static boolean isSampled(Context context, String rateKey) {
        return context != null && RolloutBucket.isAllowed(context, CloudConfig.getInt(rateKey, 0));
    }
}
