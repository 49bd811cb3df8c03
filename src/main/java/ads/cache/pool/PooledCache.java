package ads.cache.pool;

import androidx.core.util.Pools;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.loader.AdConfig;
import app.ads.loader.AdLoader;
import app.ads.loader.AdRequester;

import app.common.util.StringDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public interface PooledCache<C extends AdConfig, T extends AdLoader<?, C>> extends AdRequester<C, T> {

    CacheStore STORE = CacheStore.INSTANCE;

    T create(C config);

    final class CacheStore {
        public static final CacheStore INSTANCE;

        public static final Lazy<Map<Class<? extends AdRequester<?, ?>>,
                Map<Object, Pools.SimplePool<AdLoader<?, ?>>>>> poolsLazy;

        static {
            INSTANCE = new CacheStore();
            poolsLazy = LazyKt.lazy(CacheStoreFactory.INSTANCE);
        }

        public static final Map access$getPools(CacheStore store) {
            return store.pools();
        }

        public final Map<Class<? extends AdRequester<?, ?>>,
                Map<Object, Pools.SimplePool<AdLoader<?, ?>>>> pools() {
            return poolsLazy.getValue();
        }
    }

    final class CachePools {

        public static <C extends AdConfig, T extends AdLoader<?, C>> Class<? extends AdRequester<C, T>> classOfCB(PooledCache<C, T> $this) {
            return (Class<? extends AdRequester<C, T>>) $this.getClass();
        }

        // Takes a pooled loader; an invalid one is reset and replaced by a new one from create().
        public static <C extends AdConfig, T extends AdLoader<?, C>> T acquireCB(PooledCache<C, T> $this, C config) {
            Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
            synchronized (CacheStore.INSTANCE.pools()) {
                Class<? extends AdRequester<C, T>> key = classOfCB($this);
                Object configKey = poolKey($this, config);
                Map<Object, Pools.SimplePool<AdLoader<?, ?>>> pool = CacheStore.INSTANCE.pools().get(key);
                T adLoader = null;
                T val = null;
                Pools.SimplePool<AdLoader<?, ?>> spool = null;
                if (pool != null) {
                    spool = pool.get(configKey);
                }
                if (spool != null) {
                    val = (T) spool.acquire();
                }
                if (val != null) {
                    if (val.isReady2()) {
                        return val;
                    } else {
                        val.reset();
                        adLoader = $this.create(config);
                    }
                }
                return adLoader;
            }
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> void release(PooledCache<C, T> $this, C config, T adLoader) {
            Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(adLoader, StringDecoder.decode(""));
            synchronized (CacheStore.INSTANCE.pools()) {
                Class<? extends AdRequester<C, T>> key = classOfCB($this);
                Map<Class<? extends AdRequester<?, ?>>,
                        Map<Object, Pools.SimplePool<AdLoader<?, ?>>>> pools = CacheStore.INSTANCE.pools();
                Map<Object, Pools.SimplePool<AdLoader<?, ?>>> map = pools.get(key);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    pools.put(key, map);
                }
                Object key2 = poolKey($this, config);
                Pools.SimplePool<AdLoader<?, ?>> spool = map.get(key2);
                if (spool == null) {
                    // A pool of Integer.MAX_VALUE slots cannot be allocated (the VM refuses the array), so
                    // the first store failed: bounded here, the size a guess.
                    spool = new Pools.SimplePool<>(8);
                    map.put(key2, spool);
                }
                spool.release(adLoader);
            }
        }

        public static <C extends AdConfig, T extends AdLoader<?, C>> Object poolKey(PooledCache<C, T> $this, C adConfig) {
            return adConfig.getCacheKey();
        }
    }

}
