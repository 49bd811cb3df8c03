package app.compat.probe;

import android.util.Log;

/**
 * Switches of the compatibility probes.
 */
public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private static final String TAG = "CompatProbe";

    private FeatureFlags() {
    }

    /** The probes log what they did when debug logging is turned on for their tag. */
    public boolean isLoggingEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
