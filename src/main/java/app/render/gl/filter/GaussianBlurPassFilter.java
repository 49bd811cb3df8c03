/*
 * A single-direction Gaussian blur pass over one input texture, drawn with the shader named by
 * getShaderName. Callers set the blur size and the direction. initUniforms resolves the uBlurSize,
 * uWidthStep and uHeightStep locations. applyFlips then uploads the size together with a step for
 * the chosen axis.
 */
package app.render.gl.filter;

import app.render.gl.geometry.gles.Quad;
import app.core.util.Preconditions2;
import app.filter.OneInputFilter;

public class GaussianBlurPassFilter extends OneInputFilter {
    public String simpleName;
    public String filterName;
    /**
     * Starts false, so a new pass reports itself disabled until setEnabled(true) is called.
     */
    public boolean enabledState;
    /**
     * False by default, so the pass samples horizontally unless setVertical(true) is called.
     */
    public boolean vertical;
    public float blurSize;
    /**
     * Holds -1 until initUniforms looks the uniform up.
     */
    public int blurSizeLocation;
    public int widthStepLocation;
    public int heightStepLocation;

    public GaussianBlurPassFilter() {
        String simpleName = GaussianBlurPassFilter.class.getSimpleName();
        Preconditions2.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        this.simpleName = simpleName;
        Preconditions2.checkNotNullExpressionValue(GaussianBlurPassFilter.class.getName(), "javaClass.name");
        this.filterName = "GaussianBlur";
        this.blurSize = 1.0f;
        this.blurSizeLocation = -1;
        this.widthStepLocation = -1;
        this.heightStepLocation = -1;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabledState = z;
    }

    @Override
    public boolean isEnabled() {
        return this.enabledState;
    }

    public final void setBlurSize(float size) {
        this.blurSize = size;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    @Override
    public void applyFlips() {
        super.applyFlips();
        setU1f(this.blurSizeLocation, this.blurSize, null);
        // The position quad is fitted to the output size, and its extent drives the step. If the
        // fitted quad spans the full 100 pixel width, the step is 100 / (100 * 100) = 0.01, which
        // is one texel. A zero width or height makes the float division give a non-finite step
        // instead of throwing.
        Quad computeQuad = getPositionValues().fit(getWidth(), getHeight());
        float deltaX = computeQuad.getWidth();
        float deltaX2 = deltaX / (getWidth() * getWidth());
        float deltaY = computeQuad.getHeight();
        float f = deltaY / (getHeight() * getHeight());
        // Only one direction is sampled per pass
        setU1f(this.widthStepLocation, this.vertical ? 0.0f : deltaX2, null);
        setU1f(this.heightStepLocation, this.vertical ? f : 0.0f, null);
    }

    @Override
    public String getShaderName() {
        return this.filterName;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        // Locations stay at -1 until this runs, so applyFlips must follow initUniforms.
        this.blurSizeLocation = getUniformLocation("uBlurSize");
        this.widthStepLocation = getUniformLocation("uWidthStep");
        this.heightStepLocation = getUniformLocation("uHeightStep");
    }
}
