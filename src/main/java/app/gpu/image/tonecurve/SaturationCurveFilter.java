/*
 * Wraps SaturationShader in a ToneCurveRenderer and exposes the shader's saturation uniform; the
 * constructor's value goes through the same setter as later changes.
 */
package app.gpu.image.tonecurve;

import app.gpu.image.filter.UniformUtils;
import app.gpu.tonecurve.ToneCurveRenderer;

import kotlin.LazyKt;

public final class SaturationCurveFilter extends ToneCurveRenderer {

    public SaturationCurveFilter(float saturation) {
        super(new SaturationShader(), null, 2, null);
        LazyKt.lazy(SaturationRange.INSTANCE);
        setSaturation(saturation);
    }

    public final void setSaturation(float f) {
        UniformUtils.setUniform(this, f, "saturation");
    }
}
