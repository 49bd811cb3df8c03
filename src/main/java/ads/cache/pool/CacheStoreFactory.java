package ads.cache.pool;

import androidx.core.util.Pools;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.loader.AdLoader;
import app.ads.loader.AdRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheStoreFactory extends Lambda<Map<Class<? extends AdRequester<?, ?>>,
        Map<Object, Pools.SimplePool<AdLoader<?, ?>>>>>
        implements Function0<Map<Class<? extends AdRequester<?, ?>>,
        Map<Object, Pools.SimplePool<AdLoader<?, ?>>>>> {

    public static final CacheStoreFactory INSTANCE;

    static {
        INSTANCE = new CacheStoreFactory();
    }

    public CacheStoreFactory() {super(0); }

    @Override
    public final Map<Class<? extends AdRequester<?, ?>>, Map<Object, Pools.SimplePool<AdLoader<?, ?>>>> invoke() {
        return new LinkedHashMap<Class<? extends AdRequester<?, ?>>,
                Map<Object, Pools.SimplePool<AdLoader<?, ?>>>>();
    }
}
