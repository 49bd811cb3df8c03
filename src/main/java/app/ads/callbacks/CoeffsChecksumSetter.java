/*
 * Adds selection parameters to a JSON request body as a one-argument Kotlin function: invoke casts
 * its argument to JSONObject, and applyTo writes selectMode, the coefficient list joined into one
 * comma-separated string, and the checksum unless skipChecksum is true. All values are fixed in
 * the constructor, so one instance writes the same entries into every object it is given.
 */
package app.ads.callbacks;

import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoeffsChecksumSetter extends Lambda implements Function1 {
    public final int selectMode;
    public final List<Integer> coeffs;
    public final boolean skipChecksum;
    public final String checksum;

    @Override
    public Object invoke(Object it) {
        // An argument that is not a JSONObject fails this cast with ClassCastException before
        // anything is written.
        applyTo((JSONObject) it);
        return Unit.INSTANCE;
    }

    public final void applyTo(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            // Only the separator is given, so there is no prefix, postfix or limit:
            // [3, 10, 7] becomes "3,10,7" and an empty list becomes "".
            it.put("coeffs",
                   CollectionsKt.joinToString(coeffs, ",", "", "", -1, "...", null));
            if (!skipChecksum) {
                it.put("checksum", checksum);
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword is only there so the compiler sees that
            // applyTo ends here.
            throw rethrow(thrown);
        }
    }

    public CoeffsChecksumSetter(int selectMode, List<Integer> coeffs,
                                boolean skipChecksum, String checksum) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.selectMode = selectMode;
        this.coeffs = coeffs;
        this.skipChecksum = skipChecksum;
        this.checksum = checksum;
    }

    // Lets JSONObject's checked exception pass through without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
