package adsdk.mediation.request.core;

import android.content.Context;

import adsdk.support.env.AppContextHolder;

/**
 * First step of the ad SDK's start: its parts find the application context through
 * {@link AppContextHolder} from here on.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }
}
