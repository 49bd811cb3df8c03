/*
 * Fills a request JSON object with the template id given at construction and two fixed counts.
 * `invoke` delegates to `fill` and returns `Unit`, so an instance works as a Kotlin one-argument
 * callback over a `JSONObject`.
 */
package app.cache.template;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClassifyParamsFunction extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final String templateId;

    public ClassifyParamsFunction(String templateId) {
        super(1);
        this.templateId = templateId;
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
            it.put("templateId", this.templateId);
            // Both counts are constants, so every object filled here carries 20 and 200 whatever
            // the template id.
            it.put("c_num", 20);
            it.put("t_num", 200);
        } catch (Throwable thrown) {
            // `JSONObject.put` declares the checked `JSONException`; `rethrow` lets it escape
            // unwrapped from a method that declares no exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
