/*
 * Copies num, startFrom and type into a request JSON object when invoked as a Function1 callback.
 */
package app.cache.template;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 透传 num startFrom type
 * 注意：type 为 -1 时不放入请求参数。
 */
public final class TagTemplatesParamsFunction extends Lambda implements Function1 {
    public final int num;
    public final long startFrom;
    public final int type;

    public TagTemplatesParamsFunction(int num, long startFrom, int type) {
        super(1);
        this.num = num;
        this.startFrom = startFrom;
        this.type = type;
    }

    public final void applyParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("num", num);
            it.put("startFrom", startFrom);
            // For example, a type of 2 is written under the type key, while -1 leaves the request
            // with only num and startFrom.
            if (type != -1) {
                it.put("type", type);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object invoke(Object object) {
        // Casts the argument to JSONObject and returns Unit, the value Kotlin callers expect from
        // a Function1 that returns nothing.
        applyParams((JSONObject) object);
        return Unit.INSTANCE;
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast hides the checked JSONException from the compiler; the method always
        // throws and never returns.
        throw (T) thrown;
    }
}
