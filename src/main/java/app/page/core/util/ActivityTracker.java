package app.page.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities of the app that are still alive.
 */
public final class ActivityTracker {
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    /** Forgets a destroyed activity. */
    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}
