package app.ads.core.event;

import android.util.Log;

/**
 * Debug log of an ad unit's request steps (unit id, the request's key, the step); quiet unless
 * DEBUG is set, as the loaders' own logs are.
 */
public final class RequestLogger {
    public static final boolean DEBUG = false;
    public static final String TAG = "AdRequest";

    private RequestLogger() {
    }

    public static void log(String unitId, String key, String step) {
        if (DEBUG) {
            Log.d(TAG, unitId + " " + key + " " + step);
        }
    }
}
