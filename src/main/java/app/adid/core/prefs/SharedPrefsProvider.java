package app.adid.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private preference files by name.
 */
public final class SharedPrefsProvider {
    private SharedPrefsProvider() {
    }

    public static SharedPreferences get(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
