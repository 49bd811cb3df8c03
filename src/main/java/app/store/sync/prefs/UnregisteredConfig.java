package app.store.sync.prefs;

import android.content.Context;

/**
 * UnregisteredConfig - Unregistered remote configuration.
 * Provides cloud-based configuration capabilities without registration.
 */
@Deprecated
public class UnregisteredConfig extends RemoteConfig {
    /**
     * Creates a new unregistered configuration instance.
     *
     * @param context    Application context
     * @param fileName   Configuration file name
     */
    public UnregisteredConfig(Context context, String fileName) {
        // Passing false for useQueryString skips CloudConfigStore registration; values still
        // resolve through getString.
        super(context, fileName, null, false, false);
    }
}
