/*
 * One shared instance maps a non-null response object to a String by delegating to
 * ChangeFaceApi.extractId; a null argument throws instead.
 */
package app.ads.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringResultMapperC extends Lambda<String>
        implements Function1<Object, String> {
    public static final StringResultMapperC INSTANCE = new StringResultMapperC();

    @Override
    public final String invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ChangeFaceApi.INSTANCE.extractId(it);
    }

    public StringResultMapperC() {
        super(1);
    }
}
