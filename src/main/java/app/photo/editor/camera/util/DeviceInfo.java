package app.photo.editor.camera.util;

import android.os.Build;

/**
 * What the running system offers.
 */
public final class DeviceInfo {

    /** Activity.isDestroyed() exists from API 17 on. */
    public static final boolean supportsIsDestroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    private DeviceInfo() {
    }
}
