/*
 * Static shortcuts that read and write int and boolean values in the preference store named
 * "_default" through the application's global context, so callers need no context or store name.
 * The getters pass the caller's fallback value on to CommonSharedPrefs.
 */
package app.prefs2;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

public class DefaultPrefs {
    public static void putInt(String key, int value) {
        CommonSharedPrefs.putInt("_default", CameraApp.getGlobalContext(), key, value);
    }

    public static void putBoolean(String key, boolean value) {
        CommonSharedPrefs.putBoolean("_default", CameraApp.getGlobalContext(), key, value);

    }

    public static boolean getBoolean(String key, boolean dValue) {
        return CommonSharedPrefs.getBoolean("_default", CameraApp.getGlobalContext(), key, dValue);
    }

    public static int getInt(String key, int dValue) {
        return CommonSharedPrefs.getInt("_default", CameraApp.getGlobalContext(), key, dValue);
    }
}
