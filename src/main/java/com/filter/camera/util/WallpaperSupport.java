package com.filter.camera.util;

import android.app.WallpaperManager;

import com.bramerel.edit.free.CameraApp;

/**
 * Whether the app may set the wallpaper: the device supports wallpapers and no policy forbids
 * setting one.
 */
public final class WallpaperSupport {

    private WallpaperSupport() {
    }

    public static boolean canSetWallpaper() {
        WallpaperManager manager = WallpaperManager.getInstance(CameraApp.getContext());
        return manager.isWallpaperSupported() && manager.isSetWallpaperAllowed();
    }
}
