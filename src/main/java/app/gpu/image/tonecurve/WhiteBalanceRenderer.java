package app.gpu.image.tonecurve;

import app.gpu.image.filter.UniformUtils;
import app.gpu.tonecurve.ToneCurveRenderer;

import kotlin.LazyKt;

public final class WhiteBalanceRenderer extends ToneCurveRenderer {

    public WhiteBalanceRenderer(float temperature, float tint) {
        // The shader is built from WhiteBalanceFilter, and the starting values go through the same setters
        // as later updates.
        super(new WhiteBalanceFilter(), null, 2, null);
        LazyKt.lazy(CacheSizer.INSTANCE);
        LazyKt.lazy(TintRange.INSTANCE);
        setTemperature(temperature);
        setTint(tint);
    }

    public final void setTemperature(float f) {
        // Below 5000 the offset from 5000 is scaled by 4e-4, above it by 6e-5, so 4000 gives -0.4
        // and 6000 gives 0.06.
        UniformUtils.setUniform(this, (f - 5000.0f) * (f < 5000.0f ? 4.0E-4f : 6.0E-5f), "temperature");
    }

    public final void setTint(float f) {
        UniformUtils.setUniform(this, f, "tint");
    }
}
