// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk): its entry point. Init keeps nothing and
// every load through its load manager answers no ad.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setPersonalRecommend(boolean enabled) {
    }

    public static void setProgrammaticRecommend(boolean enabled) {
    }

    public static String getSDKVersion() {
        return "";
    }
}
