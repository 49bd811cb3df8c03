package adsdk.support.env;

import android.content.Context;

/**
 * The ad SDK's environment: the application context it was started with
 * ({@link adsdk.mediation.request.core.AppInitializer}). Its cloud file listeners are those of the
 * cloud config store ({@link app.store.sync.CloudConfigStore}).
 */
public final class AppContextHolder {

    /** Told when the cloud store has a new copy of a config file. */
    public interface CloudFileListener extends app.store.sync.CloudConfigStore.CloudFileListener {
    }

    public static volatile Context context;

    private AppContextHolder() {
    }

    /** The application context, or null before the SDK is started. */
    public static Context getContext() {
        return context;
    }
}
