/*
 * Serves config values from two layers. Single string keys are cached in an LruCache and filled on
 * a miss from SyncedConfigStore. Keys inside ".prop" files are read from Properties that are
 * loaded through AppFileStore and cached per file. Each layer keeps a set of misses (missingKeys,
 * missingFiles), so a repeated miss returns the caller's default without another lookup. Key reads
 * and file reads are counted by UsageReportHandler instances, which batch the counts on the main
 * looper and pass them to SessionCacheStore.
 */
package app.stats;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.context.core.AppContextHolder;
import app.cloud.sync.SessionCacheStore;

/**
 * 缓存选项
 */
public final class CloudConfig {

    /**
     * 单例对象
     */
    public static final CloudConfig instance = new CloudConfig();

    /**
     * Holds at most 500 key/value pairs, because each entry has the default size of 1. An evicted
     * key is fetched again on its next read.
     */
    public static final LruCache<String, String> cache = new LruCache<>(500);

    /**
     * Size here is the number of properties in a file, so 500 bounds the total properties cached
     * across all files. A file with more than 500 properties is evicted as soon as it is put, so
     * it is loaded from storage on each lookup.
     */
    public static final LruCache<String, Properties> propertiesCache = new LruCache<String, Properties>(500) {

        @Override
        protected int sizeOf(String key, Properties value) {
            return value.size();
        }
    };

    /**
     * Cache of missing string keys. Only fetchRemote adds to it, and each bulk update method
     * clears the keys it touches.
     */
    public static final CopyOnWriteArraySet<String> missingKeys = new CopyOnWriteArraySet<>();

    /**
     * Files whose load failed. Nothing in this class removes entries, so such a file keeps
     * answering with defaults even after cacheProperties loads it.
     */
    public static final HashSet<String> missingFiles = new HashSet<>();

    /**
     * Counts key reads from getString and sends each batch to SessionCacheStore.recordUsage. The
     * reporter below counts file reads and sends its batches to saveUsage.
     */
    public static final UsageReportHandler keyUsage = new UsageReportHandler() {

        @Override
        public void flushUsage(HashMap<String, Integer> usage) {
            SessionCacheStore.recordUsage(usage);
        }
    };

    public static final UsageReportHandler reporter = new UsageReportHandler() {

        @Override
        public void flushUsage(HashMap<String, Integer> usage) {
            SessionCacheStore.saveUsage(usage);
        }
    };


