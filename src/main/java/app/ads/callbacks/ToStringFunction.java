/*
 * A stateless singleton that maps a raw response to a String through ChangeFaceApi.extractId.
 * ToStringMapper does exactly the same, so either one can be passed.
 */
package app.ads.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToStringFunction extends Lambda<String> implements Function1<Object, String> {
        public static final ToStringFunction INSTANCE = new ToStringFunction();

        public ToStringFunction() {
            super(1);
        }

        @Override
        public final String invoke(Object it) {
            // A null response fails here rather than inside extractId.
            Intrinsics.checkNotNullParameter(it, "it");
            return ChangeFaceApi.INSTANCE.extractId(it);
        }
    }
