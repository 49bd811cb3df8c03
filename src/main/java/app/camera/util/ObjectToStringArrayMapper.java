package app.camera.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton function mapping a raw response object to a TryCyclePayDate through
 * VipRepository.parseCyclePayDate.
 */
public final class ObjectToStringArrayMapper extends Lambda<TryCyclePayDate> implements Function1<Object, TryCyclePayDate> {
    public static final ObjectToStringArrayMapper INSTANCE = new ObjectToStringArrayMapper();

    public ObjectToStringArrayMapper() {
        super(1);
    }

    @Override
    public final TryCyclePayDate invoke(Object obj) {
        return VipRepository.INSTANCE.parseCyclePayDate(obj);
    }
}
