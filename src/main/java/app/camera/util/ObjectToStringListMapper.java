/*
 * Shared singleton function that turns a raw response object into a prepay id string by handing it
 * to VipRepository.parsePrepayId and returning that result.
 */
package app.camera.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectToStringListMapper extends Lambda<String> implements Function1<Object, String> {
    public static final ObjectToStringListMapper INSTANCE = new ObjectToStringListMapper();

    public ObjectToStringListMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object obj) {
        return VipRepository.INSTANCE.parsePrepayId(obj);
    }
}
