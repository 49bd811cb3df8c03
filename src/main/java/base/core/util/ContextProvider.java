package base.core.util;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

/**
 * The application's context, for code that has no context of its own at hand.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return CameraApp.getContext();
    }

    public static Context getApplicationContext() {
        return CameraApp.getContext().getApplicationContext();
    }
}
