package app.adid.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the app holds a permission.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * {@link PackageManager#PERMISSION_GRANTED} (0) when the permission is held, else
     * {@link PackageManager#PERMISSION_DENIED}.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
