package app.face.extract;

import android.content.Context;
import android.content.SharedPreferences;

import app.disk.cache.DiskCache;

/**
 * The store's answers kept for the next request: the answer goes into the disk cache under its
 * key, and the time it was kept into preferences, so a loader can tell how old it is.
 */
public final class RequestIntervalStore {

    public static final RequestIntervalStore INSTANCE = new RequestIntervalStore();

    private static final String PREFS = "store_request_time";

    private RequestIntervalStore() {
    }

    public void save(Context context, String key, String json) {
        DiskCache.getInstance(context).put(key, json);
        prefs(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /** When the answer under the key was kept, or -1 when none was. */
    public long getLastRequestTime(Context context, String key) {
        return prefs(context).getLong(key, -1L);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
