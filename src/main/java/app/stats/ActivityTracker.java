package app.stats;

import java.util.Collections;
import java.util.List;

/**
 * The config values and config files that the config server has sent to this device.
 * <p>
 * The sync with the config server and the database that keeps its values (StatsStore,
 * UpdateHandler) are not in the build yet, so nothing has been received: the store is empty,
 * holds no value and lists no file. {@link CloudConfig} then answers from its cache and from the
 * config files that {@link AppFileStore} opens.
 */
public final class ActivityTracker {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {
    }

    /**
     * Whether no config value has been received yet.
     */
    public static boolean isEmpty() {
        return true;
    }

    /**
     * The received value of the key, or null.
     */
    public static String lookup(String key) {
        return null;
    }

    /**
     * The names of the received config files.
     */
    public static List<String> getAllKeys() {
        return Collections.emptyList();
    }
}
