/*
 * Fills a caller-supplied JSONObject with the checksum, two third-party identifiers, the selection
 * mode, a timestamp in seconds and a fresh nonce, acting as a one-argument Kotlin function.
 */
package app.ads.callbacks;

import java.util.UUID;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThirdPartyAuthRequest extends Lambda implements Function1 {
        public final String $checksum;
        public final int $selectMode;
        public final String $thirdAid;
        public final String $thirdMid;

        /**
         * The order is checksum, third_mid, third_aid, then mode, which is the reverse of
         * FaceMergeRequest's aid-then-mid order, so arguments carried between the two must be
         * swapped.
         */
        public ThirdPartyAuthRequest(String str, String str2, String str3, int i) {
            super(1);
            this.$checksum = str;
            this.$thirdMid = str2;
            this.$thirdAid = str3;
            this.$selectMode = i;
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
                it.put("timestamp", System.currentTimeMillis() / 1000);
                // Each invoke draws a new random UUID, so requests built from one instance carry
                // different nonces.
                it.put("nonce", UUID.randomUUID().toString());
                it.put("third_mid", this.$thirdMid);
                it.put("third_aid", this.$thirdAid);
                it.put("selectMode", this.$selectMode);
            } catch (Throwable e) {
                // JSON errors surface as the original exception rather than a wrapped one.
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
