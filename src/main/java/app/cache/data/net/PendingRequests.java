/*
 * Runs asynchronous config loads so that only one fetch per cache key is in flight, and delivers
 * the outcome to the caller and to every callback that asked for the same key in the meantime.
 * load registers the key in a shared active list, then races a delayed timeout task on the main
 * handler against a fetch on a thread pool, and a shared flag decides which one reports. Results
 * and errors reach the caller first and then the queued weak callbacks, both on the main thread,
 * and the key is released through a later main-thread post. The active list and listener map are
 * static and shared by all loads.
 */
package app.cache.data.net;

import android.annotation.SuppressLint;

import app.ads.core.impl.common.AdResultType;
import app.data.store.core.main.CancellableRunnable;
import app.config.parse.TaskRunner;
import app.data.store.core.api.ResultCallback;
import app.config.strategy.AdStrategyConfig;
import app.cache.data.util.AppExecutors;
import app.data.store.core.main.MainHandler;
import app.config.parse.ServiceException;
import app.config.parse.ThreadPools;
import app.download.entry.ConfigRecord;
import app.context.core.AppContextHolder;
import app.net.info.NetworkUtils;
import app.common.util.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks in-flight loads by cache key and the callbacks waiting on them.
 */
@SuppressLint("LongLogTag")
public class PendingRequests {

    static {
        StringDecoder.decode("KR9VPkMgJxl4QF9KeDg+FRhYIQgGE2knAhcDXTAf");
    }

    /**
     * Read from the strategy config on the first load that finds it at zero or below, then kept
     * for all later loads.
     */
    public static long sTimeout = 0L;
    /**
     * Cache keys with a fetch in progress; a key stays here until the main-thread post from
     * removeActiveKeyLater runs.
     */
    public static List<String> sTasks = new LinkedList<>();
    /**
     * Per key, the callbacks from later loads of the same key; weak references let a discarded
     * callback be dropped without being called.
     */
    public static HashMap<String, List<WeakReference<ResultCallback>>> sListenerMap = new HashMap<>();

    public static List getActiveKeys() {
        return sTasks;
    }

