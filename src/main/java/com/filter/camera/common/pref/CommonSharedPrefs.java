package com.filter.camera.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Reads and writes single values in a named preference file of the app. Each call names the file,
 * a context to open it with, the key, and the default or the value to store.
 */
public final class CommonSharedPrefs {

    private CommonSharedPrefs() {
    }

    private static SharedPreferences prefs(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, Context context, String key, boolean defaultValue) {
        return prefs(name, context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String name, Context context, String key, boolean value) {
        prefs(name, context).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(String name, Context context, String key, boolean value) {
        putBoolean(name, context, key, value);
    }

    public static int getInt(String name, Context context, String key, int defaultValue) {
        return prefs(name, context).getInt(key, defaultValue);
    }

    public static void putInt(String name, Context context, String key, int value) {
        prefs(name, context).edit().putInt(key, value).apply();
    }

    public static long getLong(String name, Context context, String key, long defaultValue) {
        return prefs(name, context).getLong(key, defaultValue);
    }

    public static void putLong(String name, Context context, String key, long value) {
        prefs(name, context).edit().putLong(key, value).apply();
    }

    public static String getString(String name, Context context, String key, String defaultValue) {
        return prefs(name, context).getString(key, defaultValue);
    }

    public static void putString(String name, Context context, String key, String value) {
        prefs(name, context).edit().putString(key, value).apply();
    }

    public static String get(String name, Context context, String key, String defaultValue) {
        return getString(name, context, key, defaultValue);
    }

    public static void put(String name, Context context, String key, String value) {
        putString(name, context, key, value);
    }

    /**
     * The stored set of strings, or null when none is stored.
     */
    public static Set<String> getStringSet(String name, Context context, String key) {
        return prefs(name, context).getStringSet(key, null);
    }

    public static void removeKey(String name, Context context, String key) {
        prefs(name, context).edit().remove(key).apply();
    }
}
