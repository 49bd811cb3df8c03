package app.common.core.base.shared.holder;

import android.app.Application;

/**
 * Keeps the application for the shared modules, set once at the start.
 */
public final class ApplicationHolder {

    private static Application application;

    private ApplicationHolder() {
    }

    public static void init(Application app) {
        application = app;
    }
}
