package app.cache3;

import android.content.Context;

import app.net.prefs.PrefsStore;
import app.platform.context.AppContext;

/**
 * Strings kept in the network layer's preferences file (PrefsStore's file); a missing key reads
 * as null. Writes go through the application context.
 */
public final class KeyValueStore {
    public static final Companion Companion = new Companion();

    private KeyValueStore() {
    }

    public static final class Companion {
        public String get(Context context, String key) {
            return context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE).getString(key, null);
        }

        public void put(String key, String value) {
            PrefsStore.putString(AppContext.getContext(), key, value);
        }
    }
}
