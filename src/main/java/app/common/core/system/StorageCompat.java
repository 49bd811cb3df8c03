package app.common.core.system;

import android.os.Build;
import android.os.Environment;

/**
 * Storage mode of the running system.
 */
public final class StorageCompat {
    private StorageCompat() {
    }

    /** True below Android 10, or when the app still runs with legacy (non-scoped) external storage. */
    public static boolean isLegacyStorage() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy();
    }
}
