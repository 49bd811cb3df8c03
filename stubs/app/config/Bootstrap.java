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
}
