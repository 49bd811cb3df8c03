/*
 * Parameter callback that leaves the request JSON unchanged; applyParams only checks that it is
 * non-null.
 */
package app.cache.template;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 无参数注入
 */
public final class TagListParamsFunction extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every call.
     */
    public static final TagListParamsFunction INSTANCE = new TagListParamsFunction();

    public TagListParamsFunction() {
        super(1);
    }

    public final void applyParams(JSONObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object object) {
        // Casts the argument to JSONObject, so any other type throws ClassCastException.
        applyParams((JSONObject) object);
        return Unit.INSTANCE;
    }
}
