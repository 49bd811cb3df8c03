/*
 * Zero-argument Kotlin lambda singleton that builds a StringDecoder through LineMapper.mapLine;
 * SharpenFilter hands INSTANCE to LazyKt.lazy before setting sharpness.
 */
package app.gpu.image.tonecurve;

import app.graphics.curve.geom.LineMapper;
import app.graphics.curve.geom.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharpnessRange extends Lambda<StringDecoder> implements Function0<StringDecoder> {
    public static final SharpnessRange INSTANCE = new SharpnessRange();

    public SharpnessRange() {
        // super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public final StringDecoder invoke() {
        return LineMapper.mapLine(0.0f, 100.0f, -2.0f, 2.0f);
    }
}
