package app.settings.store;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.context.core.AppContextHolder;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import lib.asset.sync.CloudFileCallback;
import sdk.cloud.core.CloudFileManager;
import sdk.config.api.ConfigListener;

/**
 * The app's remote settings as its pages read them: single values by key, values of a named
 * ".prop" file, and whole config files. Values come from {@link CloudConfig}, files from
 * {@link AppFileStore} (a downloaded copy, else the bundled one); every read falls back to the
 * caller's default.
 */
public final class AssetHelper {

    public static final AssetHelper INSTANCE = new AssetHelper();
    public static final AssetHelper instance = INSTANCE;
    public static final AssetHelper config = INSTANCE;
    public static final AssetHelper assets = INSTANCE;

    private AssetHelper() {
    }

    /**
     * Told whether the remote settings loaded; the privacy-gated init hands one in.
     */
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private volatile long timeoutMillis;
    private volatile Callback callback;

    /** How long a download of the remote settings may take. */
    public void setTimeout(long millis) {
        this.timeoutMillis = millis;
    }

    /** Who is told whether the remote settings loaded. */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The cloud-file SDK's settings (SdkInitializer.setupCloudSync: thirteen values, all hidden
     * strings), kept as given; the SDK is a stand-in, so no cloud file is fetched with them.
     */
    private volatile String[] cloudSettings = new String[0];
    private volatile CloudFileCallback cloudFileCallback;
    private volatile ConfigListener configListener;
    private final List<CloudFileManager.FileListener> fileListeners = new CopyOnWriteArrayList<>();

    public void configure(String... settings) {
        this.cloudSettings = settings.clone();
    }

    /** Who is told of an updated cloud file. */
    public void register(CloudFileManager.FileListener listener) {
        fileListeners.add(listener);
    }

    /** Who is told whether a config fetch went through. */
    public void setListener(ConfigListener listener) {
        this.configListener = listener;
    }

    /** Where the cloud file is kept and fetched from. */
    public void setCallback(CloudFileCallback callback) {
        this.cloudFileCallback = callback;
    }

    public static int getInt(String key, int defaultValue) {
        return CloudConfig.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return CloudConfig.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return CloudConfig.getString(key, defaultValue);
    }

    public static int getIntOr(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static long getLongOr(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static String getStringOr(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static int getInt(String file, String key, int defaultValue) {
        return CloudConfig.getIntProperty(file, key, defaultValue);
    }

    public static long getLong(String file, String key, long defaultValue) {
        return CloudConfig.getLongProperty(file, key, defaultValue);
    }

    public static String getString(String file, String key, String defaultValue) {
        return CloudConfig.lookupProperty(file, key, defaultValue);
    }

    public static String readProp(String file, String key, String defaultValue) {
        return getString(file, key, defaultValue);
    }

    public static String readProperty(String file, String key, String defaultValue) {
        return getString(file, key, defaultValue);
    }

    public static String getProp(String file, String key, String defaultValue) {
        return getString(file, key, defaultValue);
    }

    public static String getProperty(String file, String key, String defaultValue) {
        return getString(file, key, defaultValue);
    }

    /**
     * The number in the text, or the default when the text is not a whole number.
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The config file of that name, the downloaded copy or else the bundled one; null when
     * neither can be opened.
     */
    public static InputStream open(String fileName) {
        return AppFileStore.openStream(AppContextHolder.getContext(), fileName);
    }

    public static InputStream openStream(String fileName) {
        return open(fileName);
    }

    public static InputStream openAsset(String fileName) {
        return open(fileName);
    }

    /**
     * Where the downloaded copy of the config file of that name is kept.
     */
    public static File getFile(String fileName) {
        return AppFileStore.getFile(AppContextHolder.getContext(), fileName);
    }
}
