package sdk.settings;

import android.content.Context;

import app.cache.info.AppInfo;
import app.download.task.TaskPrefs;

/**
 * Resets what the update plugin keeps for an app whose downloaded update was not installed.
 */
public final class PendingUpdateResetter {
    private PendingUpdateResetter() {
    }

    public static void reset(Context context, AppInfo appInfo) {
        TaskPrefs.clearStatus(context, appInfo.packageName);
    }
}
