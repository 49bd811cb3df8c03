/*
 * Fills a request JSON object with the business type and id captured at construction. `invoke`
 * delegates to `fill` and returns `Unit`, so an instance works as a Kotlin one-argument callback
 * over a `JSONObject`.
 */
package app.cache.template;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CollectParamsFunction extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final int bizId;
    public final int bizType;

    /**
     * Arguments arrive as type then id, the reverse of the field order; swapping them at a call
     * site puts each value under the other key.
     */
    public CollectParamsFunction(int bizType, int bizId) {
        super(1);
        this.bizType = bizType;
        this.bizId = bizId;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(JSONObject json) {
        fill(json);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            // A null object throws here before either key is written.
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("bizType", this.bizType);
            it.put("bizId", this.bizId);
        } catch (Throwable thrown) {
            // `JSONObject.put` declares the checked `JSONException`; `rethrow` passes it on
            // unwrapped without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
