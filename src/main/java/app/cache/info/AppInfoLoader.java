package app.cache.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import app.download.task.AppRecord;
import app.download.task.TaskPrefs;

/**
 * The stored update offer of a package, with the version of it that is installed.
 */
public final class AppInfoLoader {
    private AppInfoLoader() {
    }

    /** Null when no offer is stored for the package. */
    public static Pair<AppInfo, AppRecord> load(Context context, String packageName) {
        AppRecord record = TaskPrefs.readRecord(context, packageName);
        if (record.status == -1) {
            return null;
        }
        PackageInfo installed = null;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        return new Pair<>(new AppInfo(record, installed), record);
    }
}
