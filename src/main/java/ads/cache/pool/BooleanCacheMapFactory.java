package ads.cache.pool;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.loader.AdRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanCacheMapFactory extends Lambda<Map<Class<? extends AdRequester<?, ?>>, Map<Object, Boolean>>>
        implements Function0<Map<Class<? extends AdRequester<?, ?>>, Map<Object, Boolean>>> {

    public static final BooleanCacheMapFactory INSTANCE = new BooleanCacheMapFactory();

    @Override
    public final Map<Class<? extends AdRequester<?, ?>>, Map<Object, Boolean>> invoke() {
        return new LinkedHashMap<>();
    }

    public BooleanCacheMapFactory() {
        super(0);
    }
}
