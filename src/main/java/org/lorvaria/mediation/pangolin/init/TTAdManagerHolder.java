package org.lorvaria.mediation.pangolin.init;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.core.AppContextHolder;

/**
 * Helpers around the Pangolin SDK; here the user's choice of personalised ads, which is kept
 * across starts and read when the SDK is configured.
 */
public final class TTAdManagerHolder {
    private static final String PREFS = "pangolin_ad_settings";
    private static final String KEY_PERSONAL_ADS = "personal_ads";

    private TTAdManagerHolder() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setPersonalAdsStatus(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONAL_ADS, enabled).apply();
    }

    /** Off until the user turns it on. */
    public static boolean getPersonalAdsStatus() {
        return prefs().getBoolean(KEY_PERSONAL_ADS, false);
    }

    /** The app's name as the Pangolin SDK is told it: its label. */
    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
