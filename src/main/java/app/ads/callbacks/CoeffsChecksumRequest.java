/*
 * Writes selectMode and a comma-joined coefficient list into a caller-supplied JSONObject, acting
 * as a one-argument Kotlin function, and adds the checksum only when verification is not
 * requested. Unlike most of the other requests, it adds no timestamp or nonce.
 */
package app.ads.callbacks;

import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoeffsChecksumRequest extends Lambda implements Function1 {
        public final String $checksum;
        public final List<Integer> $coeffs;
        public final boolean $needVerify;
        public final int $selectMode;

        public CoeffsChecksumRequest(int i, List<Integer> list, boolean z, String str) {
            super(1);
            this.$selectMode = i;
            this.$coeffs = list;
            this.$needVerify = z;
            this.$checksum = str;
        }

        @Override
        public Object invoke(Object o) {
            putParams((JSONObject) o);
            return Unit.INSTANCE;
        }

        public final void putParams(JSONObject it) {
            try {
                Intrinsics.checkNotNullParameter(it, "it");
                it.put("selectMode", this.$selectMode);
                // The list is joined with no prefix, no postfix, no limit (-1) and each element's
                // toString, so [3, 7, 12] becomes "3,7,12" and an empty list becomes "".
                it.put("coeffs", CollectionsKt.joinToString(this.$coeffs, ",", "", "", -1, "...", null));
                // When needVerify is true the checksum key is never written, so the object keeps
                // whatever checksum entry it already had, if any.
                if (!this.$needVerify) {
                    it.put("checksum", this.$checksum);
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
