package com.filter.camera.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in named shared preference files.
 */
public final class CommonSharedPrefs {
    private CommonSharedPrefs() {
    }

    private static SharedPreferences prefs(String name, Context context) {
        // The application context is null while the application itself is being attached.
        Context applicationContext = context.getApplicationContext();
        return (applicationContext != null ? applicationContext : context).getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, Context context, String key, boolean defaultValue) {
        return prefs(name, context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String name, Context context, String key, boolean value) {
        prefs(name, context).edit().putBoolean(key, value).apply();
    }
}
