/*
 * Fills a caller-supplied JSONObject with the parameters of an age request, acting as a
 * one-argument Kotlin function so it can be passed wherever a Function1 is expected. The five
 * constructor values are captured once, while timestamp and nonce are generated anew on each
 * invoke. Any exception raised while building the object propagates unchanged through rethrow.
 */
package app.ads.callbacks;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgeFaceRequest extends Lambda implements Function1 {
        public final String $age;
        public final String $checksum;
        public final String $coeff;
        public final JSONArray $faceLocations;
        public final int $selectMode;

        public AgeFaceRequest(int i, String str, JSONArray jSONArray, String str2, String str3) {
            // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
            super(1);
            this.$selectMode = i;
            this.$checksum = str;
            this.$faceLocations = jSONArray;
            this.$coeff = str2;
            this.$age = str3;
        }

        @Override
        public Object invoke(Object o) {
            // A non-JSONObject argument fails here with ClassCastException, and returning Unit
            // satisfies the Function1 contract.
            putParams((JSONObject) o);
            return Unit.INSTANCE;
        }

        public final void putParams(JSONObject it) {
            try {
                Intrinsics.checkNotNullParameter(it, "it");
                it.put("selectMode", this.$selectMode);
                it.put("checksum", this.$checksum);
                // Integer division yields whole seconds, so 1_700_000_123_456 ms becomes
                // 1_700_000_123.
                it.put("timestamp", System.currentTimeMillis() / 1000);
                it.put("nonce", UUID.randomUUID().toString());
                it.put("face_locations", this.$faceLocations);
                it.put("coeff", this.$coeff);
                it.put("age", this.$age);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site and the cast is erased, so a
            // JSONException escapes as itself, and the return type lets callers write throw.
            throw (T) thrown;
        }
    }
