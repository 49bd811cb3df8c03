/*
 * Writes the parameters of an age-change request for a chosen material into a caller-supplied
 * JSONObject, acting as a one-argument Kotlin function. The identifiers, ages and genders are
 * copied from the constructor as the strings given. A timestamp in seconds and a random nonce are
 * produced on each invoke. Checked JSON errors escape through rethrow without being declared.
 */
package app.ads.callbacks;

import java.util.UUID;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaterialAgeRequest extends Lambda implements Function1 {
        public final String $activityId;
        public final String $checksum;
        public final String $currentAge;
        public final String $materialGender;
        public final String $materialId;
        public final String $photoGender;
        public final int $selectMode;
        public final String $targetAge;

        /**
         * Eight positional parameters, six of them strings, so the argument order must match
         * exactly, since nothing here checks which string is which.
         */
        public MaterialAgeRequest(String checksum, String materialId, String activityId, int selectMode, String targetAge, String currentAge, String materialGender, String photoGender) {
            super(1);
            this.$checksum = checksum;
            this.$materialId = materialId;
            this.$activityId = activityId;
            this.$selectMode = selectMode;
            this.$targetAge = targetAge;
            this.$currentAge = currentAge;
            this.$materialGender = materialGender;
            this.$photoGender = photoGender;
        }

        @Override
        public Object invoke(Object o) {
            putParams((JSONObject) o);
            return Unit.INSTANCE;
        }

        public final void putParams(JSONObject it) {
            try {
                Intrinsics.checkNotNullParameter(it, "it");
                it.put("checksum", this.$checksum);
                // 1_700_000_123_456 ms / 1000 gives 1_700_000_123 seconds, and the remainder is
                // dropped.
                it.put("timestamp", System.currentTimeMillis() / 1000);
                it.put("nonce", UUID.randomUUID().toString());
                it.put("material_id", this.$materialId);
                it.put("activity_id", this.$activityId);
                it.put("selectMode", this.$selectMode);
                // Both ages are sent as the strings received, with no parsing or range check here.
                it.put("targetAge", this.$targetAge);
                it.put("currentAge", this.$currentAge);
                it.put("material_gender", this.$materialGender);
                it.put("photo_gender", this.$photoGender);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
