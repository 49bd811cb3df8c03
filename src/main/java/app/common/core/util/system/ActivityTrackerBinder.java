package app.common.core.util.system;

import android.app.Activity;

import app.common.core.helper.ActivityTracker;

public final class ActivityTrackerBinder {

    private ActivityTrackerBinder() {
    }

    /** Binds the screen to the tracker; it unregisters itself in onDestroy. */
    public static void bindActivity(Activity activity) {
        ActivityTracker.register(activity);
    }
}