    /**
     * Only refreshes keys that are already cached. For {a=1, b=2} with only a cached, a becomes 1
     * and b stays uncached. Both leave missingKeys, so b is fetched on its next read.
     */
    public static void updateStrings(Map<String, String> map) {
        Map<String, String> snapshot = cache.snapshot();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (snapshot.containsKey(key)) {
                cache.put(key, value);
            }
            missingKeys.remove(key);
        }
    }

    public static void putStrings(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            cache.put(key, value);
            missingKeys.remove(key);
        }
    }

    public static void removeKeys(Set<String> set) {
        for (String key : set) {
            cache.remove(key);
            missingKeys.remove(key);
        }
    }


    @SuppressWarnings("unused")
    public static String getString(String key, String def) {
        // This check runs before the empty-key check. A key already known to be missing returns
        // def and is not counted as usage.
        if (missingKeys.contains(key)) {
            return def;
        }
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        String value = cache.get(key);
        if (value == null) {
            value = fetchRemote(key);
            if (value != null) {
                cache.put(key, value);
            }
        }
        // Usage is recorded for every non-empty key not already known to be missing, including
        // reads that end in def.
        keyUsage.record(key);
        return value != null ? value : def;
    }

    @SuppressWarnings("unused")
    public static int getInt(String key, int def) {
        try {
            // A missing key comes back as String.valueOf(def), so it parses back to def. A
            // non-numeric value such as "abc" makes parseInt throw, which also yields def.
            String value = getString(key, String.valueOf(def));
            if (TextUtils.isEmpty(value)) {
                return def;
            }
            return value != null ? Integer.parseInt(value) : def;
        } catch (Exception ignored) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        try {
            String value = getString(key, String.valueOf(def));
            // No empty check is needed here, because Long.parseLong("") throws and the catch
            // returns def.
            return value != null ? Long.parseLong(value) : def;
        } catch (Exception ignored) {
            return def;
        }
    }

    public static String fetchRemote(String key) {
        // A miss is cached only after the tracker lookup also fails; while the tracker holds no
        // values at all, no key is added to missingKeys.
        if (SyncedConfigStore.INSTANCE.isEmpty()) {
            return null;
        }
        String result = SyncedConfigStore.INSTANCE.lookup(key);
        if (result != null) {
            return result;
        }
        missingKeys.add(key);
        return null;
    }

    public static long getLongProperty(String file, String key, long def) {
        // lookupProperty falls back to the string form of def, so an absent key parses back to
        // def. Only a present, non-numeric value reaches the catch.
        String value = lookupProperty(file, key, String.valueOf(def));
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    @SuppressWarnings("WeakerAccess")
    public static int getIntProperty(String file, String key, int def) {
        String value = lookupProperty(file, key, String.valueOf(def));
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public static String lookupProperty(String file, String key, String def) {
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        // Only names ending in ".prop" (case-sensitive) are looked up. Any other name returns def
        // without touching the caches or the usage counts.
        if (!StringsKt.endsWith(file, ".prop", false)) {
            return def;
        }
        //配置文件不存在
        if (missingFiles.contains(file)) {
            return def;
        }
        if (TextUtils.isEmpty(file)) {
            return def;
        }
        // A cache hit skips storage. A miss loads the file once and caches it; an empty file still
        // yields a non-null Properties, which is cached.
        Properties properties = propertiesCache.get(file);
        if (properties == null) {
            //从文件中读取
            properties = loadProperties(file);
            if (properties != null) {
                propertiesCache.put(file, properties);
            }
        }
        if (properties != null) {
            reporter.record(file);
            return properties.getProperty(key, def);
        } else {
            // A failed load is remembered, so later lookups of this file return def before
            // reaching the cache or storage.
            missingFiles.add(file);
        }
        return def;
    }


    /**
     * Counts string occurrences and flushes them on the main looper. Each subclass decides where a
     * batch goes by implementing flushUsage.
     */
    public static abstract class UsageReportHandler extends Handler {

        /**
         * Five minutes (300000 ms) of quiet after the last record must pass before a batch is
         * flushed.
         */
        public static final long FLUSH_DELAY_MS = 5 * 60000L;
        private static final int FLUSH_COUNT = 50;
        static final int MSG_FLUSH = 1 << 1;

        /**
         * Per-key counts, shared between record calls on any thread and the flush on the main
         * thread.
         */
        public final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

        public UsageReportHandler() {
            super(Looper.getMainLooper());
        }

        public abstract void flushUsage(HashMap<String, Integer> usage);

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Each count is removed from the map as it is copied, so records made during the
            // flush are kept for the next one.
            if (msg.what == MSG_FLUSH && !counts.isEmpty()) {
                HashMap<String, Integer> copy = new HashMap<>();
                for (String key : counts.keySet()) {
                    Integer value = counts.remove(key);
                    if (value != null) {
                        copy.put(key, value);
                    }
                }
                flushUsage(copy);
            }
        }

        public final void record(String key) {
            // The increment retries until putIfAbsent or replace succeeds, so concurrent records
            // of the same key are not lost.
            Integer value;
            do {
                value = counts.get(key);
            } while (value == null ? counts.putIfAbsent(key, 1) != null
                    : !counts.replace(key, value, value + 1));
            //超过缓存的数量, 立即保存
            if (counts.size() >= FLUSH_COUNT) {
                // With 50 or more distinct keys pending, the delayed flush is replaced by one at
                // the front of the queue, so it runs next on the main thread.
                removeMessages(MSG_FLUSH);
                sendMessageAtFrontOfQueue(obtainMessage(MSG_FLUSH));
            } else {
                //等待一段时间后保存
                removeMessages(MSG_FLUSH);
                // Each record reschedules the flush. Below 50 keys, a batch goes out only after
                // five minutes with no records, so steady reads keep pushing it back.
                sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY_MS);
            }
        }
    }

    //加载配置文件
    public static Properties loadProperties(String file) {
        // Returns null when no context is set, when AppFileStore has no stream for the name, or
        // when reading throws.
        Context context = AppContextHolder.getContext();
        try {
            if (context == null) {
                return null;
            }
            InputStream is = AppFileStore.INSTANCE.openStream(context, file);
            if (is == null) {
                return null;
            }
            Properties properties = new Properties();
            UnicodeInputStream reader = new UnicodeInputStream(is);
            try {
                reader.skipBom();
                // Reading through a UTF-8 reader after skipBom lets the file hold UTF-8 text.
                // Properties.load on a raw stream would read it as ISO-8859-1.
                properties.load(new InputStreamReader(reader, "utf8"));
            } finally {
                // The reader is closed on every path; any failure returns null and
                // lookupProperty then marks the file missing.
                reader.close();
            }
            return properties;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Works like putStrings for CacheEntry lists: each value is cached and its key is removed from
     * missingKeys, so it can be looked up again.
     */
    public static void putEntries(List<CacheEntry> entries) {
        for (CacheEntry entry : entries) {
            cache.put(entry.key, entry.value);
            missingKeys.remove(entry.key);
        }
    }

    public static void removeEntries(ArrayList<CacheEntry> removed) {
        for (CacheEntry entry : removed) {
            cache.remove(entry.key);
            missingKeys.remove(entry.key);
        }
    }


    /**
     * Treats every key known to SyncedConfigStore as a file name and loads it eagerly into
     * propertiesCache.
     */
    public static void reloadAll() {
        for (String key : SyncedConfigStore.INSTANCE.getAllKeys()) {
            cacheProperties(key);
        }
    }

    /**
     * Unlike lookupProperty, this skips the ".prop" check and ignores missingFiles. A failed load
     * leaves any cached Properties for that file in place.
     */
    public static void cacheProperties(String file) {
        // 加载到缓存中
        Properties properties = loadProperties(file);
        if (properties != null) {
            propertiesCache.put(file, properties);
        }
    }
}
