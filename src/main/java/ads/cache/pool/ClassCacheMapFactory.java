package ads.cache.pool;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.loader.AdLoader;
import app.ads.loader.AdRequester;
import app.ads.loader.LoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClassCacheMapFactory
        extends Lambda<Map<Class<? extends AdRequester<?, ?>>, Map<Object, LoadCallback<AdLoader<?, ?>>>>>
        implements Function0<Map<Class<? extends AdRequester<?, ?>>, Map<Object, LoadCallback<AdLoader<?, ?>>>>> {

    public final static ClassCacheMapFactory INSTANCE = new ClassCacheMapFactory();

    @Override
    public final Map<Class<? extends AdRequester<?, ?>>, Map<Object, LoadCallback<AdLoader<?, ?>>>> invoke() {
        return new LinkedHashMap<>();
    }

    public ClassCacheMapFactory() {
        super(0);
    }
}
