/*
 * Bundles everything needed to render one edited layer: the canvas size, the source picture, a fit
 * mode and a group of nested effect settings objects, plus a flag for output rendering. The plain
 * constructor stores what it is given. The flag-mask constructor replaces each argument whose bit
 * is set with a fresh default and then delegates to the plain constructor. copy() rebuilds an
 * instance through the plain constructor from the getters. toDebugString() walks every nested
 * setting through its getters to produce a multi-line text dump.
 */
package app.editor.filter.adjust.model;

import effect.blend.BlendMode;
import app.render.gl.geometry.gles.Quad;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * Every field is public and also reachable through getters; cartoon and erase have getters but no
 * setters in this class.
 */
public class EffectRenderParams {         //特效参数设计

    public EffectRenderParams(
            @NotNull LayerSize size, //参数尺寸
            @NotNull BitmapLayer picture,
            @NotNull FitMode maskType,
            @NotNull BitmapToggle cartoon,
            @NotNull RectBlur lut,
            @NotNull Lut3dSettings lut3d,
            @NotNull BlurSettings blur,
            @NotNull Companion adjust,
            @NotNull TouchRegion erase,
            @NotNull BlendSettings blend,
            boolean isOutput
    ) {
        this.size = size;
        this.picture = picture;
        this.maskType = maskType;
        this.cartoon = cartoon;
        this.lut = lut;
        this.lut3d = lut3d;
        this.blur = blur;
        this.adjust = adjust;
        this.erase = erase;
        this.blend = blend;
        this.output = isOutput;
    }

    @NotNull
    public LayerSize size;

    public void setSize(@NotNull LayerSize layerSize) {
        this.size = layerSize;
    }

    @NotNull
    public LayerSize getSize() {
        return this.size;
    }

    @NotNull
    public BitmapToggle cartoon;

    @NotNull
    public BitmapToggle getCartoon() {
        return this.cartoon;
    }

    @NotNull
    public FitMode maskType;

    public void setMaskType(@NotNull FitMode fitMode) {
        this.maskType = fitMode;
    }

    @NotNull
    public FitMode getMaskType() {
        return this.maskType;
    }

    @NotNull
    public RectBlur lut;

    public void setLut(@NotNull RectBlur lut) {
        this.lut = lut;
    }

    @NotNull
    public RectBlur getLut() {
        return this.lut;
    }

    @NotNull
    public Lut3dSettings lut3d;

    public void setLut3d(@NotNull Lut3dSettings lut3dSettings) {
        this.lut3d = lut3dSettings;
    }

    @NotNull
    public Lut3dSettings getLut3d() {
        return this.lut3d;
    }

    @NotNull
    public BlurSettings blur;

    public void setBlur(@NotNull BlurSettings blur) {
        this.blur = blur;
    }

    @NotNull
    public BlurSettings getBlur() {
        return blur;
    }

    @NotNull
    public Companion adjust;

    public void setAdjust(@NotNull Companion colorAdjustments) {
        this.adjust = colorAdjustments;
    }

    @NotNull
    public Companion getAdjust() {
        return this.adjust;
    }

    @NotNull
    public TouchRegion erase;

    @NotNull
    public TouchRegion getErase() {
        return this.erase;
    }

    @NotNull
    public BitmapLayer picture;

    public void setPicture(@NotNull BitmapLayer bitmapLayer) {
        this.picture = bitmapLayer;
    }

    @NotNull
    public BitmapLayer getPicture() {
        return this.picture;
    }

    @NotNull
    public BlendSettings blend;

    public void setBlend(@NotNull BlendSettings blendSettings) {
        this.blend = blendSettings;
    }

    @NotNull
    public BlendSettings getBlend() {
        return this.blend;
    }

    /**
     * Reaches false when the flag-mask constructor is called with bit 1024 set.
     */
    public boolean output;

    public void setOutput(boolean enable) {
        this.output = enable;
    }

    public boolean isOutput() {
        return this.output;
    }

