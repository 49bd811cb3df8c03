/*
 * Fills a JSON request object for one effect type: classifyId gets the resource id that
 * StickerCacheManager gives for the type, startFrom gets 0 and num gets -1, and Unit is returned
 * so the class can serve as a Kotlin one-argument callback.
 */
package app.camera.ui.edit.filter.spiral.panel;

import org.json.JSONException;
import org.json.JSONObject;

import app.filter.panel.EffectType;
import app.filter.panel.StickerCacheManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassifyParamsLambda extends Lambda implements Function1 {
    public final EffectType type;

    public ClassifyParamsLambda(EffectType type) {
        super(1);
        this.type = type;
    }

    @Override
    public Object invoke(Object value) {
        // Any argument that is not a JSONObject fails here with ClassCastException before any
        // field is written.
        handle((JSONObject) value);
        return Unit.INSTANCE;
    }

    public final void handle(JSONObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            it.put("classifyId", StickerCacheManager.access$getResourceId(StickerCacheManager.INSTANCE, type));
            it.put("startFrom", 0);
            it.put("num", -1);
        } catch (JSONException e) {
            // The call never returns normally; the throw keyword only lets the compiler see that
            // this path ends.
            throw sneakyThrow(e);
        }
    }

    // 不包装，原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
