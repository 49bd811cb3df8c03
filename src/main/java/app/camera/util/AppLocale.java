package app.camera.util;

import java.util.Locale;

import com.bramerel.edit.free.CameraApp;

/**
 * The locale the app's resources are shown in (the first of the configuration's locales).
 */
final class AppLocale {
    private AppLocale() {
    }

    static Locale getLocale() {
        return CameraApp.getGlobalContext().getResources().getConfiguration().getLocales().get(0);
    }
}
