/*
 * Writes the paging values `classifyId`, `num` and `startFrom` into a request JSON object.
 * `invoke` delegates to `fill` and returns `Unit`, so an instance serves as a Kotlin callback. The
 * fields are final, so a request with a different `startFrom` takes a new instance.
 */
package app.cache.template;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TemplateListParamsFunction extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final long classifyId;
    public final int num;
    public final long startFrom;

    /**
     * Callers must pass values in this order; the two longs `classifyId` and `startFrom` are not
     * told apart by type if swapped.
     */
    public TemplateListParamsFunction(long classifyId, int num, long startFrom) {
        super(1);
        this.classifyId = classifyId;
        this.num = num;
        this.startFrom = startFrom;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(JSONObject json) {
        fill(json);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            // A null object throws here before any key is written.
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("classifyId", this.classifyId);
            it.put("num", this.num);
            it.put("startFrom", this.startFrom);
        } catch (Throwable thrown) {
            // `JSONObject.put` declares the checked `JSONException`; `rethrow` lets it escape
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
