/*
 * Wraps VignetteShader in a ToneCurveRenderer and exposes its innerRadius and alpha uniforms; the
 * constructor's values pass through the same setters used for later changes.
 */
package app.gpu.image.tonecurve;

import app.gpu.image.filter.UniformUtils;
import app.gpu.tonecurve.ToneCurveRenderer;

import kotlin.LazyKt;

public final class VignetteFilter extends ToneCurveRenderer {

    public VignetteFilter(float innerRadius, float alpha) {
        super(new VignetteShader(), null, 2, null);
        LazyKt.lazy(InnerRadiusRange.INSTANCE);
        LazyKt.lazy(AlphaRange.INSTANCE);
        setInnerRadius(innerRadius);
        setAlpha(alpha);
    }

    /**
     * Scales how far pixels beyond the inner radius are pulled toward black; 0 leaves the image
     * untouched.
     */
    public final void setAlpha(float f) {
        UniformUtils.setUniform(this, f, "alpha");
    }

    public final void setInnerRadius(float f) {
        UniformUtils.setUniform(this, f, "innerRadius");
    }
}
