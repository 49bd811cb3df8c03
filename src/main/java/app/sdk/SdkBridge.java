package app.sdk;

import android.content.Context;

/**
 * Keeps the application context for the partner SDK features.
 */
public final class SdkBridge {

    public static Context context;

    private SdkBridge() {
    }

    public static void onContext(Context context) {
        if (context != null) {
            SdkBridge.context = context.getApplicationContext();
        }
    }
}
