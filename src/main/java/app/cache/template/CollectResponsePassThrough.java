/*
 * Returns its argument unchanged, giving callers a response mapper that does no parsing or
 * caching; the shared `INSTANCE` holds no state.
 */
package app.cache.template;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CollectResponsePassThrough extends Lambda<Object> implements Function1<Object, Object> {
    public static final CollectResponsePassThrough INSTANCE = new CollectResponsePassThrough();

    public CollectResponsePassThrough() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // A null response throws here instead of passing through.
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
