package app.camera.util;

import android.os.Build;

/**
 * Platform features that CameraUtil uses only where the running version has them.
 */
public final class FeatureFlags {
    /** DevicePolicyManager.getCameraDisabled, API 14. */
    public static final boolean checkDevicePolicy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    /** ActivityManager.MemoryInfo.totalMem, API 16. */
    public static final boolean readMemoryInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    /** StorageManager.getVolumePaths and getVolumeState, read by reflection, API 14. */
    public static final boolean storageVolumesAccessible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    private FeatureFlags() {
    }

    /** Environment.isExternalStorageRemovable(File), API 21. */
    public static boolean hasRemovableStorageApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
