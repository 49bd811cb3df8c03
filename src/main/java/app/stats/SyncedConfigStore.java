package app.stats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The config values and config files that the config server has sent to this device, as the stats
 * database ({@link StatsStore}) keeps them.
 * <p>
 * The sync with the config server (UpdateHandler and its gates) fills the database; until an
 * answer came, {@link CloudConfig} answers from its cache and from the config files that
 * {@link AppFileStore} opens.
 */
public final class SyncedConfigStore {

    public static final SyncedConfigStore INSTANCE = new SyncedConfigStore();

    private SyncedConfigStore() {
    }

    /**
     * The app was upgraded: the stored versions of values and files and the modules' sent times go
     * back to 0, so the next sync asks the server for all of them again.
     */
    public static void reset() {
        StatsStore.resetVersionCodes();
        StatsStore.resetLastSent();
    }

    /** How many config values are stored. */
    public static int count() {
        return StatsStore.countValues();
    }

    /** Too many values are stored: those of the stored module are dropped (a guess). */
    public static void flush() {
        StatsStore.deleteModule();
    }

    /**
     * The broadcast names a package (extra "ens"): it is dropped from the promoted apps (a guess:
     * the only store by package name).
     */
    public static void handle(String name) {
        StatsStore.deletePackage(name);
    }

    /**
     * The config files still to download (listed, not yet on the device).
     */
    public static List<DownloadInfo> getPendingDownloads() {
        List<DownloadInfo> pending = StatsStore.getPending();
        return pending != null ? pending : new ArrayList<>();
    }

    /**
     * The download of the file has ended: its state (done or failed) is kept.
     */
    public static void remove(DownloadInfo download) {
        StatsStore.updateDownload(download);
    }

    /**
     * The files are on the device already: they are marked done.
     */
    public static void removeAll(Collection<DownloadInfo> downloads) {
        StatsStore.updateDownloadStatus(new ArrayList<>(downloads));
    }

    /** The modules of a sync answer, with their revisions: stored. */
    public static void setModules(List<ModuleRecord> modules) {
        StatsStore.saveModules(modules);
    }

    /** The values a sync answer updates: stored. */
    public static void setUpdated(List<CacheEntry> entries) {
        StatsStore.saveCacheEntries(entries);
    }

    /** The values a sync answer removes: deleted, and dropped from the config cache. */
    public static void setRemoved(ArrayList<CacheEntry> entries) {
        StatsStore.updateCacheEntries(entries);
        CloudConfig.removeEntries(entries);
    }

    /**
     * Whether no config value has been received yet.
     */
    public static boolean isEmpty() {
        return StatsStore.countValues() == 0;
    }

    /**
     * The received value of the key, or null.
     */
    public static String lookup(String key) {
        return StatsStore.getValue(key);
    }

    /**
     * The experiments the database holds (ExperimentManager's source).
     */
    public static ArrayList<ReportKey> fetchExperiments() {
        return new ArrayList<>(StatsStore.getReportKeys());
    }

    /**
     * Whether the merged experiment list holds any experiment (ExperimentManager then marks them
     * all as waiting for their begin; guess from the name).
     */
    public static boolean hasItems(List<ReportKey> experiments) {
        return experiments != null && !experiments.isEmpty();
    }

    /**
     * The names of the received (downloaded) config files.
     */
    public static List<String> getAllKeys() {
        List<DownloadInfo> downloads = StatsStore.getDownloads();
        if (downloads == null) {
            return Collections.emptyList();
        }
        List<String> names = new ArrayList<>();
        for (DownloadInfo download : downloads) {
            if (download.status == 64) {
                names.add(download.fileName);
            }
        }
        return names;
    }
}
