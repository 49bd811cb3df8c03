/*
 * Wraps HighlightsShader in a tone-curve renderer and writes one highlights value into its
 * uniform, at construction and on each later setHighlights call.
 */
package app.gpu.tonecurve;

import app.gpu.image.filter.UniformUtils;
import app.graphics.curve.geom.StringDecoder;
import app.graphics.curve.geom.LineMapper;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class HighlightsFilter extends ToneCurveRenderer {

    public HighlightsFilter(float highlights) {
        super(new HighlightsShader(), null, 2, null);
        // The range mapper is created lazily but never used.
        LazyKt.lazy(new Function0<StringDecoder>() {
            @Override
            public final StringDecoder invoke() {
                return LineMapper.mapLine(0.0f, 100.0f, -0.12f, 0.12f);
            }
        });
        setHighlights(highlights);
    }

    public final void setHighlights(float highlights) {
        // The name must match the uniform declared in HighlightsShader, spelled hightlights, or
        // the value would not reach the shader.
        UniformUtils.setUniform(this, highlights, "hightlights");
    }
}
