package app.image.glide;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for runtime permissions; the answer comes back to the activity's
 * onRequestPermissionsResult under the request code.
 */
public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * Asks for the permission unless it is granted already.
     */
    public void requestPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        launchPermissionRequest(activity, permission, requestCode);
    }

    /**
     * Asks for the permission whether or not it is granted.
     */
    public void launchPermissionRequest(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** The permission a screen last said it will ask for again; "" when none in particular. */
    public String pendingRequest;

    /**
     * Notes that the activity will ask again (the music finish page's "again" button); nothing is
     * asked now.
     */
    public void recordRequest(Activity activity, String permission) {
        pendingRequest = permission;
    }
}
