package app.camera.util;

import android.content.Context;

import app.sdk.SdkBridge;

public class ContextDelegate {
    /**
     * packageName is ignored; init and release make the same call.
     */
    public static void init(Context context, String packageName) {
        SdkBridge.onContext(context);
    }

    public static void release(Context context, String packageName) {
        SdkBridge.onContext(context);
    }
}
