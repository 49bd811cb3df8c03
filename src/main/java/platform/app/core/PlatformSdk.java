package platform.app.core;

import android.app.Application;

import app.cache.CrashHandler;
import app.core.AppConfig;

/** Entry of the crash handling: installs it for the app and reports errors the app survives. */
public final class PlatformSdk {

    private PlatformSdk() {
    }

    public static void init(Application application, AppConfig config) {
        CrashHandler.installIfEnabled(config);
    }

    public static void reportCrash(Throwable throwable) {
        if (CrashHandler.instance != null) {
            CrashHandler.reportThrowable(throwable);
        }
    }
}
