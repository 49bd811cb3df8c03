package app.cache.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.adid.helper.AppIdUtil;

import app.common.util.StringDecoder;

import app.cache.core.AppContextHolder;

public final class LegacyPrefsMigrator {
    public void run() {
        if (!AppContextHolder.isInitialized()) return;
        // Legacy preferences are migrated only once; the flag marks that it happened.
        long flag = CacheManager.getLongEntry(StringDecoder.decode(""), 0L);
        if (flag != 0L) {
            syncState();
            return;
        }
        migrate();
        CacheManager.putLongEntry(StringDecoder.decode(""), 1L);
        syncState();
    }

    public final void migrate() {
        Context ctx = AppContextHolder.getContext();
        SharedPreferences legacyPrefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences legacyStore = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences legacyIdPrefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (legacyPrefs.getAll().isEmpty() && legacyStore.getAll().isEmpty() && legacyIdPrefs.getAll().isEmpty()) return;
        Set<String> cleanupKeys = new HashSet<>(10);

        String androidId = legacyPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(androidId)) {
            CacheManager.storeId(androidId);
            cleanupKeys.add(StringDecoder.decode(""));
        }

        String token = legacyIdPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(token)) {
            CacheManager.storeToken(token);
            cleanupKeys.add(StringDecoder.decode(""));
        }

        String appFlag = legacyPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(appFlag)) {
            CacheManager.putString(appFlag);
            cleanupKeys.add(StringDecoder.decode(""));
        }

        String origin = legacyIdPrefs.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(origin)) origin = legacyPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(origin)) {
            CacheManager.storeAndroidId(origin);
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
        }

        // The timestamps may live in one of several older stores; try them in turn.
        long running = legacyStore.getLong(StringDecoder.decode(""), 0L);
        long firstLaunch;
        long createTime;
        long lastLaunch;
        long prevLaunch;
        if (running != 0L) {
            createTime = legacyStore.getLong(StringDecoder.decode(""), 0L);
            lastLaunch = legacyStore.getLong(StringDecoder.decode(""), 0L);
            firstLaunch = legacyStore.getLong(StringDecoder.decode(""), 0L);
            prevLaunch = legacyStore.getLong(StringDecoder.decode(""), 0L);
        } else {
            running = legacyPrefs.getLong(StringDecoder.decode(""), 0L);
            if (running != 0L) {
                firstLaunch = System.currentTimeMillis();
                lastLaunch = legacyPrefs.getLong(StringDecoder.decode(""), 0L);
                createTime = running;
                prevLaunch = 0L;
            } else {
                running = legacyPrefs.getLong(StringDecoder.decode(""), 0L);
                if (running > 0L) {
                    firstLaunch = System.currentTimeMillis();
                    createTime = running;
                    lastLaunch = createTime;
                    prevLaunch = 0L;
                } else {
                    SharedPreferences olderStore = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                    String runningKey = StringDecoder.decode("");
                    lastLaunch = running;
                    running = olderStore.getLong(runningKey, 0L);
                    if (running != 0L) {
                        createTime = olderStore.getLong(StringDecoder.decode(""), running);
                        lastLaunch = olderStore.getLong(StringDecoder.decode(""), 0L);
                        firstLaunch = olderStore.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                        prevLaunch = olderStore.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                    } else {
                        firstLaunch = 0L;
                        createTime = 0L;
                        prevLaunch = 0L;
                    }
                }
            }
        }
        if (running != 0L) {
            CacheManager.putLongEntry(StringDecoder.decode(""), createTime);
            CacheManager.putLongEntry(StringDecoder.decode(""), running);
            CacheManager.putLongEntry(StringDecoder.decode(""), lastLaunch);
            CacheManager.putLongEntry(StringDecoder.decode(""), firstLaunch);
            CacheManager.putLongEntry(StringDecoder.decode(""), prevLaunch);

            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
        }

        String cached = legacyIdPrefs.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(cached)) cached = legacyPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(cached)) {
            CacheManager.addRecentItem(cached);
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
        }

        String itemsCsv = legacyStore.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(itemsCsv)) {
            String[] items = itemsCsv.split(StringDecoder.decode(""));
            for (String it : items) CacheManager.addRecentItem(it);
            cleanupKeys.add(StringDecoder.decode(""));
        }

        long storedValue = legacyStore.getLong(StringDecoder.decode(""), 0L);
        CacheManager.putLongEntry(StringDecoder.decode(""), storedValue);
        cleanupKeys.add(StringDecoder.decode(""));

        long offset = legacyStore.getLong(StringDecoder.decode(""), 0L);
        CacheManager.putLongEntry(StringDecoder.decode(""), offset);
        cleanupKeys.add(StringDecoder.decode(""));

        String token2 = legacyStore.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(token2)) {
            long dropTtl = legacyStore.getLong(StringDecoder.decode(""), 0L);
            long dropAt = legacyStore.getLong(StringDecoder.decode(""), 0L);
            long frozenAt = legacyStore.getLong(StringDecoder.decode(""), 0L);
            CacheManager.saveWindow(token2, dropTtl, dropAt);
            CacheManager.putLongEntry(StringDecoder.decode(""), frozenAt);
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
        }

        Set<String> devSet = legacyIdPrefs.getStringSet(StringDecoder.decode(""), null);
        if (devSet != null && !devSet.isEmpty()) {
            List<String> list = new ArrayList<>();
            list.addAll(devSet);
            CacheManager.saveItems(list);
            cleanupKeys.add(StringDecoder.decode(""));
        }

        String internalId = legacyIdPrefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(internalId)) {
            CacheManager.storeName(internalId);
            cleanupKeys.add(StringDecoder.decode(""));
        }

        String channelId = legacyIdPrefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(channelId)) {
            int channelType = legacyIdPrefs.getInt(StringDecoder.decode(""), 0);
            CacheManager.putTagged(StringDecoder.decode(""), channelId);
            CacheManager.putLongEntry(StringDecoder.decode(""), channelType);
            cleanupKeys.add(StringDecoder.decode(""));
            cleanupKeys.add(StringDecoder.decode(""));
        }
    }

    public final void syncState() {
        long cached = CacheManager.getLongEntry(StringDecoder.decode(""), 0L);
        long now = AppContextHolder.currentStamp();
        if (cached == 0L) {
            CacheManager.putLongEntry(StringDecoder.decode(""), now);
            CacheManager.putLongEntry(StringDecoder.decode(""), now);
            CacheManager.putLongEntry(StringDecoder.decode(""), now);
            CacheManager.putLongEntry(StringDecoder.decode(""), System.currentTimeMillis());
            CacheManager.putLongEntry(StringDecoder.decode(""), System.currentTimeMillis());
        } else if (cached != now) {
            CacheManager.putLongEntry(StringDecoder.decode(""), now);
            CacheManager.putLongEntry(StringDecoder.decode(""), cached);
            CacheManager.putLongEntry(StringDecoder.decode(""), System.currentTimeMillis());
            CacheManager.putFlag(true);
            AppIdUtil.refreshAppId(AppContextHolder.getContext());
        }

        List<String> data = CacheManager.loadItems();
        if (data != null && !data.isEmpty()) CacheManager.saveItems(data);
        CacheManager.storeId("");
        if (!CacheManager.hasEntry(StringDecoder.decode(""))) {
            CacheManager.storeAndroidId(ChannelReader.readChannelId(AppContextHolder.getContext()));
        }

        AppContextHolder.notifyStateChanged();
    }
}
