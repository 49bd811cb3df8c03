package app.cloud.sync;

import android.text.TextUtils;

import app.account.store.RecordStore;
import app.adid.core.AnalyticsEventQueue;
import app.adid.core.prefs.SharedPrefsProvider;
import app.adid.helper.ProcessNames;
import app.settings.store.SessionPage;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import app.stats.PrefsStore;
import app.stats.StatsStore;
import app.stats.SyncTrigger;
import app.stats.TaskContinuation;
import app.stats.UpdateHandler;
import app.observer.impl.UserTagManager;
import app.observer.tags.TagRefreshEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.HandlerThread;
import app.stats.CacheEntry;

import sdk.data.base.FileCache;

/**
 * Flags stored for the stats session, and the page the host app reports on.
 */
public final class SessionCacheStore {
    public static final SessionCacheStore INSTANCE = new SessionCacheStore();
    // none until the host app sets its page
    public static volatile SessionPage page;

    private SessionCacheStore() {
    }

    /**
     * The stored value under the key, else the default.
     */
    public static int readFlag(String key, int defaultValue) {
        return SharedPrefsProvider.get(AnalyticsEventQueue.getContext(), PrefsStore.PREFS_NAME).getInt(key, defaultValue);
    }

    /**
     * Whether this runs in the app's main process (its name is the package name), where the stats
     * session is kept; the other processes leave the session's work to it.
     */
    public static boolean isActive() {
        return TextUtils.equals(ProcessNames.current(), AnalyticsEventQueue.getContext().getPackageName());
    }

    /**
     * Something the stats session's configs depend on has changed (such as the user's tags): the
     * cloud config files are fetched again.
     */
    public static void notifyChanged(SyncTrigger trigger) {
        app.cloud.sync.CloudConfigSyncer.triggerSync(trigger);
    }

    /** The downloaded config files. */
    public static FileCache getFileCache() {
        return new FileCache(AppFileStore.getDownloadDir(AnalyticsEventQueue.getContext()));
    }

    /** The modules of the last sync answer and when it came (this process only). */
    public static volatile Set<String> sessionModules;
    public static volatile long sessionTime;

    /** Whether the config key's value is in the config cache. */
    public static boolean isCached(String key) {
        return key != null && CloudConfig.cache.get(key) != null;
    }

    /**
     * A sync answer has been read: its modules and time are kept, and the values it sends for the
     * session only go into the config cache (not the database).
     */
    public static void saveSession(Context context, Set<String> modules, long time,
            HashMap<String, ArrayList<CacheEntry.StringPairParcel>> pairs) {
        sessionModules = modules;
        sessionTime = time;
        HashMap<String, String> values = new HashMap<>();
        for (ArrayList<CacheEntry.StringPairParcel> list : pairs.values()) {
            for (CacheEntry.StringPairParcel pair : list) {
                values.put(pair.name, pair.value);
            }
        }
        CloudConfig.putStrings(values);
    }

    /** The stats sync of this process, once {@link #start} has run. */
    public static volatile UpdateHandler handler;

    /**
     * Starts the stats sync once per process: its handler (UpdateHandler, on its own thread) checks
     * the gates at once, and its receiver (TaskContinuation) hears the sync, tag and usage
     * broadcasts of the app.
     */
    public static synchronized void start(Context context) {
        if (handler != null) {
            return;
        }
        Context app = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("stats-sync");
        thread.start();
        handler = new UpdateHandler(thread.getLooper(), app);
        IntentFilter filter = new IntentFilter(getSyncAction());
        filter.addAction(UserTagManager.ACTION);
        filter.addAction(TagRefreshEvents.ACTION);
        TaskContinuation receiver = new TaskContinuation(handler);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    /** The broadcast that asks for a sync; its "ef" extra is the {@link SyncTrigger}. */
    public static String getSyncAction() {
        return AnalyticsEventQueue.getContext().getPackageName() + ".action.STATS_SYNC";
    }

    /** A sync was asked for: the sync runs it shortly (a later ask replaces a pending one). */
    public static void handleAlbum(SyncTrigger trigger) {
        UpdateHandler current = handler;
        if (current != null) {
            UpdateHandler.Companion.delaySync(current, trigger);
        }
    }

    public static SessionPage getPage() {
        return page;
    }

    /**
     * Whether an account (not a guest) is signed in: the stored-files report is sent only for one
     * (a guess from the name).
     */
    public static boolean isSignedIn() {
        return RecordStore.isLogined(AnalyticsEventQueue.getContext());
    }

    /**
     * The config file has been downloaded: load it into the config cache.
     */
    public static void select(String fileName) {
        CloudConfig.cacheProperties(fileName);
    }

    /**
     * How often each config key was read since the last flush: added to the keys' counts in the
     * stats database.
     */
    public static void recordUsage(HashMap<String, Integer> usage) {
        StatsStore.saveCounters(usage);
    }

    /**
     * How often each config file was read since the last flush: added to the files' counts in the
     * stats database.
     */
    public static void saveUsage(HashMap<String, Integer> usage) {
        StatsStore.updateCounters(usage);
    }
}
