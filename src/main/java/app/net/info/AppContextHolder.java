package app.net.info;

import android.app.Application;
import android.content.Context;

import com.bramerel.edit.free.CameraApp;

/**
 * Whether the application has been created, so that its context can be had.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static boolean isInitialized() {
        try {
            return CameraApp.getContext() != null;
        } catch (IllegalStateException notCreated) {
            return false;
        }
    }

    public static Application getDelegate() {
        return CameraApp.getInstance();
    }

    public static Context getContext() {
        return CameraApp.getContext();
    }
}
