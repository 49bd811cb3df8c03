// Stand-in for the closed server-address SDK (app.config): it keeps the class that names the
// addresses and asks no server.
package app.config;

import android.app.Application;

public final class Bootstrap {
    public static volatile Class<?> urls;

    private Bootstrap() {
    }

    public static void init(Application application, Class<?> urlClass) {
        urls = urlClass;
    }

    /**
     * Whether the device SDK's root check reports the result of each of its methods (then all of
     * them run); off unless the remote config turns it on (key name a guess: nothing names it).
     */
    public static boolean isRootCheckEnabled() {
        return app.settings.store.AssetHelper.getInt("device_root_check_report", 0) == 1;
    }
}
