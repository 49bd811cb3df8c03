package common.utils.view.helper;

import com.bramerel.edit.free.CameraApp;

/**
 * String resources resolved against the application context.
 */
public final class Strings {
    private Strings() {
    }

    public static String get(int stringRes) {
        return CameraApp.getGlobalContext().getString(stringRes);
    }
}
