package ads.cache.pool;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ads.loader.AdConfig;
import app.ads.loader.AdLoader;
import app.ads.loader.AdRequester;
import app.ads.loader.LoadCallback;

import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.core.Cancellable;

import app.common.util.StringDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requester that keeps loaded ads per loader class and key. The shared maps live in {@link CacheState}.
 */
public interface CachedLoader<C extends AdConfig, T extends AdLoader<?, C>> extends AdRequester<C, T> {
    CacheState STATE = CacheState.INSTANCE;

    T get(Object key);

    boolean hasValue(Object key);

    void preload(Object key, Function0<? extends C> block);

    final class CacheState {
        public static final CacheState INSTANCE = new CacheState();
        public static final Lazy<Map<Class<? extends AdRequester<?, ?>>, Map<Object, AdLoader<?, ?>>>> valueMapLazy = LazyKt.lazy(() -> new LinkedHashMap<>());
        public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        public static final Lazy<Map<Class<? extends AdRequester<?, ?>>, Map<Object, Boolean>>> flagsLazy = LazyKt.lazy(() -> new LinkedHashMap<>());
        public static final Lazy<Map<Class<? extends AdRequester<?, ?>>, Map<Object, LoadCallback<AdLoader<?, ?>>>>> callbacks = LazyKt.lazy(() -> new LinkedHashMap<>());

        public static final Map callbackMapOf(CacheState state) {
            return state.callbackMap();
        }

        public static final Map flagsOf(CacheState state) {
            return state.flags();
        }

        public static final ReentrantReadWriteLock getLock() {
            return lock;
        }

        public static final Map valueMapOf(CacheState state) {
            return state.valueMap();
        }

        public final Map<Class<? extends AdRequester<?, ?>>, Map<Object, Boolean>> flags() {
            return flagsLazy.getValue();
        }

        public final Map<Class<? extends AdRequester<?, ?>>, Map<Object, LoadCallback<AdLoader<?, ?>>>> callbackMap() {
            return callbacks.getValue();
        }

        public final Map<Class<? extends AdRequester<?, ?>>, Map<Object, AdLoader<?, ?>>> valueMap() {
            return valueMapLazy.getValue();
        }

    }

