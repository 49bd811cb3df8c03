package app.adid;

import android.os.Build;
import android.provider.Settings;

import com.bramerel.edit.free.CameraApp;

/**
 * SDK levels of the app and of the device it runs on.
 */
public final class DeviceSdkInfo {
    private DeviceSdkInfo() {
    }

    public static int getTargetSdk() {
        return CameraApp.getGlobalContext().getApplicationInfo().targetSdkVersion;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Key of this install's user, the device's Android id; empty when the device gives none. */
    public static String getUserKey() {
        String androidId = Settings.Secure.getString(CameraApp.getGlobalContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
