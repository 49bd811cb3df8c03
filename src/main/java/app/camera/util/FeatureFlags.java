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

    /** Files are handed to other apps as content: URIs from API 24 on, where file: URIs are refused. */
    public static final boolean useFileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /** Below that, the media store's content: URI of the file (API 19 on), else its file: URI. */
    public static final boolean useMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /** Camera.AutoFocusMoveCallback (continuous focus reports its own moves), API 16. */
    public static final boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    private FeatureFlags() {
    }

    /** Environment.isExternalStorageRemovable(File), API 21. */
    public static boolean hasRemovableStorageApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
