/*
 * Runs cache tasks on a thread pool and hands their results back through an Android Handler, so
 * callers receive them on the thread that built the runner. request fills in a task's params, API
 * and a CallbackWrapper, then submits runTask to the executor. When the task reports success,
 * cache or error from a worker thread, the wrapper calls the matching post method. That method
 * queues the matching dispatch call on the handler. One shared runner is created lazily by
 * Companion.getInstance and kept in the volatile instance field.
 */
package app.theme.store.module.feed.core.handler;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import app.store.api.ListParser;
import material.response.HttpResponse;
import app.net.request.cache.BaseCacheTask;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 在线程池中执行缓存任务，并通过 Handler 分发回调
 */
public final class CacheTaskRunner {

    /**
     * Bound to the Looper of the thread that runs the constructor; every dispatch method posted by
     * this runner executes there.
     */
    public Handler handler;

    /**
     * A cached pool starts a new thread when none is idle, so separate requests run at once
     * instead of queueing behind each other.
     */
    public ThreadPoolExecutor executor;

    public CacheTaskRunner() {
        // With no Looper argument the Handler takes the calling thread's Looper, so a runner must
        // be built on a thread that has one.
        handler = new Handler();
        executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    }

    /**
     * Runs on the handler thread; a null callback means the event is silently dropped.
     */
    public static final void dispatchError(BaseCacheTask.ICacheCallback cacheCallback, HttpResponse errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "$errorCode");
        if (cacheCallback != null) {
            cacheCallback.onError(errorCode);
        }
    }

    public static final void dispatchSuccess(BaseCacheTask.ICacheCallback cacheCallback, BaseCacheTask.ICacheResult response) {
        Intrinsics.checkNotNullParameter(response, "$response");
        if (cacheCallback != null) {
            cacheCallback.onSuccess(response);
        }
    }

    public static final void dispatchCache(BaseCacheTask.ICacheCallback cacheCallback, BaseCacheTask.ICacheResult response) {
        Intrinsics.checkNotNullParameter(response, "$response");
        if (cacheCallback != null) {
            cacheCallback.onCache(response);
        }
    }

    /**
     * Executes on a pool thread; a null task turns the submitted job into a no-op.
     */
    public static final void runTask(BaseCacheTask baseCacheTask) {
        if (baseCacheTask != null) {
            baseCacheTask.run();
        }
    }

    /**
     * Moves error delivery off the worker thread by queueing it on the handler; posts made in a
     * row reach the callback in the same order.
     */
    public final <P extends BaseCacheTask.ICacheResult> void postError(HttpResponse errorCode, BaseCacheTask.ICacheCallback<P> cacheCallback) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        handler.post(() -> {
            dispatchError(cacheCallback, errorCode);
        });
    }

    /**
     * Same hand-off as postError, for a successful result.
     */
    public final <P extends BaseCacheTask.ICacheResult> void postSuccess(P response, BaseCacheTask.ICacheCallback<P> cacheCallback) {
        Intrinsics.checkNotNullParameter(response, "response");
        handler.post(() -> {
            dispatchSuccess(cacheCallback, response);
        });
    }
    /**
     * Same hand-off as postError, for a result read from cache.
     */
    public final <P extends BaseCacheTask.ICacheResult> void postCache(P response, BaseCacheTask.ICacheCallback<P> cacheCallback) {
        Intrinsics.checkNotNullParameter(response, "response");
        handler.post(() -> {
            dispatchCache(cacheCallback, response);
        });
    }

    /**
     * 将任务回调转交给 CacheTaskRunner，在 Handler 所在线程中分发
     */
    public static final class CallbackWrapper<P extends BaseCacheTask.ICacheResult> implements BaseCacheTask.ICacheCallback<P> {
        /**
         * Runner whose handler receives every event this wrapper forwards.
         */
        public CacheTaskRunner caseHandler;
        /**
         * Caller's callback; may be null, in which case the dispatch methods skip it.
         */
        public BaseCacheTask.ICacheCallback<P> callback;

        public CallbackWrapper(CacheTaskRunner caseHandler, BaseCacheTask.ICacheCallback<P> iCacheCallback) {
            Intrinsics.checkNotNullParameter(caseHandler, "caseHandler");
            this.caseHandler = caseHandler;
            this.callback = iCacheCallback;
        }

        @Override
        public void onSuccess(P response) {
            Intrinsics.checkNotNullParameter(response, "response");
            CacheTaskRunner adListener = caseHandler;
            // With no owning CacheTaskRunner the event is discarded instead of delivered on the calling
            // thread.
            if (adListener != null) {
                adListener.postSuccess(response, callback);
            }
        }

        @Override
        public void onCache(P response) {
            Intrinsics.checkNotNullParameter(response, "response");
            CacheTaskRunner adListener = caseHandler;
            if (adListener != null) {
                adListener.postCache(response, callback);
            }
        }

        @Override
        public void onError(HttpResponse errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            CacheTaskRunner adListener = caseHandler;
            if (adListener != null) {
                adListener.postError(errorCode, callback);
            }
        }
    }

    /**
     * The value, callback and API are set before the job is submitted, so the task already has
     * them when it runs on a pool thread. A null task skips all setters but still submits a job
     * that does nothing. With a null executor nothing runs and no callback ever fires.
     */
    public final <Q extends BaseCacheTask.IRequestParams, P extends BaseCacheTask.ICacheResult>
    void request(BaseCacheTask<Q, P> baseCacheTask, Q value, ListParser api, BaseCacheTask.ICacheCallback<P> caseCallback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(caseCallback, "caseCallback");

        if (baseCacheTask != null) {
            baseCacheTask.setValue(value);
        }

        if (baseCacheTask != null) {
            // Wrapping makes the task's worker-thread callbacks go through this runner's handler
            // rather than straight to the caller.
            baseCacheTask.setCallback(new CallbackWrapper<>(this, caseCallback));
        }

        if (baseCacheTask != null) {
            baseCacheTask.setApi(api);
        }

        if (executor != null) {
            executor.execute(() -> runTask(baseCacheTask));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The second read inside the lock stops two threads that both saw null from each creating
         * a runner. The volatile field makes the stored runner visible to threads that skip the
         * lock.
         */
        public final CacheTaskRunner getInstance() {
            // Unsynchronized fast path.
            if (CacheTaskRunner.getInstance() == null) {
                synchronized (CacheTaskRunner.class) {
                    CacheTaskRunner adListener = CacheTaskRunner.getInstance();
                    if (adListener == null) {
                        // The Handler is built here, so whichever thread first calls getInstance
                        // decides the thread on which all later callbacks arrive.
                        adListener = new CacheTaskRunner(null);
                        instance = adListener;
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            CacheTaskRunner dialogs = CacheTaskRunner.getInstance();
            // Cannot fail once the block above has run, since the field is only ever set to a new
            // runner.
            Intrinsics.checkNotNull(dialogs);
            return dialogs;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CacheTaskRunner(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final CacheTaskRunner getInstance() {
        return instance;
    }

    /**
     * Volatile so the unsynchronized read in Companion.getInstance sees a fully built runner.
     */
    public static volatile CacheTaskRunner instance;

    public static final Companion companion = new Companion(null);

}
