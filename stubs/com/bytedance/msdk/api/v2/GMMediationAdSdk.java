// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: its entry point. No mediation config
// is ever loaded, so registered config callbacks are never called and no ad loads.
package com.bytedance.msdk.api.v2;

public class GMMediationAdSdk {
    public static boolean configLoadSuccess() {
        return false;
    }

    public static void initialize(android.content.Context context, GMAdConfig config) {
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }
}
