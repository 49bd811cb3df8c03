/*
 * Puts the captured selectMode and id into the JSONObject passed to invoke, acting as a
 * one-argument Kotlin function that returns Unit. Both keys are written on every call, with no
 * flag to skip either.
 */
package app.ads.callbacks;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectModeIdSetter extends Lambda implements Function1 {
    public final int selectMode;
    public final String id;

    @Override
    public Object invoke(Object it) {
        // The argument must be a JSONObject; anything else fails with ClassCastException.
        applyTo((JSONObject) it);
        return Unit.INSTANCE;
    }

    public final void applyTo(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            it.put("id", id);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    public SelectModeIdSetter(int selectMode, String id) {
        super(1);
        this.selectMode = selectMode;
        this.id = id;
    }

    // Lets JSONObject's checked exception pass through without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
