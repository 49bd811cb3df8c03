package ads.cache.pool;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.loader.AdLoader;
import app.ads.loader.AdRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheMapFactory extends Lambda<Map<Class<? extends AdRequester<?, ?>>, Map<Object, AdLoader<?, ?>>>>
        implements Function0<Map<Class<? extends AdRequester<?, ?>>, Map<Object, AdLoader<?, ?>>>> {

    public final static CacheMapFactory INSTANCE = new CacheMapFactory();

    @Override
    public final Map<Class<? extends AdRequester<?, ?>>, Map<Object, AdLoader<?, ?>>> invoke() {
        return new LinkedHashMap<>();
    }

    public CacheMapFactory() {
        super(0);
    }
}
