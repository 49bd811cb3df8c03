package app.ads.core.impl.lifecycle;

import java.util.HashSet;
import java.util.Set;

/**
 * The class names of the app's activities that have been resumed and not yet destroyed.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final Set<String> activityNames = new HashSet<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String activityName) {
        activityNames.add(activityName);
    }

    public synchronized void remove(String activityName) {
        activityNames.remove(activityName);
    }
}
