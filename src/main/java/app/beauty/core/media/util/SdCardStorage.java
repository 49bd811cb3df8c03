package app.beauty.core.media.util;

import android.os.StatFs;

/**
 * The root folder of the SD card that photos may be saved to. It stays null, and photos go to
 * the device's own camera folder, until a root is set.
 */
public final class SdCardStorage {

    public static String storageRoot;

    private SdCardStorage() {
    }

    /**
     * Bytes free for the app on the volume that holds the path; 0 when it cannot be read.
     */
    public static long getUsableBytes(String path) {
        try {
            return new StatFs(path).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }
}
