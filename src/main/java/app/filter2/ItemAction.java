/*
 * One-argument function that passes any item to FilterCache.applyFilterData, together with the id
 * fixed at construction, and then returns Unit.
 */
package app.filter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemAction extends Lambda implements Function1 {
    public ItemAction(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public Object invoke(Object item) {
        this.invokeItem(item);
        return Unit.INSTANCE;
    }

    public final int id;
    public final void invokeItem(Object it) {
        // A null item throws here, before FilterCache is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        FilterCache.applyFilterData(FilterCache.INSTANCE, this.id, it);
    }
}
