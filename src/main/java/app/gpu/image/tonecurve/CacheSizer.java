/*
 * Zero-argument Kotlin lambda singleton that builds a StringDecoder through LineMapper.mapLine;
 * WhiteBalanceRenderer hands INSTANCE to LazyKt.lazy next to TintRange.
 */
package app.gpu.image.tonecurve;

import app.graphics.curve.geom.LineMapper;
import app.graphics.curve.geom.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheSizer extends Lambda<StringDecoder> implements Function0<StringDecoder> {
    public static final CacheSizer INSTANCE = new CacheSizer();

    public CacheSizer() {
        // super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public final StringDecoder invoke() {
        return LineMapper.mapLine(0.0f, 100.0f, 4250.0f, 5750.0f);
    }
}
