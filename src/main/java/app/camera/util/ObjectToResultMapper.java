package app.camera.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton function mapping a raw response object to Refund through VipRepository.parseRefund.
 */
public final class ObjectToResultMapper extends Lambda<Refund> implements Function1<Object, Refund> {
    public static final ObjectToResultMapper INSTANCE = new ObjectToResultMapper();

    public ObjectToResultMapper() {
        super(1);
    }

    @Override
    public final Refund invoke(Object obj) {
        return VipRepository.INSTANCE.parseRefund(obj);
    }
}
