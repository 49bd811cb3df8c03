package app.ads.config;

import android.content.Context;

import java.util.List;

import app.common.util.StringDecoder;
import app.store.sync.CloudConfigStore;
import app.store.sync.prefs.UnregisteredConfig;

/**
 * The ad SDK's cloud ad config file. The listener set here hears when the cloud store has a new
 * copy of it; {@link #refresh} then drops the copy this object read before, so the next read takes
 * the new values.
 */
public class ConfigManager extends UnregisteredConfig {
    public static final String FILE_NAME;
    public static volatile ConfigManager instance;
    public static CloudConfigStore.CloudFileListener listener;

    static {
        FILE_NAME = StringDecoder.decode("");
    }

    public ConfigManager(Context context) {
        super(context, FILE_NAME);
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** One listener at a time: a new one replaces the one set before. */
    public static synchronized void setListener(CloudConfigStore.CloudFileListener cloudFileListener) {
        List<CloudConfigStore.CloudFileListener> listeners = CloudConfigStore.fileListeners.get(FILE_NAME);
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
        listener = cloudFileListener;
        CloudConfigStore.addFileListener(cloudFileListener, FILE_NAME);
    }

    /** The priority the cloud file gives an ad id within a slot; 0 when it gives none. */
    public int getPriority(String slot, String adId) {
        return getInt(slot + '_' + adId, 0);
    }

    public void refresh() {
        properties = null;
    }
}
