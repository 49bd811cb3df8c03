/*
 * Wraps SharpenShader in a ToneCurveRenderer, setting its sharpness uniform and refreshing the
 * size factors whenever the renderer reports a new size.
 */
package app.gpu.image.tonecurve;

import app.gpu.image.filter.UniformUtils;
import app.gpu.tonecurve.ToneCurveRenderer;

import kotlin.LazyKt;

public final class SharpenFilter extends ToneCurveRenderer {

    public SharpenFilter(float sharpness) {
        super(new SharpenShader(), null, 2, null);
        LazyKt.lazy(SharpnessRange.INSTANCE);
        setSharpness(sharpness);
    }

    public final void setSharpness(float sharpness) {
        UniformUtils.setUniform(this, sharpness, "sharpness");
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Each factor is a reciprocal: a width of 1080 gives about 0.000926; a zero size gives
        // Infinity through float division, not an exception.
        UniformUtils.setUniform(this, 1.0f / width, "imageWidthFactor");
        UniformUtils.setUniform(this, 1.0f / height, "imageHeightFactor");
    }
}
