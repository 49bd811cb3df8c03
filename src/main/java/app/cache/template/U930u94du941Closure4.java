package app.cache.template;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Stateless side-effect callback that stores each non-null response as a record.
 */
public final class U930u94du941Closure4 extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final U930u94du941Closure4 INSTANCE = new U930u94du941Closure4();

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object obj) {
        accept(obj);
        return Unit.INSTANCE;
    }

    public U930u94du941Closure4() {
        super(1);
    }

    public final void accept(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns nothing, so a failure here shows only as a thrown exception.
        TemplateCache.access$updateTagChangeCount(TemplateCache.INSTANCE, it);
    }
}
