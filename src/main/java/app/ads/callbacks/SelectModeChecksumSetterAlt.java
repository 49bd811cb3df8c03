/*
 * A one-argument Kotlin function holding a fixed selectMode, skipChecksum flag and checksum. Each
 * call casts its argument to JSONObject, sets selectMode on it, and adds the checksum only when
 * skipChecksum is false.
 */
package app.ads.callbacks;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectModeChecksumSetterAlt extends Lambda implements Function1 {
    public final int selectMode;
    public final boolean skipChecksum;
    public final String checksum;

    @Override
    public Object invoke(Object it) {
        // A non-JSONObject argument fails here with ClassCastException, and a null one fails the
        // check in applyTo.
        applyTo((JSONObject) it);
        return Unit.INSTANCE;
    }

    public final void applyTo(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            if (!skipChecksum) {
                it.put("checksum", checksum);
            }
        } catch (Throwable thrown) {
            // The call to rethrow never returns; writing throw lets the method compile without a
            // return path.
            throw rethrow(thrown);
        }
    }

    public SelectModeChecksumSetterAlt(int selectMode, boolean skipChecksum, String checksum) {
        super(1);
        this.selectMode = selectMode;
        this.skipChecksum = skipChecksum;
        this.checksum = checksum;
    }

    // Lets JSONObject's checked exception pass through without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
