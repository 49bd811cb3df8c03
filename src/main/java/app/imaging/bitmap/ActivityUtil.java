/*
 * Reports whether a Context is an Activity that is finishing or, where
 * DeviceInfo.supportsIsDestroyed allows the check, already destroyed; any other Context counts as
 * alive.
 */
package app.imaging.bitmap;

import android.app.Activity;
import android.content.Context;

import app.photo.editor.camera.util.DeviceInfo;

public class ActivityUtil {

    public static boolean isActivityDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || (DeviceInfo.supportsIsDestroyed && activity.isDestroyed())) {
                return true;
            }
        }
        return false;
    }
}
