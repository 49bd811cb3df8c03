/*
 * One-argument function that stores the fixed type under the key "type" in the JSONObject it
 * receives. It changes that object in place and returns Unit.
 */
package app.filter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonTypeAction extends Lambda implements Function1 {
    public final int type;
    public JsonTypeAction(int type) {
        super(1);
        this.type = type;
    }

    @Override
    public Object invoke(Object json) {
        // An argument that is not a JSONObject fails this cast with a ClassCastException.
        this.applyType((JSONObject)json);
        return Unit.INSTANCE;
    }
    public final void applyType(JSONObject it) {
        // JSONObject.put declares JSONException. The catch rethrows it unchanged through
        // sneakyThrow, so invoke needs no throws clause. A null argument also throws inside this
        // block.
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("type", this.type);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
