package app.context.core;

import android.app.Application;
import android.content.Context;

import com.bramerel.edit.free.CameraApp;

/**
 * The application's context, for code that has no context of its own at hand.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return CameraApp.getContext();
    }

    public static Context getAppContext() {
        return CameraApp.getContext();
    }

    public static Application getApplication() {
        return CameraApp.getInstance();
    }
}
