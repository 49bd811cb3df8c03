package app.cache.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.core.AppContextHolder;

/**
 * The app's record of itself, kept in one preferences file: the ids it was given (install id,
 * token, Android id, name), the recent items, the launch and version stamps, and whether the app
 * was updated. LegacyPrefsMigrator moves the older stores into it; DefaultAppInfo and PrefsCompat
 * read it.
 */
public final class CacheManager {

    public static final String PREFS_NAME = "app_info_cache";

    static final String KEY_ID = "id";
    static final String KEY_TOKEN = "token";
    static final String KEY_VALUE = "value";
    static final String KEY_ANDROID_ID = "android_id";
    static final String KEY_NAME = "name";
    static final String KEY_ITEMS = "items";
    static final String KEY_WINDOW_TOKEN = "window_token";
    static final String KEY_WINDOW_TTL = "window_ttl";
    static final String KEY_WINDOW_AT = "window_at";
    static final String KEY_UPDATED = "updated";
    static final String KEY_CHANNEL = "channel";
    static final String KEY_VERSION = "version";
    static final String KEY_UPDATE_TIME = "update_time";

    /** The recent items are kept as one string, separated by this character. */
    static final String ITEM_SEPARATOR = "\n";

    /** How many recent items are kept; the oldest goes first. */
    static final int MAX_ITEMS = 10;

    private CacheManager() {
    }

    public static boolean isInitialized() {
        return AppContextHolder.isInitialized();
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getLongEntry(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLongEntry(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean hasEntry(String key) {
        return prefs().contains(key);
    }

    /** A string value under the caller's key. */
    public static void putTagged(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void storeId(String id) {
        prefs().edit().putString(KEY_ID, id).apply();
    }

    public static boolean hasStoredId() {
        return !TextUtils.isEmpty(prefs().getString(KEY_ID, ""));
    }

    public static void storeToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void putString(String value) {
        prefs().edit().putString(KEY_VALUE, value).apply();
    }

    public static String getStringValue() {
        return prefs().getString(KEY_VALUE, "");
    }

    public static void storeAndroidId(String androidId) {
        prefs().edit().putString(KEY_ANDROID_ID, androidId).apply();
    }

    /** The Android id kept for the install. */
    public static String getSecondaryId() {
        return prefs().getString(KEY_ANDROID_ID, "");
    }

    public static void storeName(String name) {
        prefs().edit().putString(KEY_NAME, name).apply();
    }

    /** The token of the last window with its length and start. */
    public static void saveWindow(String token, long ttl, long at) {
        prefs().edit().putString(KEY_WINDOW_TOKEN, token).putLong(KEY_WINDOW_TTL, ttl)
                .putLong(KEY_WINDOW_AT, at).apply();
    }

    /** Adds an item at the front of the recent items, once; the oldest beyond the limit go. */
    public static void addRecentItem(String item) {
        if (TextUtils.isEmpty(item)) return;
        List<String> items = loadItems();
        items.remove(item);
        items.add(0, item);
        saveItems(items);
    }

    public static List<String> loadItems() {
        String stored = prefs().getString(KEY_ITEMS, "");
        List<String> items = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            items.addAll(Arrays.asList(stored.split(ITEM_SEPARATOR)));
        }
        return items;
    }

    public static List<String> getStringList() {
        return loadItems();
    }

    public static void saveItems(List<String> items) {
        List<String> kept = new ArrayList<>();
        for (String item : items) {
            if (!TextUtils.isEmpty(item) && !kept.contains(item) && kept.size() < MAX_ITEMS) {
                kept.add(item);
            }
        }
        prefs().edit().putString(KEY_ITEMS, TextUtils.join(ITEM_SEPARATOR, kept)).apply();
    }

    /** Marks that the app runs a newer version than the one recorded before. */
    public static void putFlag(boolean updated) {
        prefs().edit().putBoolean(KEY_UPDATED, updated).apply();
    }

    public static boolean hasUpdated() {
        return prefs().getBoolean(KEY_UPDATED, false);
    }

    /** The channel kept for the install; the manifest's until one is kept. */
    public static String readChannel() {
        String channel = prefs().getString(KEY_CHANNEL, "");
        return TextUtils.isEmpty(channel) ? ChannelReader.getChannel(AppContextHolder.getContext()) : channel;
    }

    public static String readBrand() {
        return Build.BRAND;
    }

    /** The version code recorded at the last start; 0 before the first. */
    public static long readStoredVersion() {
        return prefs().getLong(KEY_VERSION, 0L);
    }

    /** When the version changed last; 0 if it never did. */
    public static long getLongStamp() {
        return prefs().getLong(KEY_UPDATE_TIME, 0L);
    }
}
