package app.store.sync.prefs;

import android.content.Context;

/**
 * DefaultConfig - Default configuration implementation.
 * Provides cloud-based configuration capabilities with automatic registration.
 */
@Deprecated
public class DefaultConfig extends RemoteConfig {
    /**
     * Creates a new default configuration instance.
     *
     * @param context    Application context
     * @param fileName   Configuration file name
     */
    public DefaultConfig(Context context, String fileName) {
        // Delegates with registration enabled, so this instance is registered with the
        // AppContextHolder by the superclass constructor.
        super(context, fileName, null, true);
        // This call has no effect because RemoteConfig.register is empty.
        RemoteConfig.register(fileName, this);
    }

}
