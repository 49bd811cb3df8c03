/*
 * Wraps the contrast shader in a tone-curve renderer and writes one contrast value into the
 * shader's filter_contrast uniform, at construction and on each later setContrast call.
 */
package app.gpu.tonecurve;

import app.gpu.image.filter.UniformUtils;
import app.gpu.image.tonecurve.ContrastShader;
import app.graphics.curve.geom.StringDecoder;
import app.graphics.curve.geom.LineMapper;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ContrastFilter extends ToneCurveRenderer {

    public ContrastFilter(float contrast) {
        super(new ContrastShader(), null, 2, null);
        // The range mapper is created lazily but never used.
        LazyKt.lazy(new Function0<StringDecoder>() {
            @Override
            public final StringDecoder invoke() {
                return LineMapper.mapLine(0.0f, 100.0f, 0.8f, 1.2f);
            }
        });
        setContrast(contrast);
    }

    public final void setContrast(float contrast) {
        // The value reaches the uniform as given; nothing here clamps or maps it into a range.
        UniformUtils.setUniform(this, contrast, "filter_contrast");
    }
}
