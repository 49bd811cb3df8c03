package app.ads.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;

import bolts.Task;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.lorvaria.mediation.core.AdSwitch;
import org.brilaria.mediation.runtime.MediationInitializer;

import kotlin.jvm.internal.Lambda;
import app.core.util.Preconditions2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.core.Cancellable;
import app.ads.loader.format.AdCacheExpiry;
import app.ads.layout.params.BaseEvent;
import app.ads.layout.params.EventParams;
import app.ads.layout.params.ExtendedEvent;
import ads.cache.pool.CachedLoader;
import ads.cache.pool.PooledCache;
import app.ads.core.impl.ActivityStack;
import app.common.util.StringDecoder;

/**
 * Loading manager for ads.
 *
 * This abstract class defines the behaviour of an ad loader
 * [C] config, usually an AdConfig subclass
 * [T] result, an AdLoader subclass
 *
 * There are two sub-classes: Activity and Context loaders
 * which simplifies the usage when certain loading style is required
 * */
public abstract class AbstractAdLoader<C extends AdConfig, T extends AdLoader<?, C>>
        implements PooledCache<C, T>, CachedLoader<C, T>, AdRequester<C, T> {

    public final AtomicBoolean canceled = new AtomicBoolean(false);

    //time out is optional
    public volatile Timer timer;

    public final ReentrantLock lock = new ReentrantLock();

    public Cancellable cancelable;

    public abstract String getTag();

    //which ad source of this loader serve
    public abstract String getSourceName();

    public abstract Cancellable startTask(Function0<Unit> action);

    public abstract void doLoad(C cfg, LoadCallback<T> callback);

    @Override
    public final void request(C config, LoadCallback<T> callback) {
        Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(callback, StringDecoder.decode(""));
        AdSwitch.State state = AdSwitch.getState(config.getAdUnit());
        if (state == AdSwitch.State.OFF) {
            AdEventReporter.report$default(AdEventReporter.INSTANCE, getTag(), describe(config) + StringDecoder.decode(""), null, 4, null);
            callback.onFailure();
            reportError(config, new AdLoadError(AdNoFillReason.DISABLED, null));
            return;
        }
        Long priority = config.getPriority();
        if (priority != null && !(priority.longValue() >= 0)) {
            priority = null;
        }
        if (priority != null) {
            AdEventReporter.INSTANCE.report(getTag(), describe(config) + StringDecoder.decode("") + priority + StringDecoder.decode(""));
            getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    Task.call(() -> timeout(AbstractAdLoader.this, config, callback), Task.UI_THREAD_EXECUTOR);
                }

                public static final Unit timeout(
                        AbstractAdLoader loader,
                        AdConfig config,
                        LoadCallback callback) {
                    Preconditions2.checkNotNullParameter(loader, StringDecoder.decode(""));
                    Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
                    Preconditions2.checkNotNullParameter(callback, StringDecoder.decode(""));
                    AdEventReporter.report$default(AdEventReporter.INSTANCE, loader.getTag(), loader.describe(config) + StringDecoder.decode(""), null, 4, null);
                    loader.destroy();
                    callback.onFailure();
                    loader.reportError(config, new AdLoadError(AdNoFillReason.TIMEOUT, null));
                    return Unit.INSTANCE;
                }
            }, priority.longValue());
        } else {
            AdEventReporter.INSTANCE.report(getTag(), describe(config) + StringDecoder.decode(""));
        }
        final class LoadAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                AdEventReporter.INSTANCE.report(getTag(), describe(config) + StringDecoder.decode("") + getSourceName() + StringDecoder.decode(""));
                if (isCanceled()) {
                    AdEventReporter.report$default(AdEventReporter.INSTANCE, getTag(), describe(config) + StringDecoder.decode(""), null, 4, null);
                    return;
                }
                T cache = create(config);
                if (cache != null) {
                    String adInfo = cache.describe();
                    Double price = cache.getPrice();
                    AdEventReporter.INSTANCE.report(getTag(), describe(config) + StringDecoder.decode("") + adInfo + StringDecoder.decode("") + price + StringDecoder.decode(""));
                    reportSuccess(config, adInfo, price, true);
                    callback.onSuccess(cache);
                } else {
                    doLoad(config, callback);
                }
            }

            public LoadAction() {
                super(0);
            }
        }
        cancelable = startTask(new LoadAction());
    }

    @CallSuper
    public void destroy() {
        if (isCanceled()) {
            return;
        }
        lock.lock();
        try {
            canceled.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        AdEventReporter.INSTANCE.report(getTag(), StringDecoder.decode(""));
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    public final void reportSuccess(C config,
                                    String adInfo,
                                    Double ecpm,
                                    boolean cached) {
        Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
        cancelTimer();
        BaseEvent resultEvent = new EventParams(
                config.getPlacementId(),
                null, config.getAdUnit(),
                AdCacheExpiry.Companion.forTtl(config.getTtl()),
                adInfo == null ? config.getType() : adInfo,
                ecpm, cached, null, null,
                null, null, null, null,
                8066
        );
        resultEvent.track();
    }

    public final void reportError(C config, AdLoadError entry) {
        Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(entry, StringDecoder.decode(""));
        cancelTimer();
        String placementId = config.getPlacementId();
        String adSource = config.getAdUnit();
        String keyword = config.getType();
        long eventType = AdCacheExpiry.Companion.forTtl(config.getTtl());
        String stringValue1 = String.valueOf(entry.getAlbum().getCode());
        String stringValue2 = String.valueOf(entry.getKey());
        new ExtendedEvent(
                placementId, null, adSource, eventType,
                stringValue1, stringValue2, null, keyword,
                null, null, null, null, null,
                null, 16194
        ).track();
    }

    public final void cancelTimer() {
        synchronized (this) {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            this.timer = null;
        }
    }

    public final Timer getTimer() {
        if (timer == null) {
            synchronized (this) {
                if (timer == null) {
                    timer = new Timer(StringDecoder.decode("") + System.identityHashCode(this));
                }
            }
        }
        Timer ans = timer;
        Preconditions2.checkNotNull(ans);
        return ans;
    }

    public boolean isCanceled() {
        lock.lock();
        try {
            return canceled.get();
        } finally {
            lock.unlock();
        }
    }

    public final String describe(C cfg) {
        Preconditions2.checkNotNullParameter(cfg, StringDecoder.decode(""));
        return StringDecoder.decode("") + cfg.getPlacementId() + StringDecoder.decode("") + cfg.getAdUnit() + StringDecoder.decode("") + cfg.getType() + "]";
    }

    public final Cancellable load(Object key,
                                 Function0<? extends C> configProvider,
                                 boolean flag,
                                 LoadCallback<T> callback) {
        Preconditions2.checkNotNullParameter(key, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(configProvider, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(callback, StringDecoder.decode(""));
        return CachedLoader.CacheHelper.requestLoadCancellable(this, key, configProvider, flag, callback);
    }

    @Override
    public final T get(Object key) {
        Preconditions2.checkNotNullParameter(key, StringDecoder.decode(""));
        return CachedLoader.CacheHelper.getValue(this, key);
    }

    public final void store(C config, T ad) {
        Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(ad, StringDecoder.decode(""));
        PooledCache.CachePools.release(this, config, ad);
    }

    @Override
    public final T create(C config) {
        Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
        return PooledCache.CachePools.acquireCB(this, config);
    }

    @Override
    public final boolean hasValue(Object key) {
        Preconditions2.checkNotNullParameter(key, StringDecoder.decode(""));
        return CachedLoader.CacheHelper.hasValue(this, key);
    }

    @Override
    public final void preload(Object key, Function0<? extends C> configProvider) {
        Preconditions2.checkNotNullParameter(key, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(configProvider, StringDecoder.decode(""));
        CachedLoader.CacheHelper.requestLoad(this, key, configProvider);
    }

    /*
        an ActivityAdLoader can only be consumed
        in a scenario where the ad is loaded on an Activity
    * */
    public abstract static class ActivityAdLoader<C extends AdConfig, T extends AdLoader<?, C>> extends AbstractAdLoader<C, T> {
        @Override
        public final void doLoad(C config, LoadCallback<T> callback) {
            Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(callback, StringDecoder.decode(""));
            Activity act = ActivityStack.current().getActivity().get();
            if (act == null) {
                AdEventReporter.report$default(AdEventReporter.INSTANCE, getTag(), describe(config) + StringDecoder.decode(""), null, 4, null);
                reportError(config, new AdLoadError(AdNoFillReason.FAILED, null, 2, null));
                callback.onFailure();
                return;
            }
            loadAd(act, config, callback);
        }

        public abstract void loadAd(Activity activity, C config, LoadCallback<T> callback);
    }

    /*
        a ContextAdLoader can only be consumed
        in a scenario where the ad is loaded with Context
    * */
    public abstract static class ContextAdLoader<C extends AdConfig, T extends AdLoader<?, C>> extends AbstractAdLoader<C, T> {
        @Override
        public final void doLoad(C config, LoadCallback<T> callback) {
            Preconditions2.checkNotNullParameter(config, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(callback, StringDecoder.decode(""));
            Activity act = ActivityStack.current().getActivity().get();
            if (act == null) {
                AdEventReporter.report$default(AdEventReporter.INSTANCE, getTag(), describe(config) + StringDecoder.decode(""), null, 4, null);
                loadAd(MediationInitializer.companion.getContext(), config, callback);
            } else {
                loadAd(act, config, callback);
            }
        }

        public abstract void loadAd(Context context, C cfg, LoadCallback<T> callback);
    }
}
