// Stand-in for the closed install-id SDK (app.store.id): it keeps the settings it was started
// with and records or sends nothing.
package app.store.id;

import android.app.Application;

public final class FirstRunRecorder {
    public static volatile StoreConfig config;

    private FirstRunRecorder() {
    }

    public static void record(Application application, StoreConfig storeConfig) {
        config = storeConfig;
    }
}
