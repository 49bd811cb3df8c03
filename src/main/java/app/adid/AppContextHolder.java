package app.adid;

import android.os.Build;

import com.bramerel.edit.free.CameraApp;

/**
 * SDK levels of the app and of the device it runs on.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static int getTargetSdk() {
        return CameraApp.getGlobalContext().getApplicationInfo().targetSdkVersion;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
