package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.cache.info.AppInfo;

/**
 * Names of apps as the user sees them.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * The label of the installed package, else the offer's title, else the file name.
     */
    public static CharSequence getDisplayName(Context context, String fileName, AppInfo info) {
        if (info != null && !TextUtils.isEmpty(info.packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo app = pm.getApplicationInfo(info.packageName, 0);
                return pm.getApplicationLabel(app);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (!TextUtils.isEmpty(info.title)) {
                return info.title;
            }
        }
        return fileName;
    }
}
