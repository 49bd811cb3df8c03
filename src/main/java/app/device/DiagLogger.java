package app.device;

import android.util.Log;

/**
 * The device SDK's diagnostics: on while the SDK runs; failures of its checks go to the log.
 */
public final class DiagLogger {
    private static final String TAG = "DeviceSdk";

    private DiagLogger() {
    }

    /** Whether diagnostics are recorded: only while the SDK runs. */
    public static boolean isEnabled() {
        return SdkManager.getInstance().getHandle() != null;
    }

    /** Logs a failed check (its code says which rule failed); nothing while diagnostics are off. */
    public static void logFailure(SdkManager sdkManager, String code) {
        if (sdkManager == null || sdkManager.getHandle() == null) {
            return;
        }
        Log.w(TAG, code);
    }
}
