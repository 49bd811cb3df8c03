package app.photo.edit.edit;

import android.graphics.Bitmap;

import app.editor.filter.adjust.MultiPassRenderNode;
import app.editor.filter.adjust.model.BlurType;
import app.editor.filter.adjust.model.FitMode;
import app.editor.filter.adjust.model.OriginMask;
import app.editor.filter.adjust.model.ShapeType;
import app.filter.RenderFilter;
import app.filter.shader.FilterManager;
import app.render.gl.geometry.gles.Quad;
import effect.blend.BlendMode;

/**
 * Base of an edit layer: the GL node of one layer of the export renderer. Its combo data (an
 * origin and a mask set) holds the layer's values; the per-value setters keep each value there,
 * and those with a pass in the node drive it too (picture shown = node enabled, blend mode and
 * strength = the blend pass). The picture rect is where the layer sits; a background that fills
 * the frame covers the whole view.
 */
public class EditLayerNode extends MultiPassRenderNode {
    public Quad quad = new Quad();
    public Quad maskQuad = new Quad();
    public boolean fillFrame;
    public int imageWidth;
    public int imageHeight;

    public final OriginMask getFlags() {
        return getComboData();
    }

    /** The node starts shown or hidden as its picture is. */
    @Override
    public void init(OriginMask comboData, FilterManager shaderManager) {
        super.init(comboData, shaderManager);
        setEnabled(getFlags().getOrigin().getPicture().isEnabled());
    }

    public final void setQuad(Quad quad) {
        this.quad = quad;
    }

    public final Quad getQuad() {
        return fillFrame ? new Quad() : quad;
    }

    public final void setMaskQuad(Quad quad) {
        this.maskQuad = quad;
    }

    public final void setFillFrame(boolean fillFrame) {
        this.fillFrame = fillFrame;
    }

    public final void setImageWidth(int width) {
        this.imageWidth = width;
    }

    public final void setImageHeight(int height) {
        this.imageHeight = height;
    }

    /** The layer's picture. */
    public final Bitmap getBitmap() {
        return getFlags().getOrigin().getPicture().getBitmap();
    }

    public final void setMaskType(FitMode value) {
        getFlags().getMask().setMaskType(value);
    }

    /**
     * Runs the layer's passes over the input and draws the result into the given framebuffer,
     * whose texture becomes the layer's output.
     */
    public final void renderTo(int[] textureIds, int framebuffer, int texture) {
        render(textureIds, -1, -1);
        RenderFilter.draw$default(getActionHandler(), new int[]{getOutputTexId()}, framebuffer, 0, 4, null);
        setOutputTexId(texture);
    }

