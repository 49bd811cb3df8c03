/*
 * Decides whether a permission prompt is requested automatically and schedules it. The flag starts
 * true and can be changed by setAutoRequest. isAutoRequest overrides it once from manifest
 * meta-data. requestPermissionDelayed, called directly or through init, calls
 * DeviceIdProvider.promptPermission(true) one second later on the UI thread, but only in the main
 * process and only when the flag is on.
 */
package app.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import bolts.Task;

import bolts.Continuation;

import app.adid.helper.ProcessNames;
import app.context.core.AppContextHolder;
import app.deviceid.DeviceIdProvider;

public class AdAutoPermissionHelper {

    public static boolean autoRequest = true;
    public static boolean checked;

    public static void setAutoRequest(boolean auto) {
        autoRequest = auto;
    }


    public static void init(boolean requestIfNeeded, boolean checkAdConfiguration, String app) {
        AdAutoPermissionHelper.requestPermissionDelayed(null);
    }


    // Reads the manifest meta-data override once.
    public static final boolean isAutoRequest() {
        // checked is set only after the lookup succeeds, so a NameNotFoundException leaves it
        // false and the next call reads the meta-data again. Once checked, later setAutoRequest
        // values are no longer overridden.
        if (!checked) {
            try {
                Context context = AppContextHolder.getContext();
                PackageInfo applicationInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle b = applicationInfo.applicationInfo.metaData;
                    if (b != null) {
                        // Using the current flag as the default leaves it unchanged when the key
                        // is absent.
                        boolean auto = b.getBoolean("Adjust.AutoRequestPermission", autoRequest);
                        if (auto != autoRequest) {
                            autoRequest = auto;
                        }
                    }
                }
                checked = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return autoRequest;
    }

    public static void requestPermissionDelayed(String customBank) {
        String curName = ProcessNames.current();
        // Matching the process name to the package name limits the prompt to the main process.
        if (curName.equalsIgnoreCase(AppContextHolder.getContext().getPackageName()) && isAutoRequest()) {
            Task.delay(1000).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    DeviceIdProvider.promptPermission(true);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }
}
