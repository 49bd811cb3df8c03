/*
 * Parses a config-update response into stored preferences, per-module records and sorted cache
 * entries, then hands these to several stores and loggers. A response whose type is not 0 is
 * rejected with FALSE before anything is written. Each module and each of its entries is reported
 * as an event. Entries of changed modules are split by attribute into updated, removed and
 * per-module key/value lists, which are handed on in a fixed order at the end before TRUE is
 * returned.
 */
package stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.cloud.sync.ExpiringCacheGate;
import app.cloud.sync.SessionCacheStore;
import app.stats.SyncedConfigStore;
import app.stats.CacheEntry;
import app.stats.CloudConfig;
import app.stats.ConfigTable;
import app.stats.ModuleRecordReport;
import app.stats.Deflate;
import app.stats.EventLogger;
import app.stats.ModuleRecord;
import app.stats.PrefsStore;
import app.stats.ReportEntry;
import app.net.request.ApiRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@SuppressLint({"LongLogTag"})
public final class ConfigUpdateParser extends EventFrameParser {
    public ConfigUpdateParser(Context context, ExpiringCacheGate.EventHolder eventHolder) {
        super(context, eventHolder);
    }

    @Override
    public final Object parseResponse(ByteBuffer data) {
        Object next;
        ReportEntry guidePagerAdapterRootAs = ReportEntry.getRootAs(data);
        // validate() runs before any field is read.
        guidePagerAdapterRootAs.validate();
        if (guidePagerAdapterRootAs.getType() != 0) {
            return Boolean.FALSE;
        }
        short version = guidePagerAdapterRootAs.getVersion();
        int adCount = guidePagerAdapterRootAs.getAdCount();
        int modulesLength = guidePagerAdapterRootAs.getModulesLength();
        long timestamp = guidePagerAdapterRootAs.getTimestamp();
        String title = guidePagerAdapterRootAs.getTitle();
        Bundle bundle = new Bundle();
        bundle.putString("t", title);
        // A short times 60000 stays within int range: the largest short, 32767, gives 1966020000,
        // which is below Integer.MAX_VALUE. For example, version 10 gives 600000.
        bundle.putLong("asit", version * 60 * 1000);
        bundle.putInt("adc", adCount);
        Context context = getContext();
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        // Title, lifetime and ad count are stored before any module is read.
        PrefsStore.putAll(context, bundle);
        Context context2 = context;
        ArrayList<ModuleRecord> arrayList = new ArrayList<>();
        ArrayList<CacheEntry> arrayList2 = new ArrayList<>();
        ArrayList<CacheEntry> arrayList3 = new ArrayList<>();
        HashSet<String> hashSet = new HashSet<>();
        HashMap<String, ArrayList<CacheEntry.StringPairParcel>> map = new HashMap<>();
        // One timestamp is shared by every CacheEntry and by the saved session, so all entries
        // from one response carry the same time.
        long jCurrentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ApiRequest request = getRequest();
        ModuleRecordReport moduleRecordReport = request instanceof ModuleRecordReport ? (ModuleRecordReport) request : null;
        // Module counts the request already knew; null when the request is not a ModuleRecordReport, so
        // every module counts as changed.
        HashMap<String, Integer> map2 = moduleRecordReport != null ? moduleRecordReport.countMap : null;
        int i = 0;
        int totalEntries = 0;
        while (i < modulesLength) {
            ConfigTable configTableModule = guidePagerAdapterRootAs.getModule(i);
            int entriesLength = configTableModule.getEntryCount();
            ModuleRecord moduleRecord = new ModuleRecord(configTableModule);
            String moduleName = moduleRecord.getName();
            Bundle bundle2 = new Bundle();
            bundle2.putString("action_s", "AUM");
            bundle2.putString("name_s", moduleName);
            EventLogger eventLogger = EventLogger.INSTANCE;
            EventLogger.sendBundleIfReady(bundle2);
            int iIntValue = moduleRecord.getC3();
            // A missing map or a missing count leaves next as Boolean.FALSE. That is not an
            // Integer, so the module counts as changed.
            if (map2 == null || (next = map2.get(moduleName)) == null) {
                next = Boolean.FALSE;
            }
            // Entries are only sorted when the module's count differs from the one the request knew
            boolean changed = !(next instanceof Integer) || iIntValue != ((Integer) next).intValue();
            // The set drops repeated module names, so its size, used in the summary, can be lower
            // than modulesLength.
            hashSet.add(moduleName);
            arrayList.add(moduleRecord);
            if (sb.length() > 0) {
                sb.append('|');
            }
            // Builds name=count pairs joined by '|'. For example, module a with 3 and module b
            // with 5 give a=3|b=5.
            sb.append(moduleName).append('=').append(moduleRecord.getC3());
            totalEntries += entriesLength;
            for (int j = 0; j < entriesLength; j++) {
                ConfigEntryTable effectHandlerEntry = configTableModule.getEntry(j);
                CacheEntry cacheEntry = new CacheEntry(effectHandlerEntry, moduleName, jCurrentTimeMillis);
                // Attribute 0 goes to the updated list, 1 to the removed list, and -1 to a
                // key/value list kept per module name. Any other value is dropped.
                if (changed) {
                    int attribute = cacheEntry.attributes;
                    if (attribute != -1) {
                        if (attribute != 0) {
                            if (attribute == 1) {
                                arrayList3.add(cacheEntry);
                            }
                        } else {
                            arrayList2.add(cacheEntry);
                        }
                    } else {
                        ArrayList<CacheEntry.StringPairParcel> arrayList4 = map.get(moduleName);
                        if (arrayList4 == null) {
                            arrayList4 = new ArrayList<>();
                            map.put(moduleName, arrayList4);
                        }
                        arrayList4.add(new CacheEntry.StringPairParcel(cacheEntry.key, cacheEntry.value));
                    }
                }
                // The cache check and the AMK event happen for every entry, whether or not its
                // module changed.
                SessionCacheStore sessionCacheStore = SessionCacheStore.INSTANCE;
                boolean zIsCached = SessionCacheStore.isCached(cacheEntry.key);
                if (zIsCached) {
                    EventLogger eventLogger2 = EventLogger.INSTANCE;
                    EventLogger.logChange(getHolder(), timestamp, moduleRecord, cacheEntry);
                }
                // The same Bundle is cleared and refilled for each entry, so the AUM values are
                // gone once the first entry is reported.
                bundle2.clear();
                bundle2.putString("action_s", "AMK");
                bundle2.putString("name_s", cacheEntry.key);
                bundle2.putString("flag_s", String.valueOf(zIsCached));
                EventLogger eventLogger3 = EventLogger.INSTANCE;
                EventLogger.sendBundleIfReady(bundle2);
            }
            i++;
        }
        CloudConfig actionHandler = CloudConfig.instance;
        // Only the first 100 updated entries go to CloudConfig, while setUpdated below receives
        // the whole list. With 150 entries, 100 are pushed and 150 are stored.
        CloudConfig.putEntries(arrayList2.subList(0, Math.min(100, arrayList2.size())));
        Deflate.reportEntry(guidePagerAdapterRootAs);
        EventLogger eventLogger4 = EventLogger.INSTANCE;
        EventLogger.logSummary(getHolder(), sb.toString(), hashSet.size(), totalEntries);
        SyncedConfigStore syncedConfigStore = SyncedConfigStore.INSTANCE;
        SyncedConfigStore.setModules(arrayList);
        EventLogger eventLogger5 = EventLogger.INSTANCE;
        Bundle bundle3 = new Bundle();
        bundle3.putString("action_s", "AMI");
        EventLogger.sendBundle(bundle3, true);
        SyncedConfigStore activityTracker2 = SyncedConfigStore.INSTANCE;
        SyncedConfigStore.setUpdated(arrayList2);
        EventLogger eventLogger6 = EventLogger.INSTANCE;
        Bundle bundle4 = new Bundle();
        bundle4.putString("action_s", "AI");
        EventLogger.sendBundle(bundle4, true);
        SyncedConfigStore activityTracker3 = SyncedConfigStore.INSTANCE;
        SyncedConfigStore.setRemoved(arrayList3);
        SessionCacheStore sessionCacheStore2 = SessionCacheStore.INSTANCE;
        // The session is saved last, with the set of module names, the shared timestamp and the
        // per-module key/value lists.
        SessionCacheStore.saveSession(context2, hashSet, jCurrentTimeMillis, map);
        return Boolean.TRUE;
    }
}
