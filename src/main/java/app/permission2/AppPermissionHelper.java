/*
 * Checks whether the app holds Android permissions and, when storage or camera access is missing,
 * opens PermissionActivity to ask for it. Most checks go through the static hasPermission, which
 * uses PermissionChecker for apps targeting below API 23 and RuntimePermissionHelper otherwise.
 * lacksCameraPermission skips that split. The request methods return true only when they launched
 * the activity, and false when everything was already granted.
 */
package app.permission2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.core.content.PermissionChecker;

import norvenix.PermissionActivity;

import base.reflect.helper.RuntimePermissionHelper;
import base.reflect.helper.PermissionStatus;

public class AppPermissionHelper {

    /**
     * Static and unsynchronized, so the instance methods call it while holding their own lock.
     * Only a grant yields true; any other result counts as missing.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = false;
        // Apps targeting below API 23 do not get runtime permission prompts, so this branch only
        // reads the current state for the Binder calling pid and uid and this package.
        if (context.getApplicationInfo().targetSdkVersion < 23) {
            hasPermission = PermissionChecker.checkPermission(context, permission
                    , Binder.getCallingPid(), Binder.getCallingUid(), context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            PermissionStatus pageResult = RuntimePermissionHelper.permissions(context).request(permission);
            hasPermission = PermissionStatus.GRANTED == pageResult;
        }
        return hasPermission;
    }

    /**
     * Always asks RuntimePermissionHelper, whatever the target SDK. It returns true for every
     * status other than GRANTED.
     */
    public synchronized boolean lacksCameraPermission(Context context) {
        PermissionStatus pageResult = RuntimePermissionHelper.permissions(context).request(Manifest.permission.CAMERA);
        return PermissionStatus.GRANTED != pageResult;
    }

    /**
     * A return of true means a request screen was started, not that access was granted. A return
     * of false means storage was already held and nothing was launched.
     */
    public synchronized boolean requestStoragePermission(Activity activity, String sourceType, boolean isAlertConfigurable) {
        boolean hasStoragePermission = hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            return false;
        }
        PermissionActivity.launch(activity, 0, sourceType, isAlertConfigurable);
        return true;
    }

    public synchronized boolean lacksStoragePermission(Context activity) {
        return !hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Follows the same flow as requestStoragePermission, but passes 3 instead of 0 to
     * PermissionActivity.launch.
     */
    public synchronized boolean requestStorageWithType(Activity activity, String sourceType, boolean isAlertConfigurable) {
        boolean hasStoragePermission = hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            return false;
        }
        PermissionActivity.launch(activity, 3, sourceType, isAlertConfigurable);
        return true;
    }

    /**
     * Returns the same permission string that the storage methods check.
     */
    public String storagePermission() {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * Passes true as the alert flag. The nested synchronized call re-enters the same lock.
     */
    public synchronized boolean requestMedia(Activity activity, String sourceType) {
        return requestMediaWithRationale(activity,sourceType,true);
    }

    /**
     * If either permission is missing, one launch with 1 covers both. For example, camera granted
     * and storage denied gives a launch and true.
     */
    public synchronized boolean requestMediaWithRationale(Activity activity, String sourceType, boolean isAlertRemind) {
        boolean hasCameraPermission = hasPermission(activity, Manifest.permission.CAMERA);

        // Runs even when camera is denied, because the two checks are separate statements.
        boolean hasStoragePermission = hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCameraPermission && hasStoragePermission) {
            return false;
        }
        PermissionActivity.launch(activity, 1, sourceType, isAlertRemind);
        return true;
    }
}
