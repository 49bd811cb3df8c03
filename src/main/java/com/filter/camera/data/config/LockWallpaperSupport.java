package com.filter.camera.data.config;

import android.os.Build;

/**
 * Wallpaper settings of the app. {@link #isEnabled()}: a picture handed over in memory is refitted
 * to the screen before it becomes the lock screen wallpaper, which exists as a separate target
 * from Android N on.
 */
public final class LockWallpaperSupport {

    private LockWallpaperSupport() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
