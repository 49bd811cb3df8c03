/*
 * Wraps one SharedPreferences file whose name is decoded once into PREFS_NAME and fetched through
 * SharedPrefsProvider on every call. Getters default to false, 0 or the caller's value. All
 * writers commit synchronously except putString, which uses apply.
 */
package app.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.adid.helper.NibbleStringDecoder;
import app.adid.core.prefs.SharedPrefsProvider;

public final class PrefsStore {
  public static final PrefsStore INSTANCE = new PrefsStore();
  public static final String PREFS_NAME = NibbleStringDecoder
    .decode(new byte[]{54, -58, -10, 87, 70});

  /**
   * A missing key yields false, as does an explicitly stored false.
   */
  public static boolean getBoolean(Context context, String key) {
    return SharedPrefsProvider.get(context, PREFS_NAME).getBoolean(key, false);
  }

  public static int getInt(Context context, String key) {
    return SharedPrefsProvider.get(context, PREFS_NAME).getInt(key, 0);
  }

  public static long getLong(Context context, String key, long defValue) {
    return SharedPrefsProvider.get(context, PREFS_NAME).getLong(key, defValue);
  }

  public static String getString(Context context, String key,
      String defValue) {
    return SharedPrefsProvider.get(context, PREFS_NAME).getString(key, defValue);
  }

  /**
   * commit blocks the calling thread until the write finishes, which is why the lint warning is
   * suppressed.
   */
  @SuppressLint("ApplySharedPref")
  public static void putBoolean(Context context, String key, boolean value) {
    SharedPrefsProvider.get(context, PREFS_NAME).edit().putBoolean(key, value).commit();
  }

  @SuppressLint("ApplySharedPref")
  public static void putInt(Context context, String key, int value) {
    SharedPrefsProvider.get(context, PREFS_NAME).edit().putInt(key, value).commit();
  }

  @SuppressLint("ApplySharedPref")
  public static void putLong(Context context, String key, long value) {
    SharedPrefsProvider.get(context, PREFS_NAME).edit().putLong(key, value).commit();
  }

  /**
   * Copies only Integer, Long, String and Boolean values. Other types, and null values, are
   * skipped without error. All accepted values are written with a single commit.
   */
  @SuppressLint("ApplySharedPref")
  public static void putAll(Context context, Bundle args) {
    SharedPreferences.Editor editor = SharedPrefsProvider.get(context, PREFS_NAME).edit();
    for (String key : args.keySet()) {
      Object value = args.get(key);
      if (value instanceof Integer) {
        editor.putInt(key, (int) value);
      } else if (value instanceof Long) {
        editor.putLong(key, (long) value);
      } else if ((value instanceof String)) {
        editor.putString(key, (String) value);
      } else if ((value instanceof Boolean)) {
        editor.putBoolean(key, (boolean) value);
      }
    }
    editor.commit();
  }

  /**
   * apply updates the in-memory values at once and writes to disk in the background, so this
   * returns before the write is durable.
   */
  public static void putString(Context context, String key, String value) {
    SharedPrefsProvider.get(context, PREFS_NAME).edit().putString(key, value).apply();
  }
}
