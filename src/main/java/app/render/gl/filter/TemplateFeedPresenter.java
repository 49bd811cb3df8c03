package app.render.gl.filter;

import app.render.gl.geometry.gles.Quad;
import app.core.util.Preconditions2;

/**
 * Draws a colored border whose edges come from the texture quad, sized in pixels against the
 * output width and height.
 */
public final class TemplateFeedPresenter extends ToggleOptionBase {
    public boolean enabledState;
    public String simpleName;
    public String filterName;
    public int widthLocation;
    public int heightLocation;
    public ShaderProgram.FloatUniform redUniform;
    public ShaderProgram.FloatUniform greenUniform;
    public ShaderProgram.FloatUniform blueUniform;
    public ShaderProgram.FloatUniform alphaUniform;
    public ShaderProgram.IntUniform borderWidthUniform;
    public ShaderProgram.IntUniform borderLeftUniform;
    public ShaderProgram.IntUniform borderRightUniform;
    public ShaderProgram.IntUniform borderTopUniform;
    public ShaderProgram.IntUniform borderBottomUniform;
    public Quad texCoordValues;

    public TemplateFeedPresenter() {
        String simpleName = TemplateFeedPresenter.class.getSimpleName();
        Preconditions2.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        this.simpleName = simpleName;
        Preconditions2.checkNotNullExpressionValue(TemplateFeedPresenter.class.getName(), "javaClass.name");
        this.filterName = "ColorBorder";
        this.widthLocation = -1;
        this.heightLocation = -1;
        // All color channels start at 1, so the default border is opaque white.
        this.redUniform = new ShaderProgram.FloatUniform("uRed", -1, 1.0f);
        this.greenUniform = new ShaderProgram.FloatUniform("uGreen", -1, 1.0f);
        this.blueUniform = new ShaderProgram.FloatUniform("uBlue", -1, 1.0f);
        this.alphaUniform = new ShaderProgram.FloatUniform("uAlpha", -1, 1.0f);
        // Border width starts at 0 until setBorderWidth is called.
        this.borderWidthUniform = new ShaderProgram.IntUniform("uBorderWidth", -1, 0);
        this.borderLeftUniform = new ShaderProgram.IntUniform("uBorderLeft", -1, 0);
        this.borderRightUniform = new ShaderProgram.IntUniform("uBorderRight", -1, 0);
        this.borderTopUniform = new ShaderProgram.IntUniform("uBorderTop", -1, 0);
        this.borderBottomUniform = new ShaderProgram.IntUniform("uBorderBottom", -1, 0);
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
        this.borderWidthUniform.setIntValue(borderWidth);
    }

    @Override
    public void applyFlips() {
        super.applyFlips();
        // Width and height stay at -1 until onInit resolves them, so this must run only after
        // init.
        ShaderProgram.setFloatUniform$default(this, this.widthLocation, getWidth(), (String) null, 4, (Object) null);
        ShaderProgram.setFloatUniform$default(this, this.heightLocation, getHeight(), (String) null, 4, (Object) null);
        bindFloatUniform(this.redUniform);
        bindFloatUniform(this.greenUniform);
        bindFloatUniform(this.blueUniform);
        bindFloatUniform(this.alphaUniform);
        // Border edges are taken from the texture quad; top and bottom are measured from the upper edge
        Quad computeQuad = getTexCoordValues().computeQuad(getWidth(), getHeight());
        // Edge positions are truncated to whole pixels by the int cast, not rounded.
        this.borderLeftUniform.setIntValue((int) computeQuad.getLeftBottom().getX());
        this.borderRightUniform.setIntValue((int) computeQuad.getRightBottom().getX());
        // Top and bottom are flipped against the height, so a quad top edge at y = 900 in a
        // 1000-pixel frame gives a top border of 100.
        this.borderTopUniform.setIntValue(getHeight() - ((int) computeQuad.getRightTop().getY()));
        this.borderBottomUniform.setIntValue(getHeight() - ((int) computeQuad.getLeftBottom().getY()));
        // Every int value is set before any is bound, so all five reach the shader from the same
        // frame.
        bindIntUniform(this.borderWidthUniform);
        bindIntUniform(this.borderLeftUniform);
        bindIntUniform(this.borderRightUniform);
        bindIntUniform(this.borderTopUniform);
        bindIntUniform(this.borderBottomUniform);
    }

    @Override
    public String getFilterName() {
        return this.filterName;
    }

    @Override
    public void onInit() {
        super.onInit();
        resolveUniform(this.redUniform);
        resolveUniform(this.greenUniform);
        resolveUniform(this.blueUniform);
        resolveUniform(this.alphaUniform);
        resolveUniform(this.borderWidthUniform);
        resolveUniform(this.borderLeftUniform);
        resolveUniform(this.borderRightUniform);
        resolveUniform(this.borderTopUniform);
        resolveUniform(this.borderBottomUniform);
        // Width and height are looked up by raw location rather than through uniform objects, so
        // both stay -1 until this runs.
        this.widthLocation = findUniformLocation("uWidth");
        this.heightLocation = findUniformLocation("uHeight");
    }

    // Splits an ARGB color into normalized channel uniforms
    public final void setColor(int color) {
        this.alphaUniform.setFloatValue(((float) ((color >> 24) & 255)) / 255.0f);
        this.redUniform.setFloatValue(((float) ((color >> 16) & 255)) / 255.0f);
        this.greenUniform.setFloatValue(((float) ((color >> 8) & 255)) / 255.0f);
        this.blueUniform.setFloatValue(((float) ((color >> 0) & 255)) / 255.0f);
    }

    @Override
    public void setTexCoordValues(Quad quad) {
        // A null quad is rejected, so getTexCoordValues never returns null.
        Preconditions2.checkNotNullParameter(quad, "<set-?>");
        this.texCoordValues = quad;
    }
}
