package base.app.context;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

/**
 * The application context.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return CameraApp.getGlobalContext();
    }
}
