package app.camera.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton function that turns a raw response object into RightsAndInterests by delegating to
 * VipRepository.parseRights.
 */
public final class ObjectToStringMapper extends Lambda<RightsAndInterests> implements Function1<Object, RightsAndInterests> {
    public static final ObjectToStringMapper INSTANCE = new ObjectToStringMapper();

    public ObjectToStringMapper() {
        super(1);
    }

    @Override
    public final RightsAndInterests invoke(Object obj) {
        return VipRepository.INSTANCE.parseRights(obj);
    }
}
