/*
 * Kotlin one-argument function, shared through INSTANCE, that writes a single fixed appId entry
 * into the JSONObject it is given and returns Unit.
 */
package app.camera.util;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppIdParams extends Lambda implements Function1 {
    public static final AppIdParams INSTANCE = new AppIdParams();

    @Override
    public Object invoke(Object obj) {
        putParams((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public AppIdParams() {
        super(1);
    }

    public final void putParams(JSONObject it) {
        try {
            it.put("appId", "YOUR_APP_ID");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged, checked or
        // not; the RuntimeException return type only lets callers write throw rethrow(th) as a
        // terminating statement.
        throw (T) thrown;
    }
}
