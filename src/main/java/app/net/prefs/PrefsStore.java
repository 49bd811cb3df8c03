package app.net.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.common.util.StringDecoder;

public class PrefsStore {

    public static final String prefsName;

    static {
        // decoded here, results are not used
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        prefsName = StringDecoder.decode("");
    }


    /**
     * get value from SharedPreference
     */
    public static String getString(Context context, String name,
                                   Object defAudl) {
        SharedPreferences setting = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        return setting.getString(name, "" + defAudl);
    }

    /**
     * save value into SharedPreference
     */
    public static void putString(Context context, String name, String value) {
        SharedPreferences setting = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor ed = setting.edit();
        ed.putString(name, value);
        EditorCompat.apply(ed);
    }

    public static class EditorCompat {
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                final Class cls = SharedPreferences.Editor.class;
                return cls.getMethod(StringDecoder.decode(""));
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
                // fall through
            }
            editor.commit();
        }
    }
}
