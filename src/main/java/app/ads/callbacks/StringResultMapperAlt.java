/*
 * Singleton one-argument Kotlin function that checks its argument is not null and returns whatever
 * String ChangeFaceApi.extractId gives for that response object.
 */
package app.ads.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringResultMapperAlt extends Lambda<String>
        implements Function1<Object, String> {
    public static final StringResultMapperAlt INSTANCE = new StringResultMapperAlt();

    @Override
    public final String invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ChangeFaceApi.INSTANCE.extractId(it);
    }

    public StringResultMapperAlt() {
        super(1);
    }
}
