package app.beauty.core.media.util;

import android.os.Build;

/**
 * What the device's Android version lets the file code use.
 */
public final class FeatureFlags {

    /**
     * Files on the SD card are written through the document tree the user granted (Android 5.0
     * and later).
     */
    public static final boolean scopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * The media store keeps an image's width and height (Android 4.1 and later).
     */
    public static final boolean dimensionMetadata = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    private FeatureFlags() {
    }
}