    /**
     * Default-argument entry point: bits 1, 2, 4 and so on up to 1024 map, in parameter order,
     * onto size through complete. A set bit discards the matching argument in favour of a freshly
     * built default; a clear bit passes the argument through unchanged. The marker argument is
     * never read.
     */
    public EffectRenderParams(LayerSize param, BitmapLayer bitmapLayer, FitMode mask, BitmapToggle enable,
                     RectBlur lut, Lut3dSettings lut3dSettings, BlurSettings blur,
                     Companion adjust, TouchRegion erase, BlendSettings blendSettings, boolean complete,
                     int flags, DefaultConstructorMarker marker) {
        // For example, flags = 513 sets bits 1 and 512, so size becomes LayerSize(0, 0) and blend
        // becomes BlendSettings(true, BlendMode.Normal, 1.0f), while the other nine values come
        // from the arguments. Defaults are allocated on every call, so default-built parts of two
        // instances are distinct objects.
        this((flags & 1) != 0 ? new LayerSize(0, 0) : param,
                (flags & 2) != 0 ? new BitmapLayer(true, null, new Quad(null, null, null, null, 15, null), false) : bitmapLayer,
                (flags & 4) != 0 ? FitMode.None : mask, (flags & 8) != 0 ? new BitmapToggle(false, null) : enable, (flags & 16) != 0 ? new RectBlur(false, null, new Quad(null, null, null, null, 15, null), 0.0f) : lut, (flags & 32) != 0 ? new Lut3dSettings(false, null, 0.0f) : lut3dSettings, (flags & 64) != 0 ? new BlurSettings(false, BlurType.None, 0.0f, 0.0f, ShapeType.None, 0, 0, 0.0f, 0.0f, false) : blur, (flags & 128) != 0 ? new Companion(new SpinBlurSettings(false, 0.0f), new MotionBlurSettings(false, 1.0f), new GaussianBlurSettings(false, 1.0f), new RangeBlur(false, 0.0f, 0.0f), new SharpnessAdjust(false, 0.0f), new HueAdjust(false, 0.0f), new ZoomBlurSettings(false, 0.0f), new ShadowsAdjust(false, 0.0f)) : adjust, (flags & 256) != 0 ? new TouchRegion(false, null,
                new Bounds(false, 0, 0, 0, 0, 0, 0, 127, null),
                new Bounds(false, 0, 0, 0, 0, 0, 0, 127, null)) : erase, (flags & 512) != 0 ? new BlendSettings(true, BlendMode.Normal, 1.0f) : blendSettings, (flags & 1024) != 0 ? false : complete);
    }

    /**
     * The copy is shallow: it holds the same nested settings objects, so mutating something
     * reached through, say, getBlur() on the copy also changes the original. Replacing a whole
     * field on the copy through a setter leaves the original untouched.
     */
    @NotNull
    public EffectRenderParams copy() {
        return new EffectRenderParams(
                this.getSize(),
                this.getPicture(),
                this.getMaskType(),
                this.getCartoon(),
                this.getLut(),
                this.getLut3d(),
                this.getBlur(),
                this.getAdjust(),
                this.getErase(),
                this.getBlend(),
                this.isOutput()
        );
    }

