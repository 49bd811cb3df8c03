package app.camera.lib.common.util;

import android.provider.Settings;

import com.bramerel.edit.free.CameraApp;

/**
 * Reads the device's Android id.
 */
public final class DeviceIdReader {

    private DeviceIdReader() {
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(CameraApp.getGlobalContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
