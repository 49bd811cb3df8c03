package app.cache4;

import android.content.Context;

import app.platform.context.AppContext;

/**
 * Times kept in the app's preferences across starts.
 */
public final class FlagStore {
    public static final String PREFS_NAME = "flag_store";
    public static final String KEY_LAST_EVENT_TIME = "last_event_time";

    private FlagStore() {
    }

    /**
     * When the kept counts were last reported.
     */
    public static void setLastEventTime(long time) {
        Context context = AppContext.getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putLong(KEY_LAST_EVENT_TIME, time).apply();
        }
    }
}
