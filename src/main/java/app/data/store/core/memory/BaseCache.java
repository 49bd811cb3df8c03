package app.data.store.core.memory;

import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

import app.download.entry.ConfigRecord;

import app.cache.data.net.LoadRequest;

import app.common.util.StringDecoder;

/**
 * Base class for in-memory config cache.
 * Uses LruCache to manage ConfigRecords by key.
 * Collects the cached ConfigRecords requested by a LoadRequest.
 */
public abstract class BaseCache {

    /**
     * LRU cache of ConfigRecords indexed by key.
     * Each entry's size is the current number of entries in the cache.
     */
    public final LruCache<String, ConfigRecord> cache = new LruCache<String, ConfigRecord>(32) {
        @Override
        public int sizeOf(String key, ConfigRecord value) {
            return BaseCache.getCache(BaseCache.this).size();
        }
    };

    public static LruCache getCache(BaseCache baseCache) {
        return baseCache.cache;
    }

    public final void fillRecord(LoadRequest loadRequest, ConfigRecord configRecord) {
        configRecord.setBody(loadRequest.getLastUrl());
        configRecord.setLabel(StringDecoder.decode(""));
    }

    public void putValid(Map<String, ConfigRecord> map) {
        for (String key : map.keySet()) {
            ConfigRecord value = map.get(key);
            if (value != null && value.getTtl() > 0 && value.getGroups() != null && !value.getGroups().isEmpty()) {
                this.cache.put(key, value);
            }
        }
    }

    // Collects the cached records for the request's keys; invalid records are dropped or marked stale
    public Map<String, ConfigRecord> collectUpdates(LoadRequest loadRequest) {
        HashMap<String, ConfigRecord> hashMap = new HashMap<>();
        for (String key : loadRequest.getUrls()) {
            ConfigRecord configRecord = this.cache.get(key);
            if (configRecord == null) {
                this.cache.remove(key);
            } else if (!handleInvalid(key, configRecord, loadRequest)) {
                fillRecord(loadRequest, configRecord);
                hashMap.put(key, configRecord);
            }
        }
        return hashMap;
    }

    public final boolean handleInvalid(String str, ConfigRecord configRecord, LoadRequest loadRequest) {
        if (!configRecord.isValid()) {
            if (loadRequest.reload) {
                this.cache.remove(str);
                return true;
            }
            configRecord.markStale(true);
            loadRequest.setReload(true);
        }
        return false;
    }

    static {
        // 解码一个结果未被使用的字符串
        StringDecoder.decode("");
    }
}
