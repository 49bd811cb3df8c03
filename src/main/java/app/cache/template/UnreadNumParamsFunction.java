/*
 * Supplies the request-parameter callback for a request that needs no fields: `accept` only checks
 * that the JSON object is non-null and leaves it unchanged, and `invoke` returns `Unit`.
 */
package app.cache.template;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UnreadNumParamsFunction extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public static final UnreadNumParamsFunction INSTANCE = new UnreadNumParamsFunction();

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(JSONObject json) {
        accept(json);
        return Unit.INSTANCE;
    }

    public UnreadNumParamsFunction() {
        super(1);
    }

    public final void accept(JSONObject it) {
        // The null check is the only effect, so a null object throws and any other object passes
        // through untouched.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
