package app.camera.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton function mapping a raw response object to a BitmapEffect through
 * VipRepository.toBitmapEffect.
 */
public final class ObjectToStringArrayMapper extends Lambda<BitmapEffect> implements Function1<Object, BitmapEffect> {
    public static final ObjectToStringArrayMapper INSTANCE = new ObjectToStringArrayMapper();

    public ObjectToStringArrayMapper() {
        super(1);
    }

    @Override
    public final BitmapEffect invoke(Object obj) {
        return VipRepository.toBitmapEffect(VipRepository.INSTANCE, obj);
    }
}
