package app.storage.prefs.kv;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramerel.edit.free.CameraApp;

/**
 * Named key-value stores kept in the application's shared preferences.
 */
public final class NamedPreferences {
    private NamedPreferences() {
    }

    public static Preferences getPreferences(String name) {
        return new Preferences(CameraApp.getGlobalContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static final class Preferences {
        private final SharedPreferences preferences;

        Preferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
