package app.common.core.ui.device;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import app.config.ConfigIds;

/** The device class of the app's screen, for layouts placed by device class. */
public final class DeviceClass {
    private DeviceClass() {
    }

    public static boolean isTablet() {
        return CameraApp.getGlobalContext().getResources().getBoolean(ConfigIds.o_isTablet);
    }

    /** A screen under 360 dp on its short side (the threshold is a guess: no caller tells it). */
    public static boolean isSmallScreen() {
        Context context = CameraApp.getGlobalContext();
        return context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }
}
