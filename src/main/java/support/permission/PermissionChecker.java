package support.permission;

import android.os.Build;

/**
 * Whether a screen can ask for a permission at run time (Android 6 and later); before that the
 * permissions are granted at install and a missing one can only be given in the settings.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean canRequest() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