    public static void load(final LoadRequest request, final ResultCallback callback) {
        EventLogger logger = new EventLogger(request);
        // With no network, the callback gets NO_NETWORK on the main thread and no key is
        // registered.
        if (!isNetworkReady(callback)) {
            logger.logClose(request);
            return;
        }
        final String key = request.getCacheKey();
        // A second load for a key already in flight only queues its callback and starts no fetch;
        // for example, two loads with the same URLs share one request.
        if (addListener(key, callback)) {
            logger.logComplete(request);
            return;
        }
        logger.logStart(request);
        getActiveKeys().add(key);
        // Set by whichever of the timeout task and the fetch reports first, so the caller is
        // answered only once through these two paths.
        final AtomicBoolean settled = new AtomicBoolean(false);
        // Runs after sTimeout unless the fetch below finishes first and cancels it.
        final CancellableRunnable task = new CancellableRunnable(key) {
            @Override
            public void run() {
                super.run();
                // When the fetch already claimed the flag, the timeout does nothing; otherwise the
                // fetch that is still running will later find the flag taken and drop its result.
                if (!settled.compareAndSet(false, true)) {
                    return;
                }
                ThreadPools.DEFAULT.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On timeout a reload request retries through PageConfigLoader.load; the key
                            // is released whether or not that yields results.
                            if (request.isReload()) {
                                PageConfigLoader pageConfigLoader = new PageConfigLoader();
                                PageConfigLoader.AdCloseListener result = pageConfigLoader.createListener(request);
                                logger.screenName = result.status;
                                if (result.result != null) {
                                    publishResult(result.result, callback, key, logger);
                                } else {
                                    dispatchStatus(key, callback, AdResultType.CACHE_MISS, logger);
                                }
                                removeActiveKey(request);
                            } else {
                                logger.isRetry = true;
                                dispatchStatus(key, callback, AdResultType.CACHE_MISS, logger);
                                removeActiveKey(request);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        };
        // Zero means not yet read; a config value of zero or less leaves it unread, so it is
        // fetched again on the next load.
        if (sTimeout <= 0) {
            AdStrategyConfig strategy = AdStrategyConfig.getInstance(AppContextHolder.getContext());
            sTimeout = strategy.getTimeoutMillis();
        }
        // The timeout task and the fetch race; whichever claims the shared flag first wins, and the
        // other returns without reporting.
        MainHandler.getInstance().postDelayed(task, sTimeout);
        ThreadPools.DEFAULT.execute(new Runnable() {
            @Override
            public void run() {
                PageConfigLoader pageConfigLoader = new PageConfigLoader();
                PageConfigLoader.AdCloseListener result = pageConfigLoader.new AdCloseListener();
                Map<String, ConfigRecord> map = null;
                try {
                    map = pageConfigLoader.fetchPages(request, result);
                    // Fetched pages go through resolve when none came back, when the record count
                    // differs from the request's URL count, or on reload; for example, three URLs
                    // and two records take the resolve step.
                    if (map.isEmpty() || map.size() != request.getUrls().size() || request.isReload()) {
                        map = pageConfigLoader.resolve(request, result, map);
                    }
                    // A cancelled timeout or a flag already taken by the timeout means the caller
                    // has been answered, so this result is dropped and the key release is left to
                    // the timeout path.
                    if (task.isCancelled() || !settled.compareAndSet(false, true)) {
                        return;
                    }
                    // Stops the pending timeout so it cannot post a second report.
                    MainHandler.getInstance().removeCallback(task);
                    if (!map.isEmpty()) {
                        result.result = map;
                        publishResult(map, callback, key, logger);
                    } else {
                        // An empty map after resolving is reported as NO_FILL rather than as a
                        // result.
                        dispatchStatus(key, callback, AdResultType.NO_FILL, logger);
                    }
                } catch (ServiceException e) {
                    if (task.isCancelled() || !settled.compareAndSet(false, true)) {
                        return;
                    }
                    MainHandler.getInstance().removeCallback(task);
                    // If fetch itself throws, map is still null here and the status path is taken.
                    if (map != null && !map.isEmpty()) {
                        if (result.result == null) {
                            result.result = map;
                        }
                        publishResult(map, callback, key, logger);
                    } else {
                        // The status carried by the exception is what the caller and the waiting
                        // callbacks receive.
                        AdResultType status = e.getResultType();
                        dispatchStatus(key, callback, status, logger);
                    }
                }
                // Reached after either report from this thread; the early returns above skip it.
                removeActiveKey(request);
            }
        });
    }

    public static void dispatchStatus(String key, ResultCallback callback, AdResultType status, EventLogger logger) {
        dispatchStart(key, callback, status, logger);
    }

    public static void publishResult(Map map, ResultCallback callback, String key, EventLogger logger) {
        dispatchResult(map, callback, key, logger);
    }

    public static void removeActiveKey(LoadRequest request) {
        removeActiveKeyLater(request);
    }

    /**
     * Queues the callback only when the key is already active, returning true so load stops; for
     * an idle key nothing is stored, and false lets load start a fetch.
     */
    public static boolean addListener(String key, ResultCallback callback) {
        if (getActiveKeys().contains(key)) {
            List<WeakReference<ResultCallback>> list;
            if (!sListenerMap.containsKey(key)) {
                list = new ArrayList<>();
                sListenerMap.put(key, list);
            } else {
                list = sListenerMap.get(key);
            }
            list.add(new WeakReference<>(callback));
            sListenerMap.put(key, list);
            return true;
        }
        return false;
    }

    public static void fireStatus(String key, AdResultType status) {
        fireListeners(key, status);
    }

    /**
     * Each entry is removed as it is visited, so one status drains the list and a later fire for
     * the key finds nothing; callbacks already collected are removed without being called. An
     * exception from a callback ends the loop and leaves the rest in the list.
     */
    public static void fireListeners(String key, AdResultType status) {
        if (sListenerMap.containsKey(key)) {
            List<WeakReference<ResultCallback>> list = sListenerMap.get(key);
            if (list == null) {
                return;
            }
            try {
                Iterator<WeakReference<ResultCallback>> iterator = list.iterator();
                while (iterator.hasNext()) {
                    WeakReference<ResultCallback> reference = iterator.next();
                    iterator.remove();
                    ResultCallback listener = reference.get();
                    if (listener != null) {
                        listener.onError(status);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Mirrors fireListeners, but delivers the map through onLoaded instead of a status.
     */
    public static void fireResultListeners(Map<String, ConfigRecord> map, String key) {
        if (sListenerMap.containsKey(key)) {
            List<WeakReference<ResultCallback>> list = sListenerMap.get(key);
            if (list == null) {
                return;
            }
            try {
                Iterator<WeakReference<ResultCallback>> iterator = list.iterator();
                while (iterator.hasNext()) {
                    WeakReference<ResultCallback> reference = iterator.next();
                    iterator.remove();
                    ResultCallback listener = reference.get();
                    if (listener != null) {
                        listener.onLoaded(map);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isNetworkReady(final ResultCallback callback) {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())) {
            AppExecutors.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(AdResultType.NO_NETWORK);
                    }
                }
            });
            return false;
        }
        return true;
    }

    public static void dispatchStart(final String key, final ResultCallback callback, final AdResultType type, EventLogger logger) {
        // Marks the log as paused and records the load with the status type and a record count of
        // zero.
        logger.isPaused = true;
        logger.logLoadTime(type, 0);
        AppExecutors.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                // The caller hears first, then the callbacks queued under the key get the same
                // status.
                if (callback != null) {
                    callback.onError(type);
                }
                fireStatus(key, type);
            }
        });
    }

    public static void dispatchResult(final Map<String, ConfigRecord> results, final ResultCallback callback, final String key, EventLogger logger) {
        // Logs the load as START with the number of records returned, for example 2 for a
        // two-entry map.
        logger.logLoadTime(AdResultType.START, results.size());
        AppExecutors.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoaded(results);
                }
                forwardMapResult(results, key);
            }
        });
    }

    public static void forwardMapResult(Map map, String key) {
        fireResultListeners(map, key);
    }

    /**
     * Removal runs on the main thread, where listener firing also runs; the key's entry in the
     * listener map is left in place.
     */
    public static void removeActiveKeyLater(final LoadRequest request) {
        AppExecutors.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getActiveKeys().remove(request.getCacheKey());
                } catch (Exception ignored) {
                }
            }
        });
    }
}