    /**
     * Builds the dump by appending one section per line to a running string, between a begin line
     * and an end line; every section after the first line starts with a comma. Values come from
     * the getters, so a nested object's own toString decides how bitmaps and rects appear.
     */
    @NotNull
    public String toDebugString() {
        String empty = "";
        String begin = kotlin.jvm.internal.Intrinsics.stringPlus(empty, "begin\n");
        String sizeText = begin + "size=(" + this.getSize().getX() + "," + this.getSize().getY() + ")\n";
        String pictureText = sizeText + ",picture=[enable=" + this.getPicture().isVisible() + ",bitmap=" + this.getPicture().getBitmap() + ",rect=" + this.getPicture().getRect() + ",LRflip=" + this.getPicture().isVisible() + "]\n";
        String partial = pictureText + ",cartoon=[enable=" + this.getCartoon().isEnabled() + ",bitmap=" + this.getCartoon().getBitmap() + "]\n";
        String current = partial + ",maskType=(" + this.getMaskType() + ")\n";
        String text = current + ",lut=[enable=" + this.getLut().isEnabled() + ",bitmap=" + this.getLut().getBitmap() + ",intensity=" + this.getLut().getRadius() + "]\n";
        // The cube may be null, so its length is boxed only when present; concatenating the
        // resulting null Integer prints the text null instead of throwing.
        byte[] cube = this.getLut3d().getCube();
        text = text + ",lut3d=[enable=" + this.getLut3d().isEnabled() + ",cube.size=" + (cube == null ? null : Integer.valueOf(cube.length)) + ",intensity=" + this.getLut3d().getIntensity() + "]\n";
        partial = text + ",blur=[enable=" + this.getBlur().isEnabled() + ",blurType=" + this.getBlur().getBlurType() + ",blurSize=" + this.getBlur().getSamples() + ",blurDegree=" + this.getBlur().getIntensity() + ",shape=" + this.getBlur().getShapeType() + ",center=(" + this.getBlur().getX() + "," + this.getBlur().getSegments() + "),degree=" + this.getBlur().getAngle() + ",radius=" + this.getBlur().getY() + ",test=" + this.getBlur().isInverted() + "]\n";
        // Each adjustment line reads one sub-setting of adjust; the leading spaces pad every label
        // to the same width as "adjust: brightness" so the values line up.
        current = partial + ",adjust: brightness=[enable=" + this.getAdjust().getBrightness().isEnabled() + ",value=" + this.getAdjust().getBrightness().getAmount() + "]\n";
        text = current + ",          contrast=[enable=" + this.getAdjust().getContrast().isEnabled() + ",value=" + this.getAdjust().getContrast().getAmount() + "]\n";
        text = text + ",        saturation=[enable=" + this.getAdjust().getSaturation().isEnabled() + ",value=" + this.getAdjust().getSaturation().getAmount() + "]\n";
        // Temperature is the one adjustment with two values: its start and end are printed as
        // value0 and value1 instead of a single amount.
        text = text + ",       temperature=[enable=" + this.getAdjust().getTemperature().isEnabled() + ",value0=" + this.getAdjust().getTemperature().getStart() + ",value1=" + this.getAdjust().getTemperature().getEnd() + "]\n";
        text = text + ",         sharpness=[enable=" + this.getAdjust().getSharpness().isEnabled() + ",value=" + this.getAdjust().getSharpness().getAmount() + "]\n";
        text = text + ",               hue=[enable=" + this.getAdjust().getHue().isEnabled() + ",value=" + this.getAdjust().getHue().getAmount() + "]\n";
        text = text + ",        highlights=[enable=" + this.getAdjust().getHighlights().isEnabled() + ",value=" + this.getAdjust().getHighlights().getAmount() + "]\n";
        text = text + ",           shadows=[enable=" + this.getAdjust().getShadows().isEnabled() + ",value=" + this.getAdjust().getShadows().getAmount() + "]\n";
        // Both erase rectangles are printed as left, top, right, bottom separated by commas, with
        // no brackets around each rectangle.
        text = text + ",erase=[enable=" + this.getErase().isEnabled() + ",bitmap=" + this.getErase().getBitmap() + ",touchRect=" + this.getErase().getTouchRect().getLeft() + "," + this.getErase().getTouchRect().getTop() + "," + this.getErase().getTouchRect().getRight() + "," + this.getErase().getTouchRect().getBottom() + ",showRect=" + this.getErase().getShowRect().getLeft() + "," + this.getErase().getShowRect().getTop() + "," + this.getErase().getShowRect().getRight() + "," + this.getErase().getShowRect().getBottom() + "]\n";
        text = text + ",blend=[enable=" + this.getBlend().isEnabled() + ",mode=" + this.getBlend().getBlendMode() + ",intensity=" + this.getBlend(). getStrength() + "]\n";
        text = text + ",isOutput=(" + this.isOutput() + ")\n";
        // Appends the closing end line, so every dump ends with a newline.
        return kotlin.jvm.internal.Intrinsics.stringPlus(text, "end\n");
    }
}
