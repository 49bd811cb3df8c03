package app.res.ids;

import android.app.Activity;

/**
 * Lets the host app decide which share targets to offer.
 */
public interface ShareAvailabilityChecker {
    /**
     * Check whether the specified app has been installed
     *
     * @param packageName package name
     * @param className activity class name
     * @return bool value
     */
    boolean isInstalled(String packageName, String className);

    /**
     * Tells whether sharing may start from this activity.
     */
    boolean canShare(Activity activity);
}
