/*
 * Keeps one Android Context in a static field; setContext overwrites it, and getContext returns
 * null until it is first set.
 */
package app.settings;

import android.content.Context;

public class ContextHolder {

    public static Context context;

    public static void setContext(final Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
