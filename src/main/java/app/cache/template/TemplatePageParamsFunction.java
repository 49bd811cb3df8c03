/*
 * Copies num and startFrom into a request JSON object when invoked as a Function1 callback; it
 * adds no optional fields.
 */
package app.cache.template;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 透传 num startFrom
 */
public final class TemplatePageParamsFunction extends Lambda implements Function1 {
    public final int num;
    public final long startFrom;

    public TemplatePageParamsFunction(int num, long startFrom) {
        super(1);
        this.num = num;
        this.startFrom = startFrom;
    }

    public final void applyParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            // Both keys are always written, and put replaces any existing values under the same
            // names.
            it.put("num", num);
            it.put("startFrom", startFrom);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object invoke(Object object) {
        // An argument that is not a JSONObject throws ClassCastException before any field is
        // written.
        applyParams((JSONObject) object);
        return Unit.INSTANCE;
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
