/*
 * Sets selectMode and a fortune_detection flag in a caller-supplied JSONObject, acting as a
 * one-argument Kotlin function. Unlike most of the other requests, it adds no checksum, timestamp
 * or nonce.
 */
package app.ads.callbacks;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FortuneDetectRequest extends Lambda implements Function1 {
        public final boolean $disableFortune;
        public final int $selectMode;

        public FortuneDetectRequest(int i, boolean z) {
            super(1);
            this.$selectMode = i;
            this.$disableFortune = z;
        }

        @Override
        public Object invoke(Object o) {
            // A non-JSONObject argument fails on this cast, and Unit is returned to satisfy
            // Function1.
            putParams((JSONObject) o);
            return Unit.INSTANCE;
        }

        public final void putParams(JSONObject it) {
            try {
                Intrinsics.checkNotNullParameter(it, "it");
                it.put("selectMode", this.$selectMode);
                // The flag is sent inverted: a disableFortune of true writes false, and false
                // writes true.
                it.put("fortune_detection", !this.$disableFortune);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