    public final void setPictureEnabled(boolean value) {
        getFlags().getOrigin().getPicture().setEnabled(value);
        setEnabled(value);
    }
    public final void setPictureBitmap(Bitmap value) { getFlags().getOrigin().getPicture().setBitmap(value); }
    public final void setPictureVisible(boolean value) { getFlags().getOrigin().getPicture().setVisible(value); }
    public final void setCartoonEnabled(boolean value) { getFlags().getOrigin().getCartoon().setEnabled(value); }
    public final void setCartoonBitmap(Bitmap value) { getFlags().getOrigin().getCartoon().setBitmap(value); }
    public final void setLutBitmap(Bitmap value) { getFlags().getOrigin().getLut().setBitmap(value); }
    public final void setLutRadius(float value) { getFlags().getOrigin().getLut().setRadius(value); }
    public final void setLutRect(Quad value) { getFlags().getOrigin().getLut().setRect(value); }
    public final void setLut3dEnabled(boolean value) { getFlags().getOrigin().getLut3d().setEnabled(value); }
    public final void setLut3dCube(byte[] value) { getFlags().getOrigin().getLut3d().setCube(value); }
    public final void setLut3dIntensity(float value) { getFlags().getOrigin().getLut3d().setIntensity(value); }
    public final void setBlendEnabled(boolean value) { getFlags().getOrigin().getBlend().setEnabled(value); }
    public final void setBlendMode(BlendMode value) {
        getFlags().getOrigin().getBlend().setBlendMode(value);
        if (getBlendNode().getShaderManager() != null) {
            getBlendNode().setMode(value);
        }
    }
    public final void setBlendStrength(float value) {
        getFlags().getOrigin().getBlend().setStrength(value);
        getBlendNode().setStrength(value);
    }
    public final void setBlurEnabled(boolean value) { getFlags().getOrigin().getBlur().setEnabled(value); }
    public final void setBlurType(BlurType value) { getFlags().getOrigin().getBlur().setBlurType(value); }
    public final void setBlurX(float value) { getFlags().getOrigin().getBlur().setX(value); }
    public final void setBlurY(float value) { getFlags().getOrigin().getBlur().setY(value); }
    public final void setBlurShape(ShapeType value) { getFlags().getOrigin().getBlur().setShapeType(value); }
    public final void setBlurSamples(int value) { getFlags().getOrigin().getBlur().setSamples(value); }
    public final void setBlurSegments(int value) { getFlags().getOrigin().getBlur().setSegments(value); }
    public final void setBlurAngle(float value) { getFlags().getOrigin().getBlur().setAngle(value); }
    public final void setBlurIntensity(float value) { getFlags().getOrigin().getBlur().setIntensity(value); }
    public final void setBlurInverted(boolean value) { getFlags().getOrigin().getBlur().setInverted(value); }
    public final void setEraseEnabled(boolean value) { getFlags().getOrigin().getErase().setEnabled(value); }
    public final void setEraseBitmap(Bitmap value) { getFlags().getOrigin().getErase().setBitmap(value); }
    public final void setBrightnessEnabled(boolean value) { getFlags().getOrigin().getAdjust().getBrightness().setEnabled(value); }
    public final void setBrightness(float value) { getFlags().getOrigin().getAdjust().getBrightness().setAmount(value); }
    public final void setContrastEnabled(boolean value) { getFlags().getOrigin().getAdjust().getContrast().setEnabled(value); }
    public final void setContrast(float value) { getFlags().getOrigin().getAdjust().getContrast().setAmount(value); }
    public final void setSaturationEnabled(boolean value) { getFlags().getOrigin().getAdjust().getSaturation().setEnabled(value); }
    public final void setSaturation(float value) { getFlags().getOrigin().getAdjust().getSaturation().setAmount(value); }
    public final void setSharpnessEnabled(boolean value) { getFlags().getOrigin().getAdjust().getSharpness().setEnabled(value); }
    public final void setSharpness(float value) { getFlags().getOrigin().getAdjust().getSharpness().setAmount(value); }
    public final void setHueEnabled(boolean value) { getFlags().getOrigin().getAdjust().getHue().setEnabled(value); }
    public final void setHue(float value) { getFlags().getOrigin().getAdjust().getHue().setAmount(value); }
    public final void setHighlightsEnabled(boolean value) { getFlags().getOrigin().getAdjust().getHighlights().setEnabled(value); }
    public final void setHighlights(float value) { getFlags().getOrigin().getAdjust().getHighlights().setAmount(value); }
    public final void setShadowsEnabled(boolean value) { getFlags().getOrigin().getAdjust().getShadows().setEnabled(value); }
    public final void setShadows(float value) { getFlags().getOrigin().getAdjust().getShadows().setAmount(value); }
    public final void setTemperatureEnabled(boolean value) { getFlags().getOrigin().getAdjust().getTemperature().setEnabled(value); }
    public final void setTemperatureStart(float value) { getFlags().getOrigin().getAdjust().getTemperature().setStart(value); }
    public final void setTemperatureEnd(float value) { getFlags().getOrigin().getAdjust().getTemperature().setEnd(value); }
    public final void setMaskPictureEnabled(boolean value) { getFlags().getMask().getPicture().setEnabled(value); }
    public final void setMaskPictureBitmap(Bitmap value) { getFlags().getMask().getPicture().setBitmap(value); }
    public final void setMaskCartoonEnabled(boolean value) { getFlags().getMask().getCartoon().setEnabled(value); }
    public final void setMaskCartoonBitmap(Bitmap value) { getFlags().getMask().getCartoon().setBitmap(value); }
    public final void setMaskLutBitmap(Bitmap value) { getFlags().getMask().getLut().setBitmap(value); }
    public final void setMaskLutRadius(float value) { getFlags().getMask().getLut().setRadius(value); }
    public final void setMaskLutRect(Quad value) { getFlags().getMask().getLut().setRect(value); }
    public final void setMaskBlendEnabled(boolean value) { getFlags().getMask().getBlend().setEnabled(value); }
    public final void setMaskBlendMode(BlendMode value) { getFlags().getMask().getBlend().setBlendMode(value); }
    public final void setMaskBlendStrength(float value) { getFlags().getMask().getBlend().setStrength(value); }
    public final void setMaskBlurEnabled(boolean value) { getFlags().getMask().getBlur().setEnabled(value); }
    public final void setMaskBlurType(BlurType value) { getFlags().getMask().getBlur().setBlurType(value); }
    public final void setMaskBlurX(float value) { getFlags().getMask().getBlur().setX(value); }
    public final void setMaskBlurY(float value) { getFlags().getMask().getBlur().setY(value); }
    public final void setMaskBlurShape(ShapeType value) { getFlags().getMask().getBlur().setShapeType(value); }
    public final void setMaskBlurSamples(int value) { getFlags().getMask().getBlur().setSamples(value); }
    public final void setMaskBlurSegments(int value) { getFlags().getMask().getBlur().setSegments(value); }
    public final void setMaskBlurAngle(float value) { getFlags().getMask().getBlur().setAngle(value); }
    public final void setMaskBlurIntensity(float value) { getFlags().getMask().getBlur().setIntensity(value); }
    public final void setMaskBlurInverted(boolean value) { getFlags().getMask().getBlur().setInverted(value); }
    public final void setMaskBrightnessEnabled(boolean value) { getFlags().getMask().getAdjust().getBrightness().setEnabled(value); }
    public final void setMaskBrightness(float value) { getFlags().getMask().getAdjust().getBrightness().setAmount(value); }
    public final void setMaskContrastEnabled(boolean value) { getFlags().getMask().getAdjust().getContrast().setEnabled(value); }
    public final void setMaskContrast(float value) { getFlags().getMask().getAdjust().getContrast().setAmount(value); }
    public final void setMaskSaturationEnabled(boolean value) { getFlags().getMask().getAdjust().getSaturation().setEnabled(value); }
    public final void setMaskSaturation(float value) { getFlags().getMask().getAdjust().getSaturation().setAmount(value); }
    public final void setMaskSharpnessEnabled(boolean value) { getFlags().getMask().getAdjust().getSharpness().setEnabled(value); }
    public final void setMaskSharpness(float value) { getFlags().getMask().getAdjust().getSharpness().setAmount(value); }
    public final void setMaskHueEnabled(boolean value) { getFlags().getMask().getAdjust().getHue().setEnabled(value); }
    public final void setMaskHue(float value) { getFlags().getMask().getAdjust().getHue().setAmount(value); }
    public final void setMaskHighlightsEnabled(boolean value) { getFlags().getMask().getAdjust().getHighlights().setEnabled(value); }
    public final void setMaskHighlights(float value) { getFlags().getMask().getAdjust().getHighlights().setAmount(value); }
    public final void setMaskShadowsEnabled(boolean value) { getFlags().getMask().getAdjust().getShadows().setEnabled(value); }
    public final void setMaskShadows(float value) { getFlags().getMask().getAdjust().getShadows().setAmount(value); }
    public final void setMaskTemperatureEnabled(boolean value) { getFlags().getMask().getAdjust().getTemperature().setEnabled(value); }
    public final void setMaskTemperatureStart(float value) { getFlags().getMask().getAdjust().getTemperature().setStart(value); }
    public final void setMaskTemperatureEnd(float value) { getFlags().getMask().getAdjust().getTemperature().setEnd(value); }
}
