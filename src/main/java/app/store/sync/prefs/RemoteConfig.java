package app.store.sync.prefs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import app.store.sync.CloudConfigStore;
import app.common.util.StringDecoder;

/**
 * RemoteConfig - Remote configuration management.
 *
 * Values are read from local properties when set, otherwise from the
 * cloud values held by {@link CloudConfigStore}.
 *
 * @see CloudConfigStore
 */
@Deprecated
public class RemoteConfig implements CloudConfigStore.CloudFileListener {

    public String fileName;
    public Properties properties;

    static {
        // Decoded at class load; the result is not used
        StringDecoder.decode("IwtKPA4xGFYl");
    }

    /**
     * Callback for remote configuration updates.
     *
     * @param fileName The file that was updated
     */
    @Override
    public void onCloudFileUpdated(String fileName) {
        // The callback may arrive on any thread; posting to the main looper means onConfigUpdated
        // always runs on the UI thread, after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onConfigUpdated();
            }
        });
    }

    /**
     * Override to react to cloud updates; the base implementation does nothing.
     */
    @Deprecated
    public void onConfigUpdated() {
    }

    /**
     * Creates a new remote configuration instance.
     *
     * @param context        Application context
     * @param fileName       Configuration file name
     * @param fallbackFile   Unused
     * @param isPublic       Unused
     * @param useQueryString Whether to register this configuration with the CloudConfigStore
     */
    public RemoteConfig(final Context context, String fileName, String fallbackFile,
                        boolean isPublic, boolean useQueryString) {
        // The returned application context is discarded; the context is not kept by this object.
        context.getApplicationContext();

        this.fileName = fileName;

        // Register configuration with the CloudConfigStore
        if (useQueryString) {
            // Only registered instances are tied to the CloudConfigStore by file name;
            // unregistered ones still read cloud values through getString.
            CloudConfigStore.registerConfig(this, fileName);
        }
    }

    public RemoteConfig(Context context, String fileName, String fallbackFile, boolean isPublic) {
        // Defaults to registering with the CloudConfigStore.
        this(context, fileName, fallbackFile, isPublic, true);
    }

    /**
     * Retrieves an integer value with default fallback.
     *
     * @param key          Configuration key
     * @param defaultValue Default value
     * @return Retrieved or default value
     */
    public int getInt(String key, int defaultValue) {
        try {
            // The default is passed through as text so a missing key parses back to the same
            // number; a present but non-numeric value falls back to the default via the catch.
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Retrieves a string value with default fallback.
     *
     * @param key          Configuration key
     * @param defaultValue Default value
     * @return Retrieved or default value
     */
    public String getString(String key, String defaultValue) {
        // A non-null properties object wins for every key, even absent ones: a missing key then
        // yields the default and the cloud value is never consulted.
        if (this.properties != null) {
            return this.properties.getProperty(key, defaultValue);
        }
        return CloudConfigStore.getCloudValue(this.fileName, key, defaultValue);
    }

    /**
     * Retrieves a long value with default fallback.
     *
     * @param key          Configuration key
     * @param defaultValue Default value
     * @return Retrieved or default value
     */
    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Retrieves a float value with default fallback.
     *
     * @param key          Configuration key
     * @param defaultValue Default value
     * @return Retrieved or default value
     */
    public float getFloat(String key, float defaultValue) {
        try {
            // Float.parseFloat accepts forms such as "NaN" or "1e3", so those values are returned
            // rather than the default.
            return Float.parseFloat(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Has no effect; registration happens in the constructor instead.
     */
    @Deprecated
    public static void register(String fileName, RemoteConfig config) {
    }
}
