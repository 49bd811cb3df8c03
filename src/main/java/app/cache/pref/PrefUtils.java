/*
 * Static helpers that read and write single values in a private SharedPreferences file named by
 * the caller. Every method opens the file through getPrefs. Single-value writes call apply, which
 * updates memory at once and writes to disk in the background. The batch writers putAllStrings and
 * putBundle call commit instead, which writes synchronously on the calling thread.
 */
package app.cache.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class PrefUtils {
  
  // -----------------------------------------------------------------------------------------------
  // long
  // -----------------------------------------------------------------------------------------------
  
  public static long getLong(Context context, String prefName, String key, long defaultValue) {
    
    // Returns defaultValue when the key is absent; a key stored as another type makes
    // SharedPreferences throw ClassCastException.
    return getPrefs(context, prefName).getLong(key, defaultValue);
  }
  
  public static void putLong(Context context, String prefName, String key, long value) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    editor.putLong(key, value);
    // apply returns before the disk write finishes, but readers of the same SharedPreferences
    // object see the new value at once.
    editor.apply();
  }
  
  // -----------------------------------------------------------------------------------------------
  // float
  // -----------------------------------------------------------------------------------------------
  
  public static float getFloat(Context context, String prefName, String key, float defaultValue) {
    
    return getPrefs(context, prefName).getFloat(key, defaultValue);
  }
  
  public static void putFloat(Context context, String prefName, String key, float value) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    editor.putFloat(key, value);
    editor.apply();
  }
  
  // -----------------------------------------------------------------------------------------------
  // boolean
  // -----------------------------------------------------------------------------------------------
  
  public static boolean getBoolean2(Context context, String prefName, String key, boolean defaultValue) {
    
    return getPrefs(context, prefName).getBoolean(key, defaultValue);
  }
  
  public static void putBoolean(Context context, String prefName, String key, boolean value) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    editor.putBoolean(key, value);
    editor.apply();
  }
  
  // -----------------------------------------------------------------------------------------------
  // int
  // -----------------------------------------------------------------------------------------------
  
  public static int getInt(Context context, String prefName, String key, int defaultValue) {
    
    return getPrefs(context, prefName).getInt(key, defaultValue);
  }
  
  public static void putInt(Context context, String prefName, String key, int value) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    editor.putInt(key, value);
    editor.apply();
  }
  
  // -----------------------------------------------------------------------------------------------
  // string
  // -----------------------------------------------------------------------------------------------
  
  public static String getString(Context context, String prefName, String key, String defaultValue) {
    
    return getPrefs(context, prefName).getString(key, defaultValue);
  }
  
  public static void putString(Context context, String prefName, String key, String value) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    editor.putString(key, value);
    editor.apply();
  }
  
  public static void putAllStrings(Context context, String prefName, Map map) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    for (Object key : map.keySet()) {
      // Each key and value is cast to String, so a non-String entry throws ClassCastException
      // before commit and nothing from the batch is saved; a null value removes that key.
      editor.putString((String) key, (String) map.get(key));
    }
    // commit blocks until the write finishes; its boolean success result is ignored here.
    editor.commit();
  }
  
  // -----------------------------------------------------------------------------------------------
  // StringSet
  // -----------------------------------------------------------------------------------------------
  
  public static Set<String> getStringSet(Context context, String prefName, String key) {
    
    // Returns null, not an empty set, when the key is missing.
    return getPrefs(context, prefName).getStringSet(key, null);
  }
  
  public static void putStringSet(Context context, String prefName, String key, Set<String> value) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    editor.putStringSet(key, value);
    // Passing a null set removes the key.
    editor.apply();
  }
  
  // -----------------------------------------------------------------------------------------------
  // misc
  // -----------------------------------------------------------------------------------------------
  
  /**
   * Removes every entry of the given preference file.
   */
  public static void clear(Context context, String prefName) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    editor.clear();
    editor.apply();
  }
  
  public static void remove(Context context, String prefName, String key) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    // Removing a key that is not present leaves the file unchanged.
    editor.remove(key);
    editor.apply();
  }
  
  public static boolean contains2(Context context, String prefName, String key) {
    
    // Reports presence only, whatever type the stored value has.
    return getPrefs(context, prefName).contains(key);
  }
  
  public static Map<String, ?> getAll(Context context, String prefName) {
    
    // The returned map must not be modified by the caller.
    return getPrefs(context, prefName).getAll();
  }
  
  public static final SharedPreferences getPrefs(Context context, String prefName) {
    
    final Context app = context.getApplicationContext();
    // Falls back to the given context when getApplicationContext returns null.
    return (app != null ? app : context).getSharedPreferences(prefName, Context.MODE_PRIVATE);
  }
  
  /**
   * 批量put值
   */
  public static void putBundle(Context context, String prefName, Bundle extras) {
    
    SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
    // Only Integer, String, Long, Float and Boolean values are written, and other types and null
    // values are skipped. For example, a Bundle holding count=3, title="a" and ratio=1.5 as a
    // Double stores count and title and drops ratio.
    Set<String> keys = extras.keySet();
    for (String key : keys) {
      Object value = extras.get(key);
      if (value instanceof Integer) {
        editor.putInt(key, (Integer) value);
      } else if (value instanceof String) {
        editor.putString(key, (String) value);
      } else if (value instanceof Long) {
        editor.putLong(key, (Long) value);
      } else if (value instanceof Float) {
        editor.putFloat(key, (Float) value);
      } else if (value instanceof Boolean) {
        editor.putBoolean(key, (Boolean) value);
      }
    }
    // The write runs synchronously, and a Bundle with no keys still commits an empty edit.
    editor.commit();
  }
}
