package app.camera.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton function that turns a raw response object into AppMeta by delegating to
 * VipRepository.toAppMeta.
 */
public final class ObjectToStringMapper extends Lambda<AppMeta> implements Function1<Object, AppMeta> {
    public static final ObjectToStringMapper INSTANCE = new ObjectToStringMapper();

    public ObjectToStringMapper() {
        super(1);
    }

    @Override
    public final AppMeta invoke(Object obj) {
        return VipRepository.toAppMeta(VipRepository.INSTANCE, obj);
    }
}
