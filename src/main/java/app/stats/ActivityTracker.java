package app.stats;

import java.util.ArrayList;
import java.util.Collection;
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

    // config files the server listed that are not downloaded yet; none while the sync is out
    private static final List<DownloadInfo> pendingDownloads = new ArrayList<>();

    private ActivityTracker() {
    }

    /**
     * The config files still to download.
     */
    public static List<DownloadInfo> getPendingDownloads() {
        synchronized (pendingDownloads) {
            return new ArrayList<>(pendingDownloads);
        }
    }

    /**
     * Stops tracking the file: its download has ended (done or failed).
     */
    public static void remove(DownloadInfo download) {
        synchronized (pendingDownloads) {
            pendingDownloads.remove(download);
        }
    }

    /**
     * Stops tracking the files: they are on the device already.
     */
    public static void removeAll(Collection<DownloadInfo> downloads) {
        synchronized (pendingDownloads) {
            pendingDownloads.removeAll(downloads);
        }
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
