/*
 * Draws a solid-color border inside one input image using the ColorBorder shader. The color
 * arrives as a packed ARGB int through setColor, and the thickness arrives through setBorderWidth;
 * both only update uniform holders. initUniforms resolves the location of every holder plus the
 * size uniforms. Each applyFlips fits the texture quad to the current output size, derives the
 * four edge offsets in pixels, and uploads all values, so changes made between frames take effect
 * on the next applyFlips.
 */
package app.render.gl.filter;

import app.render.gl.geometry.gles.Quad;
import app.core.util.Preconditions2;
import app.filter.GlFilter;
import app.filter.ToggleOptionBase;

public final class QuadBorderFilter extends ToggleOptionBase {
    /**
     * Starts false, so the filter reports itself disabled until setEnabled(true) is called.
     */
    public boolean enabledState;
    public String simpleName;
    public String filterName;
    public int widthLocation;
    public int heightLocation;
    public GlFilter.FloatUniform redUniform;
    public GlFilter.FloatUniform greenUniform;
    public GlFilter.FloatUniform blueUniform;
    public GlFilter.FloatUniform alphaUniform;
    public GlFilter.IntUniform borderWidthUniform;
    public GlFilter.IntUniform borderLeftUniform;
    public GlFilter.IntUniform borderRightUniform;
    public GlFilter.IntUniform borderTopUniform;
    public GlFilter.IntUniform borderBottomUniform;
    public Quad texCoordValues;

    public QuadBorderFilter() {
        String simpleName = QuadBorderFilter.class.getSimpleName();
        Preconditions2.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        this.simpleName = simpleName;
        Preconditions2.checkNotNullExpressionValue(QuadBorderFilter.class.getName(), "javaClass.name");
        this.filterName = "ColorBorder";
        this.widthLocation = -1;
        this.heightLocation = -1;
        // Every channel holds 1.0 until setColor replaces it.
        this.redUniform = new GlFilter.FloatUniform("uRed", -1, 1.0f);
        this.greenUniform = new GlFilter.FloatUniform("uGreen", -1, 1.0f);
        this.blueUniform = new GlFilter.FloatUniform("uBlue", -1, 1.0f);
        this.alphaUniform = new GlFilter.FloatUniform("uAlpha", -1, 1.0f);
        // The border width and the edge offsets start at 0. The edges are recomputed on every
        // applyFlips, so only the width keeps a value set by a caller across frames.
        this.borderWidthUniform = new GlFilter.IntUniform("uBorderWidth", -1, 0);
        this.borderLeftUniform = new GlFilter.IntUniform("uBorderLeft", -1, 0);
        this.borderRightUniform = new GlFilter.IntUniform("uBorderRight", -1, 0);
        this.borderTopUniform = new GlFilter.IntUniform("uBorderTop", -1, 0);
        this.borderBottomUniform = new GlFilter.IntUniform("uBorderBottom", -1, 0);
        this.texCoordValues = new Quad(null, null, null, null, 15, null);
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public Quad getTexCoordValues() {
        return this.texCoordValues;
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabledState = z;
    }

    @Override
    public boolean isEnabled() {
        return this.enabledState;
    }

    public final void setBorderWidth(int borderWidth) {
        // Only stores the value; it reaches the shader at the next applyFlips.
        this.borderWidthUniform.setValue(borderWidth);
    }

    @Override
    public void applyFlips() {
        super.applyFlips();
        // Width and height stay at -1 until initUniforms resolves them, so this must run only after
        // init.
        setU1f(this.widthLocation, getWidth(), null);
        setU1f(this.heightLocation, getHeight(), null);
        setUniform(this.redUniform);
        setUniform(this.greenUniform);
        setUniform(this.blueUniform);
        setUniform(this.alphaUniform);
        // Border edges are taken from the texture quad; top and bottom are measured from the upper edge
        Quad computeQuad = getTexCoordValues().fit(getWidth(), getHeight());
        this.borderLeftUniform.setValue((int) computeQuad.getLeftBottom().getX());
        this.borderRightUniform.setValue((int) computeQuad.getRightBottom().getX());
        this.borderTopUniform.setValue(getHeight() - ((int) computeQuad.getRightTop().getY()));
        this.borderBottomUniform.setValue(getHeight() - ((int) computeQuad.getLeftBottom().getY()));
        // These are uploaded only after the edge values above are set, so each frame sends offsets
        // that match the current size.
        setUniform(this.borderWidthUniform);
        setUniform(this.borderLeftUniform);
        setUniform(this.borderRightUniform);
        setUniform(this.borderTopUniform);
        setUniform(this.borderBottomUniform);
    }

    @Override
    public String getShaderName() {
        return this.filterName;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        initUniformLocation(this.redUniform);
        initUniformLocation(this.greenUniform);
        initUniformLocation(this.blueUniform);
        initUniformLocation(this.alphaUniform);
        initUniformLocation(this.borderWidthUniform);
        initUniformLocation(this.borderLeftUniform);
        initUniformLocation(this.borderRightUniform);
        initUniformLocation(this.borderTopUniform);
        initUniformLocation(this.borderBottomUniform);
        this.widthLocation = getUniformLocation("uWidth");
        this.heightLocation = getUniformLocation("uHeight");
    }

    // Splits an ARGB color into normalized channel uniforms
    public final void setColor(int color) {
        // The mask after each arithmetic shift keeps exactly one byte, even when a high alpha bit
        // makes the int negative. For 0x80FF0000 this gives alpha 128/255 ≈ 0.50, red 1.0, green 0
        // and blue 0.
        this.alphaUniform.setValue(((float) ((color >> 24) & 255)) / 255.0f);
        this.redUniform.setValue(((float) ((color >> 16) & 255)) / 255.0f);
        this.greenUniform.setValue(((float) ((color >> 8) & 255)) / 255.0f);
        this.blueUniform.setValue(((float) ((color >> 0) & 255)) / 255.0f);
    }

    @Override
    public void setTexCoordValues(Quad quad) {
        // The quad must not be null, because applyFlips calls fit on whatever getTexCoordValues
        // returns.
        Preconditions2.checkNotNullParameter(quad, "<set-?>");
        this.texCoordValues = quad;
    }
}