    final class CacheHelper {
        public static <C extends AdConfig, T extends AdLoader<?, C>> Class<? extends AdRequester<C, T>> loaderClass(CachedLoader<C, T> loader) {
            return (Class<? extends AdRequester<C, T>>) loader.getClass();
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> boolean isFlagSet(CachedLoader<C, T> loader, Object key) {
            synchronized (CacheState.flagsOf(CachedLoader.STATE)) {
                Map<Object, Boolean> classFlags = (Map<Object, Boolean>) CacheState.flagsOf(CachedLoader.STATE).get(loaderClass(loader));
                return Intrinsics.areEqual(classFlags == null ? null : classFlags.get(key), Boolean.TRUE);
            }
        }

        public static void cancelLoad(Object key, boolean refresh, CachedLoader loader) {
            AdEventReporter.report(AdEventReporter.INSTANCE, StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""), null, 4, null);
            takeCallback(loader, key);
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> void putValue(CachedLoader<C, T> loader, Object key, T value) {
            CacheHelper.removeIfNotReady(loader, key);
            ReentrantReadWriteLock.WriteLock writeLock;
            Map<Object, AdLoader<?, ?>> classMap;
            ReentrantReadWriteLock.ReadLock readLock = CacheState.getLock().readLock();
            // Read holds of this thread are released before taking the write lock and restored afterwards.
            int readHoldCount = CacheState.getLock().getWriteHoldCount() == 0 ? CacheState.getLock().getReadHoldCount() : 0;
            for (int i = 0; i < readHoldCount; i++) {
                readLock.unlock();
            }
            writeLock = CacheState.getLock().writeLock();
            writeLock.lock();
            try {
                classMap = (Map<Object, AdLoader<?, ?>>) CacheState.valueMapOf(CachedLoader.STATE).get(CacheHelper.loaderClass(loader));
                Map<Object, AdLoader<?, ?>> map = classMap;
                if (map == null) {
                    Map<Object, AdLoader<?, ?>> answer = new LinkedHashMap<>();
                    CacheState.valueMapOf(CachedLoader.STATE).put(CacheHelper.loaderClass(loader), answer);
                    classMap = answer;
                }
                classMap.put(key, value);
            } finally {
                for (int j = 0; j < readHoldCount; j++) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> void putCallback(CachedLoader<C, T> loader, Object key, LoadCallback<T> callback) {
            synchronized (CacheState.callbackMapOf(CachedLoader.STATE)) {
                Class<? extends AdRequester<C, T>> loaderClass = CacheHelper.loaderClass(loader);
                Map<Class<? extends AdRequester<?, ?>>, Map<Object, LoadCallback<AdLoader<?, ?>>>> callbackMap = CacheState.callbackMapOf(CachedLoader.STATE);
                Map<Object, LoadCallback<AdLoader<?, ?>>> classMap = callbackMap.get(loaderClass);
                if (classMap == null) {
                    classMap = new LinkedHashMap<>();
                    callbackMap.put(loaderClass, classMap);
                }
                classMap.put(key, (LoadCallback<AdLoader<?, ?>>) (LoadCallback<?>) callback);
            }
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> T getValue(CachedLoader<C, T> loader, Object key) {
            CacheHelper.removeIfNotReady(loader, key);
            ReentrantReadWriteLock.WriteLock writeLock = CacheState.getLock().writeLock();
            writeLock.lock();
            try {
                Map<Object, AdLoader<?, ?>> map = (Map<Object, AdLoader<?, ?>>) CacheState.valueMapOf(CachedLoader.STATE).get(CacheHelper.loaderClass(loader));
                if (map == null) {
                    return null;
                }
                Object remove = map.remove(key);
                return remove instanceof AdLoader ? (T) remove : null;
            } finally {
                writeLock.unlock();
            }
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> void requestLoad(CachedLoader<C, T> loader, Object key, Function0<? extends C> block) {
            AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + ".");
            if (loader.hasValue(key)) {
                AdEventReporter.report(AdEventReporter.INSTANCE, StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""), null, 4, null);
            } else if (isFlagSet(loader, key)) {
                AdEventReporter.report(AdEventReporter.INSTANCE, StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""), null, 4, null);
            } else {
                CacheHelper.putFlag(loader, key, true);
                AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
                loader.request(block.invoke(), new LoadCallback<T>() {
                    @Override
                    public void onFailure() {
                        AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(key) + ".");
                        LoadCallback<T> callback;
                        synchronized (CachedLoader.CacheState.callbackMapOf(CachedLoader.STATE)) {
                            CachedLoader.CacheHelper.setFlag(loader, key, false);
                            callback = CachedLoader.CacheHelper.getCallback(loader, key);
                        }
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(T value) {
                        AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(key) + ".");
                        CachedLoader<C, T> cachedLoader = loader;
                        Object flagKey = key;
                        LoadCallback<T> callback;
                        synchronized (CachedLoader.CacheState.callbackMapOf(CachedLoader.STATE)) {
                            CachedLoader.CacheHelper.setFlag(cachedLoader, flagKey, false);
                            callback = CachedLoader.CacheHelper.getCallback(loader, key);
                        }
                        // Nobody is waiting for this key, so the loaded ad is cached.
                        if (callback == null) {
                            ReentrantReadWriteLock lock = CachedLoader.CacheState.getLock();
                            CachedLoader<C, T> cachedLoader2 = loader;
                            Object cacheKey = key;
                            ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                            int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                            for (int i = 0; i < readHoldCount; i++) {
                                readLock.unlock();
                            }
                            ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                            writeLock.lock();
                            try {
                                CachedLoader.CacheHelper.put(cachedLoader2, cacheKey, value);
                                return;
                            } finally {
                                for (int j = 0; j < readHoldCount; j++) {
                                    readLock.lock();
                                }
                                writeLock.unlock();
                            }
                        }
                        callback.onSuccess(value);
                    }
                });
            }
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> Cancellable requestLoadCancellable(CachedLoader<C, T> loader, Object key, Function0<? extends C> block, boolean refresh, LoadCallback<T> callback) {
            AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""));
            T cached = loader.get(key);
            if (cached != null) {
                AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""));
                callback.onSuccess(cached);
                return Cancellable.Companion.CANCEL;
            }
            AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""));
            synchronized (CacheState.callbackMapOf(CachedLoader.STATE)) {
                if (isFlagSet(loader, key)) {
                    AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""));
                    putCallback(loader, key, callback);
                    return () -> cancelLoad(key, refresh, loader);
                }
            }
            AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""));
            if (refresh) {
                AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""));
                putCallback(loader, key, callback);
                loader.preload(key, block);
                return () -> cancelPending(key, refresh, loader);
            }
            AdEventReporter.INSTANCE.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""));
            callback.onFailure();
            return Cancellable.Companion.CANCEL;
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> void putFlag(CachedLoader<C, T> loader, Object key, boolean value) {
            synchronized (CacheState.flagsOf(CachedLoader.STATE)) {
                Map<Class<? extends AdRequester<?, ?>>, Map<Object, Boolean>> flags = CacheState.flagsOf(CachedLoader.STATE);
                Class<? extends AdRequester<C, T>> loaderClass = CacheHelper.loaderClass(loader);
                Map<Object, Boolean> classFlags = flags.get(loaderClass);
                if (classFlags == null) {
                    classFlags = new LinkedHashMap<>();
                    flags.put(loaderClass, classFlags);
                }
                classFlags.put(key, Boolean.valueOf(value));
            }
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> LoadCallback<T> takeCallback(CachedLoader<C, T> loader, Object key) {
            LoadCallback<T> loadCallback;
            synchronized (CacheState.callbackMapOf(CachedLoader.STATE)) {
                Map<Object, LoadCallback<AdLoader<?, ?>>> map = (Map<Object, LoadCallback<AdLoader<?, ?>>>) CacheState.callbackMapOf(CachedLoader.STATE).get(CacheHelper.loaderClass(loader));
                Object remove = map == null ? null : map.remove(key);
                loadCallback = remove instanceof LoadCallback ? (LoadCallback<T>) remove : null;
            }
            return loadCallback;
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> boolean hasValue(CachedLoader<C, T> loader, Object key) {
            CacheHelper.removeIfNotReady(loader, key);
            ReentrantReadWriteLock.ReadLock readLock = CacheState.getLock().readLock();
            readLock.lock();
            try {
                Map<Object, AdLoader<?, ?>> map = (Map<Object, AdLoader<?, ?>>) CacheState.valueMapOf(CachedLoader.STATE).get(CacheHelper.loaderClass(loader));
                return Intrinsics.areEqual(map == null ? null : Boolean.valueOf(map.containsKey(key)), Boolean.TRUE);
            } finally {
                readLock.unlock();
            }
        }

        // Drops a cached ad for this key once it is no longer ready.
        public static <C extends AdConfig, T extends AdLoader<?, C>> void removeIfNotReady(CachedLoader<C, T> loader, Object key) {
            Class<? extends AdRequester<C, T>> loaderClass = CacheHelper.loaderClass(loader);
            ReentrantReadWriteLock.ReadLock readLock = CacheState.getLock().readLock();
            readLock.lock();
            AdLoader<?, ?> cached;
            try {
                Map<Object, AdLoader<?, ?>> map = (Map<Object, AdLoader<?, ?>>) CacheState.valueMapOf(CachedLoader.STATE).get(loaderClass);
                cached = map == null ? null : map.get(key);
            } finally {
                readLock.unlock();
            }
            if (cached != null && !cached.isReady2()) {
                ReentrantReadWriteLock lock = CacheState.getLock();
                ReentrantReadWriteLock.ReadLock heldReadLock = lock.readLock();
                int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                for (int i = 0; i < readHoldCount; i++) {
                    heldReadLock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                writeLock.lock();
                try {
                    Map<Object, AdLoader<?, ?>> map = (Map<Object, AdLoader<?, ?>>) CacheState.valueMapOf(CachedLoader.STATE).get(loaderClass);
                    if (map != null) {
                        map.remove(key);
                    }
                } finally {
                    for (int j = 0; j < readHoldCount; j++) {
                        heldReadLock.lock();
                    }
                    writeLock.unlock();
                }
            }
        }

        public static void cancelPending(Object key, boolean refresh, CachedLoader loader) {
            AdEventReporter.report(AdEventReporter.INSTANCE, StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + refresh + StringDecoder.decode(""), null, 4, null);
            takeCallback(loader, key);
        }

        public static final void setFlag(CachedLoader cachedLoader, Object key, boolean loading) {
            putFlag(cachedLoader, key, loading);
        }

        public static final void put(CachedLoader cachedLoader, Object key, AdLoader adLoader) {
            CacheHelper.<AdConfig, AdLoader<?, AdConfig>>putValue(cachedLoader, key, (AdLoader<?, AdConfig>) adLoader);
        }

        public static final LoadCallback getCallback(CachedLoader cachedLoader, Object key) {
            return takeCallback(cachedLoader, key);
        }
    }
}
