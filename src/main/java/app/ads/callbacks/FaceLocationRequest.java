/*
 * Builds the parameters of a request around a single face rectangle inside a caller-supplied
 * JSONObject, acting as a one-argument Kotlin function. Constructor values are stored as given. On
 * each invoke the code adds the current time in seconds and a fresh random nonce, and it wraps the
 * rectangle's JSON form in a one-element array under face_locations. Exceptions from building the
 * object, including one caused by a null rectangle, propagate unchecked through rethrow.
 */
package app.ads.callbacks;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceLocationRequest extends Lambda implements Function1 {
        public final String $activityId;
        public final String $checksum;
        public final String $coeff;
        public final String $materialGender;
        public final String $materialId;
        public final FaceBounds $rect;
        public final int $selectMode;

        public FaceLocationRequest(int selectMode, String coeff, String materialGender, String checksum, String materialId, String activityId, FaceBounds rect) {
            super(1);
            this.$selectMode = selectMode;
            this.$coeff = coeff;
            this.$materialGender = materialGender;
            this.$checksum = checksum;
            this.$materialId = materialId;
            this.$activityId = activityId;
            this.$rect = rect;
        }

        @Override
        public Object invoke(Object o) {
            putParams((JSONObject) o);
            return Unit.INSTANCE;
        }

        /**
         * Keys already present with the same names are overwritten, and any other entries in the
         * object are left as they are.
         */
        public final void putParams(JSONObject it) {
            try {
                Intrinsics.checkNotNullParameter(it, "it");
                it.put("selectMode", this.$selectMode);
                it.put("coeff", this.$coeff);
                it.put("material_gender", this.$materialGender);
                it.put("checksum", this.$checksum);
                // Whole seconds by integer division, so 1_700_000_123_999 ms becomes
                // 1_700_000_123.
                it.put("timestamp", System.currentTimeMillis() / 1000);
                it.put("nonce", UUID.randomUUID().toString());
                it.put("material_id", this.$materialId);
                it.put("activity_id", this.$activityId);
                // face_locations is always sent as an array, and here it holds exactly one element
                // built from $rect.toJson().
                JSONArray array = new JSONArray();
                array.put(this.$rect.toJson());
                it.put("face_locations", array);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
