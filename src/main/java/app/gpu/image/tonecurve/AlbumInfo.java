package app.gpu.image.tonecurve;

import app.gpu.image.filter.UniformUtils;

import kotlin.LazyKt;

public final class AlbumInfo extends ToneCurveRenderer {

    public AlbumInfo(float sharpness) {
        super(new SharpenShader(), null, 2, null);
        LazyKt.lazy(PageChangeListener.INSTANCE);
        setSharpness(sharpness);
    }

    public final void setSharpness(float sharpness) {
        UniformUtils.setFloat(this, sharpness, "sharpness");
    }

    /**
     * Each pixel step becomes a texture-coordinate step, so a width of 0 yields infinity. The
     * factors are only set here, so they depend on a size change arriving.
     */
    @Override
    public void onSizeChanged(int width, int height) {
        UniformUtils.setFloat(this, 1.0f / width, "imageWidthFactor");
        UniformUtils.setFloat(this, 1.0f / height, "imageHeightFactor");
    }
}
