package app.render.gl.filter;

import app.render.gl.geometry.gles.Quad;
import app.core.util.Preconditions2;

/**
 * One pass of a Gaussian blur along a single axis; a full blur needs one horizontal and one
 * vertical pass.
 */
public class AlbumInfo extends OneInputFilter {
    public String simpleName;
    public String filterName;
    public boolean enabledState;
    public boolean vertical;
    public float blurSize;
    public int blurSizeLocation;
    public int widthStepLocation;
    public int heightStepLocation;

    public AlbumInfo() {
        String simpleName = AlbumInfo.class.getSimpleName();
        Preconditions2.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        this.simpleName = simpleName;
        Preconditions2.checkNotNullExpressionValue(AlbumInfo.class.getName(), "javaClass.name");
        this.filterName = "GaussianBlur";
        // A blur size of 1 is the default spread before setBlurSize is called.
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
        ShaderProgram.setFloatUniformValue(this, this.blurSizeLocation, this.blurSize, (String) null, 4, (Object) null);
        Quad computeQuad = getPositionValues().computeQuad(getWidth(), getHeight());
        float deltaX = computeQuad.getDeltaX();
        // Dividing by width squared turns the quad extent into a step per pixel, e.g. a delta of
        // 1000 at width 1000 gives 0.001.
        float deltaX2 = deltaX / (getWidth() * getWidth());
        float deltaY = computeQuad.getDeltaY();
        float f = deltaY / (getHeight() * getHeight());
        // Only one direction is sampled per pass
        ShaderProgram.setFloatUniformValue(this, this.widthStepLocation, this.vertical ? 0.0f : deltaX2, (String) null, 4, (Object) null);
        ShaderProgram.setFloatUniformValue(this, this.heightStepLocation, this.vertical ? f : 0.0f, (String) null, 4, (Object) null);
    }

    @Override
    public String getFilterName() {
        return this.filterName;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Locations stay at -1 until this runs, so applyFlips must follow onInit.
        this.blurSizeLocation = findUniformLocation("uBlurSize");
        this.widthStepLocation = findUniformLocation("uWidthStep");
        this.heightStepLocation = findUniformLocation("uHeightStep");
    }
}
