/*
 * Handles a non-null response by passing it whole to `TemplateCache` to update the tag change
 * count, returning `Unit` and nothing to the caller; the shared `INSTANCE` holds no state.
 */
package app.cache.template;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UnreadNumResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final UnreadNumResponseHandler INSTANCE = new UnreadNumResponseHandler();

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object obj) {
        accept(obj);
        return Unit.INSTANCE;
    }

    public UnreadNumResponseHandler() {
        super(1);
    }

    public final void accept(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The response is forwarded whatever its type; any check on its shape is left to
        // `TemplateCache`.
        TemplateCache.access$updateTagChangeCount(TemplateCache.INSTANCE, it);
    }
}
