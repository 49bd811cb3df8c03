package com.base.common.ui.screen;

import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import app.context.core.AppContextHolder;

/**
 * Screen facts the wallpaper preview asks for.
 */
public final class ScreenRotation {
    private ScreenRotation() {
    }

    /**
     * Whether the screen is turned away from its natural orientation, so that what is drawn for
     * the natural one shows rotated (a guess from the name: nothing in the tree says which
     * devices the wallpaper preview turns its guide for).
     */
    public static boolean needsRotation() {
        Context context = AppContextHolder.getContext();
        WindowManager windowManager = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
        return display != null && display.getRotation() != Surface.ROTATION_0;
    }
}
