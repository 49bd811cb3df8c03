package app.platform.context;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

/**
 * The application context, for code that has no context of its own at hand.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return CameraApp.getGlobalContext();
    }
}
