package app.camera.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton function mapping a raw response object to PrefKeys through VipRepository.toPrefKeys.
 */
public final class ObjectToResultMapper extends Lambda<PrefKeys> implements Function1<Object, PrefKeys> {
    public static final ObjectToResultMapper INSTANCE = new ObjectToResultMapper();

    public ObjectToResultMapper() {
        super(1);
    }

    @Override
    public final PrefKeys invoke(Object obj) {
        return VipRepository.toPrefKeys(VipRepository.INSTANCE, obj);
    }
}
