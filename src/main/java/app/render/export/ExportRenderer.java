package app.render.export;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.editor.filter.adjust.FilterPass;
import app.render.core.core.LayerNode;
import app.photo.edit.adjust.ImageEditHolder;
import app.photo.edit.adjust.LayerAction;
import app.photo.edit.adjust.LayerBase;
import app.photo.edit.adjust.LayerEdit;
import app.photo.edit.adjust.LayerType;
import app.photo.edit.adjust.NamedLayer;
import app.render.core.layer.config.Companion;
import layer.preset.BlendPresets;
import app.render.core.preset.LayerConfigs;
import app.render.gl.core.RenderTarget;
import app.render.gl.geometry.gles.GlErrorLogger;
import app.render.gl.geometry.gles.Quad;
import app.render.gl.geometry.gles.Vector2;
import app.filter.shader.FilterManager;

public final class ExportRenderer implements GLSurfaceView.Renderer {
    public BitmapCallback bitmapCallback;
    public int exportWidth;
    public int scissorLeft;
    public boolean debug;
    public int height;
    public boolean needsInit;
    public FilterManager filterManager;
    public boolean hasSurface;
    public boolean viewportDirty;
    public int width;
    public boolean drawEnabled;
    public int exportHeight;
    public boolean exportAll;
    public LayerCallback layerCallback;
    public boolean exportOneLayer;
    public boolean withoutWatermark;
    public int scissorBottom;

    public NamedLayer background = new NamedLayer("Background", 1111);
    public Companion backgroundConfig = LayerConfigs.INSTANCE.background();
    public NamedLayer output = new NamedLayer("Output", 9999);
    public Companion outputConfig = LayerConfigs.INSTANCE.output();
    public NamedLayer watermark = new NamedLayer("Watermark", 8888);
    public Companion watermarkConfig = LayerConfigs.INSTANCE.watermark();
    public LayerBase magnifier = new LayerBase("Magnifier", 7777);
    public Companion magnifierConfig = LayerConfigs.INSTANCE.magnifier();

    public ArrayList<LayerEdit> processedEdits = new ArrayList<>();
    public ArrayList<LayerEdit> pendingOps = new ArrayList<>();
    public ArrayList<NamedLayer> layers = new ArrayList<>();

    public float[] clearColor = {1f, 1f, 1f, 1f};
    public ArrayList<RenderTarget> renderTargets = new ArrayList<>(2);
    public int exportLayerIndex = -9;

    public interface LayerCallback {
        void onLayersChanged();

        void onLayersUpdated(ArrayList<LayerEdit> layerOperations);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * composeLayers with the default export type applied when bit 0 of the mask is set
     */
    public static void composeLayersDefault(ExportRenderer renderer, int exportType, int mask, Object marker) {
        renderer.composeLayers((mask & 1) != 0 ? 0 : exportType);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (viewportDirty) {
            GLES20.glViewport(0, 0, width, height);
            resize(width, height);
            viewportDirty = false;
        }
        boolean layersChanged = processOperations();
        if (!drawEnabled) {
            float[] rgba = clearColor;
            GLES20.glClearColor(rgba[0], rgba[1], rgba[2], rgba[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
            return;
        }

        if (exportOneLayer) {
            clearFrame();
            renderOneLayer(exportLayerIndex);
        }

        clearFrame();
        //
        // build the scene graph
        //
        composeLayersDefault(this, 0, 1, null);
        //
        // draw output layer into the scene
        //
        drawOutput();

        GLES20.glFinish();
        if (layerCallback != null)
            layerCallback.onLayersUpdated(processedEdits);
        processedEdits.clear();
        if (layersChanged) {
            if (layerCallback != null)
                layerCallback.onLayersChanged();
        }
        if (exportAll) {
            captureBitmap();
            clearFrame();
            composeLayers(2);

            applyScissor(background.getGeometry().getRegion().toQuad(width, height));
            GLES20.glFinish();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        if (debug)
            Log.d("kestrel", "kestrel renderer onSurfaceChanged (w,h)=(" + w + "," + h + ")");
        if (!hasSurface) {
            if (debug)
                Log.d("kestrel", "kestrel renderer onSurfaceChanged surfaceHasCreated=" + hasSurface);
            return;
        }
        //
        // first surface change after creation: initialize the fixed layers
        //
        if (gl != null && needsInit) {
            FilterManager fm = filterManager;
            if (fm != null) {
                getBackground().init(getBackgroundConfig().getParams(), fm);
                getWatermark().init(getWatermarkConfig().getParams(), fm);
                getMagnifier().init(getMagnifierConfig().getParams(), fm);
                getOutput().init(getOutputConfig().getParams(), fm);
            }
            background.setQuad(new Quad());
            watermark.setQuad(new Quad());
            output.setQuad(new Quad());
            needsInit = false;
        }
        width = w;
        height = h;
        if (gl != null) {
            GLES20.glViewport(0, 0, w, h);
            resize(w, h);
        } else {
            viewportDirty = true;
        }
        if (debug)
            Log.d("kestrel", "kestrel renderer onSurfaceChanged end");

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (debug)
            Log.d("kestrel", "kestrel renderer onSurfaceCreated");

        GLES20.glClearColor(1f, 1f, 1f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

        if (filterManager == null) {
            FilterManager fm = new FilterManager();
            filterManager = fm;
            if (fm != null)
                fm.init();
        }
        hasSurface = true;
        needsInit = true;
    }

    /**
     * set clear color of the renderer
     * @param clearColor
     */
    public final void setClearColor(float[] clearColor) {
        this.clearColor = clearColor;
    }

    public final void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    public final void setLayerCallback(LayerCallback layerCallback) {
        this.layerCallback = layerCallback;
    }

    public final void setBitmapCallback(BitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    public final ArrayList<NamedLayer> getLayers() {
        return layers;
    }

    public final NamedLayer getBackground() {
        return background;
    }

    public final NamedLayer getOutput() {
        return output;
    }

    public final NamedLayer getWatermark() {
        return watermark;
    }

    public final LayerBase getMagnifier() {
        return magnifier;
    }

    public final Companion getBackgroundConfig() {
        return backgroundConfig;
    }

    public final Companion getOutputConfig() {
        return outputConfig;
    }

    public final Companion getWatermarkConfig() {
        return watermarkConfig;
    }

    public final Companion getMagnifierConfig() {
        return magnifierConfig;
    }

    public final void drawOutput() {
        applyScissor(background.getGeometry().getRegion().toQuad(width, height));
    }

    public final void captureBitmap() {
        IntBuffer pixelBuffer = IntBuffer.allocate(exportWidth * exportHeight);

        GLES20.glReadPixels(scissorLeft, scissorBottom, exportWidth, exportHeight, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        int typeIndex = withoutWatermark ? 1 : 0;
        renderTargets.get(typeIndex).release();
        int[] pixelBufferArray = pixelBuffer.array();
        // OpenGL rows are bottom-up; flip them vertically
        for (int y = 0; y < exportHeight; ++y) {
            for (int x = 0; x < exportWidth; ++x) {
                if (y + 1 <= exportHeight / 2) {
                    int pixel1 = (y) * exportWidth + x;
                    int pixel2 = (exportHeight - 1 - y) * exportWidth + x;
                    int temp = pixelBufferArray[pixel1];
                    pixelBufferArray[pixel1] = pixelBufferArray[pixel2];
                    pixelBufferArray[pixel2] = temp;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(exportWidth, exportHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixelBufferArray));
        exportAll = false;
        withoutWatermark = false;
        if (bitmapCallback != null)
            bitmapCallback.onBitmap(bitmap);
        if (debug)
            Log.e("kestrel", "kestrel export bitmap finished");
    }

    /**
     * Draws background, common layers, magnifier, watermark and output in order.
     * Type 2 always includes the watermark; types below 2 render into an export target
     * when an export is pending.
     */
    public final void composeLayers(int exportType) {
        int textureId = -1;
        int[] textureIds = new int[]{textureId};

        LayerNode.drawDefault(background, textureIds, 0, 0, 6, null);
        textureIds = new int[]{background.getOutputTexture()};
        for (int i = layers.size() - 1; i >= 0; --i) {
            LayerNode.drawDefault(layers.get(i), textureIds, 0, 0, 6, null);
            textureIds = new int[]{layers.get(i).getOutputTexture()};
        }

        FilterPass.drawDefault(magnifier, textureIds, 0, 0, 6, null);
        textureIds = new int[]{magnifier.getOutputTexture()};
        if (!withoutWatermark || 2 == exportType) {
            LayerNode.drawDefault(watermark, textureIds, 0, 0, 6, null);
            textureIds = new int[]{watermark.getOutputTexture()};
        }

        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        LayerNode.drawDefault(output, textureIds, 0, 0, 6, null);
        if (exportAll && exportType < 2) {
            if (renderTargets.isEmpty()) {
                renderTargets.add(new RenderTarget());
                renderTargets.add(new RenderTarget());
            }
            int typeIndex = withoutWatermark ? 1 : 0;
            renderTargets.set(typeIndex, new RenderTarget());
            renderTargets.get(typeIndex).allocate(width, height);
            output.renderTo(textureIds, renderTargets.get(typeIndex).getFramebuffer(),
                    renderTargets.get(typeIndex).getTexture());

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTargets.get(typeIndex).getFramebuffer());
        }
    }

    public final void applyLayerConfig(NamedLayer layer, ImageEditHolder imageEditHolder, Companion config) {
        if (imageEditHolder.getContent().getSize().widthChanged()) {
            layer.getParams().getContent().getSize().setWidth(config.getParams().getContent().getSize().getWidth());
            layer.setImageWidth(layer.getParams().getContent().getSize().getWidth());
            layer.resize(layer.getViewWidth(), layer.getViewHeight());

        }
        if (imageEditHolder.getContent().getSize().heightChanged()) {
            layer.getParams().getContent().getSize().setHeight(config.getParams().getContent().getSize().getHeight());
            layer.setImageHeight(layer.getParams().getContent().getSize().getHeight());
            layer.resize(layer.getViewWidth(), layer.getViewHeight());
        }
        if (imageEditHolder.getContent().getCrop().enabledChanged()) {
            layer.getParams().getContent().getCrop().setEnabled(config.getParams().getContent().getCrop().isEnabled());
            layer.setCropEnabled(layer.getParams().getContent().getCrop().isEnabled());
        }
        if (imageEditHolder.getContent().getCrop().quadChanged()) {
            layer.getParams().getContent().getCrop().setQuad(config.getParams().getContent().getCrop().getQuad());
            layer.setQuad(layer.getParams().getContent().getCrop().getQuad());
        }
        if (imageEditHolder.getContent().getCrop().ratioChanged()) {
            layer.getParams().getContent().getCrop().setRatio(config.getParams().getContent().getCrop().getRatio());
            layer.setCropRatio(layer.getParams().getContent().getCrop().getRatio());
        }
        if (imageEditHolder.getContent().getCrop().rotationChanged()) {
            layer.getParams().getContent().getCrop().setRotation(config.getParams().getContent().getCrop().getRotation());
            layer.setCropRotation(layer.getParams().getContent().getCrop().getRotation());
        }
        if (imageEditHolder.getContent().getTint().hueChanged()) {
            layer.getParams().getContent().getTint().setHue(config.getParams().getContent().getTint().getHue());
            layer.setTintHue(layer.getParams().getContent().getTint().getHue());
        }
        if (imageEditHolder.getContent().getTint().saturationChanged()) {
            layer.getParams().getContent().getTint().setSaturation(config.getParams().getContent().getTint().getSaturation());
            layer.setTintSaturation(layer.getParams().getContent().getTint().getSaturation());
        }
        if (imageEditHolder.getContent().getShadow().colorChanged()) {
            layer.getParams().getContent().getShadow().setColor(config.getParams().getContent().getShadow().getColor());
            layer.setShadowColor(layer.getParams().getContent().getShadow().getColor());
        }
        if (imageEditHolder.getContent().getShadow().radiusChanged()) {
            layer.getParams().getContent().getShadow().setRadius(config.getParams().getContent().getShadow().getRadius());
            layer.setShadowRadius(layer.getParams().getContent().getShadow().getRadius());
        }
        if (imageEditHolder.getContent().getShadow().offsetChanged()) {
            layer.getParams().getContent().getShadow().setOffset(config.getParams().getContent().getShadow().getOffset());
            layer.setShadowOffset(layer.getParams().getContent().getShadow().getOffset());
        }
        if (imageEditHolder.getContent().getHsl().hueChanged()) {
            layer.getParams().getContent().getHsl().setHue(config.getParams().getContent().getHsl().getHue());
            layer.setHslHue(layer.getParams().getContent().getHsl().getHue());
        }
        if (imageEditHolder.getContent().getHsl().saturationChanged()) {
            layer.getParams().getContent().getHsl().setSaturation(config.getParams().getContent().getHsl().getSaturation());
            layer.setHslSaturation(layer.getParams().getContent().getHsl().getSaturation());
        }
        if (imageEditHolder.getContent().getHsl().lightnessChanged()) {
            layer.getParams().getContent().getHsl().setLightness(config.getParams().getContent().getHsl().getLightness());
            layer.setHslLightness(layer.getParams().getContent().getHsl().getLightness());
        }
        if (imageEditHolder.getContent().getAdjust().brightnessChanged()) {
            layer.getParams().getContent().getAdjust().setBrightness(config.getParams().getContent().getAdjust().getBrightness());
            layer.setBrightness(layer.getParams().getContent().getAdjust().getBrightness());
        }
        if (imageEditHolder.getContent().getAdjust().contrastChanged()) {
            layer.getParams().getContent().getAdjust().setContrast(config.getParams().getContent().getAdjust().getContrast());
            layer.setContrast(layer.getParams().getContent().getAdjust().getContrast());
        }
        if (imageEditHolder.getContent().getAdjust().saturationChanged()) {
            layer.getParams().getContent().getAdjust().setSaturation(config.getParams().getContent().getAdjust().getSaturation());
            layer.setSaturation(layer.getParams().getContent().getAdjust().getSaturation());
        }
        if (imageEditHolder.getContent().getAdjust().exposureChanged()) {
            layer.getParams().getContent().getAdjust().setExposure(config.getParams().getContent().getAdjust().getExposure());
            layer.setExposure(layer.getParams().getContent().getAdjust().getExposure());
        }
        if (imageEditHolder.getContent().getAdjust().warmthChanged()) {
            layer.getParams().getContent().getAdjust().setWarmth(config.getParams().getContent().getAdjust().getWarmth());
            layer.setWarmth(layer.getParams().getContent().getAdjust().getWarmth());
        }
        if (imageEditHolder.getContent().getAdjust().toneChanged()) {
            layer.getParams().getContent().getAdjust().setHighlights(config.getParams().getContent().getAdjust().getHighlights());
            layer.setHighlights(layer.getParams().getContent().getAdjust().getHighlights());
            layer.getParams().getContent().getAdjust().setShadows(config.getParams().getContent().getAdjust().getShadows());
            layer.setShadows(layer.getParams().getContent().getAdjust().getShadows());
        }
        if (imageEditHolder.getContent().getAdjust().sharpnessChanged()) {
            layer.getParams().getContent().getAdjust().setSharpness(config.getParams().getContent().getAdjust().getSharpness());
            layer.setSharpness(layer.getParams().getContent().getAdjust().getSharpness());
        }
        if (imageEditHolder.getContent().getAdjust().vignetteChanged()) {
            layer.getParams().getContent().getAdjust().setVignette(config.getParams().getContent().getAdjust().getVignette());
            layer.setVignette(layer.getParams().getContent().getAdjust().getVignette());
        }
        if (imageEditHolder.getContent().getAdjust().grainChanged()) {
            layer.getParams().getContent().getAdjust().setGrain(config.getParams().getContent().getAdjust().getGrain());
            layer.setGrain(layer.getParams().getContent().getAdjust().getGrain());
        }
        if (imageEditHolder.getContent().getColorMix().getRed().hueChanged()) {
            layer.getParams().getContent().getColorMix().getRed().setHue(config.getParams().getContent().getColorMix().getRed().getHue());
            layer.setRedHue(layer.getParams().getContent().getColorMix().getRed().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getRed().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getRed().setSaturation(config.getParams().getContent().getColorMix().getRed().getSaturation());
            layer.setRedSaturation(layer.getParams().getContent().getColorMix().getRed().getSaturation());
        }
        if (imageEditHolder.getContent().getColorMix().getOrange().hueChanged()) {
            layer.getParams().getContent().getColorMix().getOrange().setHue(config.getParams().getContent().getColorMix().getOrange().getHue());
            layer.setOrangeHue(layer.getParams().getContent().getColorMix().getOrange().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getOrange().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getOrange().setSaturation(config.getParams().getContent().getColorMix().getOrange().getSaturation());
            layer.setOrangeSaturation(layer.getParams().getContent().getColorMix().getOrange().getSaturation());
        }
        if (imageEditHolder.getContent().getColorMix().getYellow().hueChanged()) {
            layer.getParams().getContent().getColorMix().getYellow().setHue(config.getParams().getContent().getColorMix().getYellow().getHue());
            layer.setYellowHue(layer.getParams().getContent().getColorMix().getYellow().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getYellow().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getYellow().setSaturation(config.getParams().getContent().getColorMix().getYellow().getSaturation());
            layer.setYellowSaturation(layer.getParams().getContent().getColorMix().getYellow().getSaturation());
        }
        if (imageEditHolder.getContent().getColorMix().getGreen().hueChanged()) {
            layer.getParams().getContent().getColorMix().getGreen().setHue(config.getParams().getContent().getColorMix().getGreen().getHue());
            layer.setGreenHue(layer.getParams().getContent().getColorMix().getGreen().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getGreen().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getGreen().setSaturation(config.getParams().getContent().getColorMix().getGreen().getSaturation());
            layer.setGreenSaturation(layer.getParams().getContent().getColorMix().getGreen().getSaturation());
        }
        if (imageEditHolder.getContent().getColorMix().getGreen().lightnessChanged()) {
            layer.getParams().getContent().getColorMix().getGreen().setLightness(config.getParams().getContent().getColorMix().getGreen().getLightness());
            layer.setGreenLightness(layer.getParams().getContent().getColorMix().getGreen().getLightness());
        }
        if (imageEditHolder.getContent().getColorMix().getCyan().hueChanged()) {
            layer.getParams().getContent().getColorMix().getCyan().setHue(config.getParams().getContent().getColorMix().getCyan().getHue());
            layer.setCyanHue(layer.getParams().getContent().getColorMix().getCyan().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getCyan().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getCyan().setSaturation(config.getParams().getContent().getColorMix().getCyan().getSaturation());
            layer.setCyanSaturation(layer.getParams().getContent().getColorMix().getCyan().getSaturation());
        }
        if (imageEditHolder.getContent().getColorMix().getBlue().hueChanged()) {
            layer.getParams().getContent().getColorMix().getBlue().setHue(config.getParams().getContent().getColorMix().getBlue().getHue());
            layer.setBlueHue(layer.getParams().getContent().getColorMix().getBlue().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getBlue().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getBlue().setSaturation(config.getParams().getContent().getColorMix().getBlue().getSaturation());
            layer.setBlueSaturation(layer.getParams().getContent().getColorMix().getBlue().getSaturation());
        }
        if (imageEditHolder.getContent().getColorMix().getPurple().hueChanged()) {
            layer.getParams().getContent().getColorMix().getPurple().setHue(config.getParams().getContent().getColorMix().getPurple().getHue());
            layer.setPurpleHue(layer.getParams().getContent().getColorMix().getPurple().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getPurple().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getPurple().setSaturation(config.getParams().getContent().getColorMix().getPurple().getSaturation());
            layer.setPurpleSaturation(layer.getParams().getContent().getColorMix().getPurple().getSaturation());
        }
        if (imageEditHolder.getContent().getColorMix().getMagenta().hueChanged()) {
            layer.getParams().getContent().getColorMix().getMagenta().setHue(config.getParams().getContent().getColorMix().getMagenta().getHue());
            layer.setMagentaHue(layer.getParams().getContent().getColorMix().getMagenta().getHue());
        }
        if (imageEditHolder.getContent().getColorMix().getMagenta().saturationChanged()) {
            layer.getParams().getContent().getColorMix().getMagenta().setSaturation(config.getParams().getContent().getColorMix().getMagenta().getSaturation());
            layer.setMagentaSaturation(layer.getParams().getContent().getColorMix().getMagenta().getSaturation());
        }
        if (imageEditHolder.getContent().getMagnify().shapeChanged()) {
            layer.getParams().getContent().getMagnify().setShape(config.getParams().getContent().getMagnify().getShape());
            layer.setMagnifyShape(layer.getParams().getContent().getMagnify().getShape());
        }
        if (imageEditHolder.getContent().getMagnify().zoomChanged()) {
            layer.getParams().getContent().getMagnify().setZoom(config.getParams().getContent().getMagnify().getZoom());
            layer.setMagnifyZoom(layer.getParams().getContent().getMagnify().getZoom());
        }
        if (imageEditHolder.getContent().getOutline().visibleChanged()) {
            layer.getParams().getContent().getOutline().setVisible(config.getParams().getContent().getOutline().isVisible());
            layer.setOutlineVisible(layer.getParams().getContent().getOutline().isVisible());
        }
        if (imageEditHolder.getContent().getOutline().widthChanged()) {
            layer.getParams().getContent().getOutline().setWidth(config.getParams().getContent().getOutline().getWidth());
            layer.setOutlineWidth(layer.getParams().getContent().getOutline().getWidth());
        }
        if (imageEditHolder.getContent().getOutline().colorChanged()) {
            layer.getParams().getContent().getOutline().setColor(config.getParams().getContent().getOutline().getColor());
            layer.setOutlineColor(layer.getParams().getContent().getOutline().getColor());
        }
        if (imageEditHolder.getFrame().getCrop().enabledChanged()) {
            layer.getParams().getFrame().getCrop().setEnabled(config.getParams().getFrame().getCrop().isEnabled());
            layer.setFrameCropEnabled(layer.getParams().getFrame().getCrop().isEnabled());
        }
        if (imageEditHolder.getFrame().getCrop().quadChanged()) {
            layer.getParams().getFrame().getCrop().setQuad(config.getParams().getFrame().getCrop().getQuad());
            layer.setFrameQuad(layer.getParams().getFrame().getCrop().getQuad());
        }
        if (imageEditHolder.getFrame().getCrop().ratioChanged()) {
            layer.getParams().getFrame().getCrop().setRatio(config.getParams().getFrame().getCrop().getRatio());
            layer.setFrameCropRatio(layer.getParams().getFrame().getCrop().getRatio());
        }
        if (imageEditHolder.getFrame().angleChanged()) {
            layer.getParams().getFrame().setAngle(config.getParams().getFrame().getAngle());
            layer.setFrameAngle(layer.getParams().getFrame().getAngle());
        }
        if (imageEditHolder.getFrame().getTint().hueChanged()) {
            layer.getParams().getFrame().getTint().setHue(config.getParams().getFrame().getTint().getHue());
            layer.setFrameTintHue(layer.getParams().getFrame().getTint().getHue());
        }
        if (imageEditHolder.getFrame().getTint().saturationChanged()) {
            layer.getParams().getFrame().getTint().setSaturation(config.getParams().getFrame().getTint().getSaturation());
            layer.setFrameTintSaturation(layer.getParams().getFrame().getTint().getSaturation());
        }
        if (imageEditHolder.getFrame().getShadow().colorChanged()) {
            layer.getParams().getFrame().getShadow().setColor(config.getParams().getFrame().getShadow().getColor());
            layer.setFrameShadowColor(layer.getParams().getFrame().getShadow().getColor());
        }
        if (imageEditHolder.getFrame().getShadow().radiusChanged()) {
            layer.getParams().getFrame().getShadow().setRadius(config.getParams().getFrame().getShadow().getRadius());
            layer.setFrameShadowRadius(layer.getParams().getFrame().getShadow().getRadius());
        }
        if (imageEditHolder.getFrame().getShadow().offsetChanged()) {
            layer.getParams().getFrame().getShadow().setOffset(config.getParams().getFrame().getShadow().getOffset());
            layer.setFrameShadowOffset(layer.getParams().getFrame().getShadow().getOffset());
        }
        if (imageEditHolder.getFrame().getAdjust().brightnessChanged()) {
            layer.getParams().getFrame().getAdjust().setBrightness(config.getParams().getFrame().getAdjust().getBrightness());
            layer.setFrameBrightness(layer.getParams().getFrame().getAdjust().getBrightness());
        }
        if (imageEditHolder.getFrame().getAdjust().contrastChanged()) {
            layer.getParams().getFrame().getAdjust().setContrast(config.getParams().getFrame().getAdjust().getContrast());
            layer.setFrameContrast(layer.getParams().getFrame().getAdjust().getContrast());
        }
        if (imageEditHolder.getFrame().getAdjust().saturationChanged()) {
            layer.getParams().getFrame().getAdjust().setSaturation(config.getParams().getFrame().getAdjust().getSaturation());
            layer.setFrameSaturation(layer.getParams().getFrame().getAdjust().getSaturation());
        }
        if (imageEditHolder.getFrame().getAdjust().exposureChanged()) {
            layer.getParams().getFrame().getAdjust().setExposure(config.getParams().getFrame().getAdjust().getExposure());
            layer.setFrameExposure(layer.getParams().getFrame().getAdjust().getExposure());
        }
        if (imageEditHolder.getFrame().getAdjust().warmthChanged()) {
            layer.getParams().getFrame().getAdjust().setWarmth(config.getParams().getFrame().getAdjust().getWarmth());
            layer.setFrameWarmth(layer.getParams().getFrame().getAdjust().getWarmth());
        }
        if (imageEditHolder.getFrame().getAdjust().toneChanged()) {
            layer.getParams().getFrame().getAdjust().setHighlights(config.getParams().getFrame().getAdjust().getHighlights());
            layer.setFrameHighlights(layer.getParams().getFrame().getAdjust().getHighlights());
            layer.getParams().getFrame().getAdjust().setShadows(config.getParams().getFrame().getAdjust().getShadows());
            layer.setFrameShadows(layer.getParams().getFrame().getAdjust().getShadows());
        }
        if (imageEditHolder.getFrame().getAdjust().sharpnessChanged()) {
            layer.getParams().getFrame().getAdjust().setSharpness(config.getParams().getFrame().getAdjust().getSharpness());
            layer.setFrameSharpness(layer.getParams().getFrame().getAdjust().getSharpness());
        }
        if (imageEditHolder.getFrame().getAdjust().vignetteChanged()) {
            layer.getParams().getFrame().getAdjust().setVignette(config.getParams().getFrame().getAdjust().getVignette());
            layer.setFrameVignette(layer.getParams().getFrame().getAdjust().getVignette());
        }
        if (imageEditHolder.getFrame().getAdjust().grainChanged()) {
            layer.getParams().getFrame().getAdjust().setGrain(config.getParams().getFrame().getAdjust().getGrain());
            layer.setFrameGrain(layer.getParams().getFrame().getAdjust().getGrain());
        }
        if (imageEditHolder.getFrame().getColorMix().getRed().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getRed().setHue(config.getParams().getFrame().getColorMix().getRed().getHue());
            layer.setFrameRedHue(layer.getParams().getFrame().getColorMix().getRed().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getRed().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getRed().setSaturation(config.getParams().getFrame().getColorMix().getRed().getSaturation());
            layer.setFrameRedSaturation(layer.getParams().getFrame().getColorMix().getRed().getSaturation());
        }
        if (imageEditHolder.getFrame().getColorMix().getOrange().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getOrange().setHue(config.getParams().getFrame().getColorMix().getOrange().getHue());
            layer.setFrameOrangeHue(layer.getParams().getFrame().getColorMix().getOrange().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getOrange().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getOrange().setSaturation(config.getParams().getFrame().getColorMix().getOrange().getSaturation());
            layer.setFrameOrangeSaturation(layer.getParams().getFrame().getColorMix().getOrange().getSaturation());
        }
        if (imageEditHolder.getFrame().getColorMix().getYellow().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getYellow().setHue(config.getParams().getFrame().getColorMix().getYellow().getHue());
            layer.setFrameYellowHue(layer.getParams().getFrame().getColorMix().getYellow().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getYellow().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getYellow().setSaturation(config.getParams().getFrame().getColorMix().getYellow().getSaturation());
            layer.setFrameYellowSaturation(layer.getParams().getFrame().getColorMix().getYellow().getSaturation());
        }
        if (imageEditHolder.getFrame().getColorMix().getGreen().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getGreen().setHue(config.getParams().getFrame().getColorMix().getGreen().getHue());
            layer.setFrameGreenHue(layer.getParams().getFrame().getColorMix().getGreen().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getGreen().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getGreen().setSaturation(config.getParams().getFrame().getColorMix().getGreen().getSaturation());
            layer.setFrameGreenSaturation(layer.getParams().getFrame().getColorMix().getGreen().getSaturation());
        }
        if (imageEditHolder.getFrame().getColorMix().getGreen().lightnessChanged()) {
            layer.getParams().getFrame().getColorMix().getGreen().setLightness(config.getParams().getFrame().getColorMix().getGreen().getLightness());
            layer.setFrameGreenLightness(layer.getParams().getFrame().getColorMix().getGreen().getLightness());
        }
        if (imageEditHolder.getFrame().getColorMix().getCyan().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getCyan().setHue(config.getParams().getFrame().getColorMix().getCyan().getHue());
            layer.setFrameCyanHue(layer.getParams().getFrame().getColorMix().getCyan().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getCyan().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getCyan().setSaturation(config.getParams().getFrame().getColorMix().getCyan().getSaturation());
            layer.setFrameCyanSaturation(layer.getParams().getFrame().getColorMix().getCyan().getSaturation());
        }
        if (imageEditHolder.getFrame().getColorMix().getBlue().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getBlue().setHue(config.getParams().getFrame().getColorMix().getBlue().getHue());
            layer.setFrameBlueHue(layer.getParams().getFrame().getColorMix().getBlue().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getBlue().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getBlue().setSaturation(config.getParams().getFrame().getColorMix().getBlue().getSaturation());
            layer.setFrameBlueSaturation(layer.getParams().getFrame().getColorMix().getBlue().getSaturation());
        }
        if (imageEditHolder.getFrame().getColorMix().getPurple().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getPurple().setHue(config.getParams().getFrame().getColorMix().getPurple().getHue());
            layer.setFramePurpleHue(layer.getParams().getFrame().getColorMix().getPurple().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getPurple().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getPurple().setSaturation(config.getParams().getFrame().getColorMix().getPurple().getSaturation());
            layer.setFramePurpleSaturation(layer.getParams().getFrame().getColorMix().getPurple().getSaturation());
        }
        if (imageEditHolder.getFrame().getColorMix().getMagenta().hueChanged()) {
            layer.getParams().getFrame().getColorMix().getMagenta().setHue(config.getParams().getFrame().getColorMix().getMagenta().getHue());
            layer.setFrameMagentaHue(layer.getParams().getFrame().getColorMix().getMagenta().getHue());
        }
        if (imageEditHolder.getFrame().getColorMix().getMagenta().saturationChanged()) {
            layer.getParams().getFrame().getColorMix().getMagenta().setSaturation(config.getParams().getFrame().getColorMix().getMagenta().getSaturation());
            layer.setFrameMagentaSaturation(layer.getParams().getFrame().getColorMix().getMagenta().getSaturation());
        }
        if (imageEditHolder.getFrame().getOutline().visibleChanged()) {
            layer.getParams().getFrame().getOutline().setVisible(config.getParams().getFrame().getOutline().isVisible());
            layer.setFrameOutlineVisible(layer.getParams().getFrame().getOutline().isVisible());
        }
        if (imageEditHolder.getFrame().getOutline().widthChanged()) {
            layer.getParams().getFrame().getOutline().setWidth(config.getParams().getFrame().getOutline().getWidth());
            layer.setFrameOutlineWidth(layer.getParams().getFrame().getOutline().getWidth());
        }
        if (imageEditHolder.getFrame().getOutline().colorChanged()) {
            layer.getParams().getFrame().getOutline().setColor(config.getParams().getFrame().getOutline().getColor());
            layer.setFrameOutlineColor(layer.getParams().getFrame().getOutline().getColor());
        }
    }

    public final void removeAllCommonLayers() {
        if (debug)
            Log.w("kestrel", "kestrel doRemovingAllCommon");
        Iterator<NamedLayer> itor = layers.iterator();
        while (itor.hasNext()) {
            NamedLayer layer = itor.next();
            layer.release();
        }
        layers.clear();
    }


    public final synchronized void addOperation(LayerEdit layerOperation) {
        pendingOps.add(layerOperation);
    }

    public final synchronized boolean processOperations() {
        if (0 == pendingOps.size())
            return false;
        while (!pendingOps.isEmpty()) {
            LayerEdit operation = pendingOps.get(0);
            if (operation == null) {
                if (debug)
                    Log.e("kestrel", "kestrel updateLayers op == null");
                pendingOps.remove(0);
                continue;
            }
            //
            // do the operation....
            //
            LayerAction type = operation.getAction();
            switch (type) {
                case Add:
                    // an added layer ends this round so the change is reported right away
                    addLayer(operation);
                    processedEdits.add(operation.copy());
                    pendingOps.remove(0);
                    return true;
                case Switch:

                    switchLayers(operation);
                    break;
                case Modify:
                    modifyLayer(operation);
                    break;
                case RemoveAllCommon:
                    removeAllCommonLayers();
                    break;
                case Remove:
                    removeLayer(operation);
                    break;
                case ExportAllLayers:
                    exportAll = true;
                    withoutWatermark = false;
                    break;
                case ExportAllLayersWithoutWatermark:
                    exportAll = true;
                    withoutWatermark = true;
                    break;
                case ExportOneLayerWithoutWatermark:
                    exportOneLayer = true;
                    exportLayerIndex = operation.getIndex();
                    break;
                default:
                    break;
            }
            //
            // record the processed operation
            //
            processedEdits.add(operation.copy());
            pendingOps.remove(0);
        }
        return false;
    }

    public final void applyMagnifier(LayerBase layer, ImageEditHolder imageEditHolder, Companion config) {
        if (imageEditHolder.getContent().getMagnify().shapeChanged()) {
            layer.getParams().getContent().getMagnify().setShape(config.getParams().getContent().getMagnify().getShape());
        }
        if (imageEditHolder.getContent().getMagnify().getSource().radiusChanged()) {
            layer.getParams().getContent().getMagnify().getSource().setRadius(config.getParams().getContent().getMagnify().getSource().getRadius());
        }
        if (imageEditHolder.getContent().getMagnify().getSource().centerChanged()) {
            layer.getParams().getContent().getMagnify().getSource().setCenterX(config.getParams().getContent().getMagnify().getSource().getCenterX());
            layer.getParams().getContent().getMagnify().getSource().setCenterY(config.getParams().getContent().getMagnify().getSource().getCenterY());
        }
        if (imageEditHolder.getContent().getMagnify().getSource().borderChanged()) {
            layer.getParams().getContent().getMagnify().getSource().setBorderWidth(config.getParams().getContent().getMagnify().getSource().getBorderWidth());
            layer.getParams().getContent().getMagnify().getSource().setBorderColor(config.getParams().getContent().getMagnify().getSource().getBorderColor());
        }
        if (imageEditHolder.getContent().getMagnify().getTarget().radiusChanged()) {
            layer.getParams().getContent().getMagnify().getTarget().setRadius(config.getParams().getContent().getMagnify().getTarget().getRadius());
        }
        if (imageEditHolder.getContent().getMagnify().getTarget().centerChanged()) {
            layer.getParams().getContent().getMagnify().getTarget().setCenterX(config.getParams().getContent().getMagnify().getTarget().getCenterX());
            layer.getParams().getContent().getMagnify().getTarget().setCenterY(config.getParams().getContent().getMagnify().getTarget().getCenterY());
        }
        if (imageEditHolder.getContent().getMagnify().getTarget().borderChanged()) {
            layer.getParams().getContent().getMagnify().getTarget().setBorderWidth(config.getParams().getContent().getMagnify().getTarget().getBorderWidth());
            layer.getParams().getContent().getMagnify().getTarget().setBorderColor(config.getParams().getContent().getMagnify().getTarget().getBorderColor());
        }
        if (imageEditHolder.getContent().getMagnify().getTarget().offsetChanged()) {
            layer.getParams().getContent().getMagnify().getTarget().setOffsetX(config.getParams().getContent().getMagnify().getTarget().getOffsetX());
            layer.getParams().getContent().getMagnify().getTarget().setOffsetY(config.getParams().getContent().getMagnify().getTarget().getOffsetY());
        }
        if (imageEditHolder.getContent().getOutline().visibleChanged()) {
            layer.getParams().getContent().getOutline().setVisible(config.getParams().getContent().getOutline().isVisible());
        }
        if (imageEditHolder.getContent().getOutline().widthChanged()) {
            layer.getParams().getContent().getOutline().setWidth(config.getParams().getContent().getOutline().getWidth());
        }
        if (imageEditHolder.getContent().getOutline().colorChanged()) {
            layer.getParams().getContent().getOutline().setColor(config.getParams().getContent().getOutline().getColor());
        }
        FilterPass.refreshDefault(layer, 0F, 1, null);

    }

    /**
     * Creates a layer from the operation's config and inserts it at the requested index,
     * or appends it when the index is out of range.
     * @param layerOperation
     */
    public final void addLayer(LayerEdit layerOperation) {
        Companion layerConfig = layerOperation.getConfig();
        int layerIndex = layerOperation.getIndex();
        if (debug)
            Log.w("kestrel", "kestrel doAdding layer " + layerIndex);
        if ((null != layerConfig)) {
            NamedLayer layer = new NamedLayer();
            FilterManager fm = filterManager;
            if (null == fm)
                return;
            layer.init(layerConfig.getParams(), fm);
            layer.resize(width, height);
            ImageEditHolder imageEditHolder = new ImageEditHolder();

            imageEditHolder.setFrame(BlendPresets.INSTANCE.create(true));
            imageEditHolder.setContent(BlendPresets.INSTANCE.create(true));
            applyLayerConfig(layer, imageEditHolder, layerConfig);
            if ((layerIndex >= 0) && (layerIndex < layers.size())) {
                layers.add(layerIndex, layer);
            } else {
                layers.add(layer);
            }
        }
    }

    public final void modifyLayer(LayerEdit layerOperation) {
        Companion layerConfig = layerOperation.getConfig();
        if (null == layerConfig)
            return;
        ImageEditHolder imageEditHolder = layerOperation.getFlags();
        LayerType layerType = layerOperation.getType();
        switch (layerType) {
            case Background:
                if (debug)
                    Log.w("kestrel", "kestrel doModifying layer tpye is Background");
                imageEditHolder.getContent().getOutline().setVisibleChanged(true);
                layerConfig.getParams().getContent().getOutline().setVisible(false);
                applyLayerConfig(background, imageEditHolder, layerConfig);
                if (imageEditHolder.getContent().getCrop().enabledChanged()) {
                    background.setFillFrame(!layerConfig.getParams().getContent().getCrop().isEnabled());
                }

                break;
            case Watermark:
                if (debug)
                    Log.w("kestrel", "kestrel doModifying layer tpye is Watermark");
                applyLayerConfig(watermark, imageEditHolder, layerConfig);

                break;
            case Magnifier:
                if (debug)
                    Log.w("kestrel", "kestrel doModifying layer tpye is Magnifier");
                applyMagnifier(magnifier, imageEditHolder, layerConfig);
                break;
            case Common:
                int layerIndex = layerOperation.getIndex();
                if ((layerIndex >= 0) && (layerIndex < layers.size())) {
                    if (debug)
                        Log.w("kestrel", "kestrel doModifying layer tpye is Common " + layerIndex);
                    applyLayerConfig(layers.get(layerIndex), imageEditHolder, layerConfig);
                } else {
                    if (debug)
                        Log.e("kestrel", "kestrel doModifying  layerIndex " + layerIndex + " is illgal");
                }
                break;
            case None:
                if (debug)
                    Log.w("kestrel", "kestrel doModifying layer tpye is none, do noting");
                break;
            default:
                break;
        }
    }

    public final void removeLayer(LayerEdit layerOperation) {
        int layerIndex = layerOperation.getIndex();
        if ((layerIndex >= 0) && (layerIndex < layers.size())) {
            NamedLayer layer = layers.get(layerIndex);
            layer.release();
            layers.remove(layerIndex);

        } else {
            if (debug)
                Log.e("kestrel", "kestrel doRemoving layerIndex " + layerIndex + " is illgal");
        }
    }

    public final void switchLayers(LayerEdit layerOperation) {
        int i0 = layerOperation.getIndex();
        int i1 = layerOperation.getTargetIndex();

        if ((i0 >= 0) && (i0 < layers.size()) && (i1 >= 0) && (i1 < layers.size())) {
            if (debug)
                Log.w("kestrel", "kestrel switch i0=" + i0 + ", i1=" + i1);
            NamedLayer temp = layers.get(i0);
            layers.set(i0, layers.get(i1));
            layers.set(i1, temp);
        } else {
            if (debug)
                Log.e("kestrel", "kestrel doSwitching Indices " + i0 + " or " + i1 + " is illgal");
        }
    }

    public final void resize(int w, int h) {

        backgroundConfig.getParams().getContent().getSize().setWidth(w);
        backgroundConfig.getParams().getContent().getSize().setHeight(h);

        background.resize(w, h);

        watermarkConfig.getParams().getContent().getSize().setWidth(w);
        watermarkConfig.getParams().getContent().getSize().setHeight(h);

        watermark.resize(w, h);

        magnifierConfig.getParams().getContent().getSize().setWidth(w);
        magnifierConfig.getParams().getContent().getSize().setHeight(h);
        magnifier.resize(w, h);

        outputConfig.getParams().getContent().getSize().setWidth(w);
        outputConfig.getParams().getContent().getSize().setHeight(h);
        output.resize(w, h);
        Iterator<NamedLayer> itor = layers.iterator();

        while (itor.hasNext()) {
            itor.next().resize(w, h);
        }
    }

    /**
     * clears everything outside the given quad and stores the remaining rect for export
     * @param c
     */
    public final void applyScissor(Quad c) {
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        scissorLeft = (int) Math.ceil(c.getTopLeft().getX());
        if (0 <= scissorLeft && scissorLeft <= width) {
            GLES20.glScissor(0, 0, scissorLeft, height);
            GlErrorLogger.checkErrorDefault("scissor 0", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        int endX = (int) Math.floor(c.getBottomRight().getX());
        exportWidth = endX - scissorLeft;
        if (0 <= endX && endX <= width) {
            GLES20.glScissor(endX, 0, width - endX, height);
            GlErrorLogger.checkErrorDefault("scissor 1", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        scissorBottom = height - (int) Math.floor(c.getBottomLeft().getY());
        if (0 <= scissorBottom && scissorBottom <= height) {
            GLES20.glScissor(0, 0, width, scissorBottom);
            GlErrorLogger.checkErrorDefault("scissor 2", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        int bottomY = height - (int) Math.ceil(c.getTopLeft().getY());
        exportHeight = bottomY - scissorBottom;
        if (0 <= bottomY && bottomY <= height) {
            GLES20.glScissor(0, bottomY, width, height - bottomY);
            GlErrorLogger.checkErrorDefault("scissor 3", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }

    public final void clearFrame() {
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
    }

    public final void renderOneLayer(int layerIndex) {
        Companion config = new Companion();
        if (-1 == layerIndex) {
            config.setImage(background.getImage());
            config.setType(background.getType());
            config.setSource(background.getParams().getSource());
            config.getParams().getContent().getOutline().setVisible(false);

        } else {
            config.setImage(layers.get(layerIndex).getImage());
            config.setType(layers.get(layerIndex).getType());
            config.setSource(layers.get(layerIndex).getParams().getSource());
            config.getParams().getContent().getOutline().setVisible(false);

        }
        NamedLayer layer = new NamedLayer();
        FilterManager fm = filterManager;

        if (fm != null)
            layer.init(config.getParams(), fm);

        layer.resize(width, height);

        ImageEditHolder imageEditHolder = new ImageEditHolder();

        imageEditHolder.setFrame(BlendPresets.INSTANCE.create(true));
        imageEditHolder.setContent(BlendPresets.INSTANCE.create(true));

        applyLayerConfig(layer, imageEditHolder, config);
        if (debug)
            Log.e("kestrel", "kestrel renderOneLayer " + layer.describe(true, true));

        LayerNode.drawDefault(layer, new int[]{-1}, 0, 0, 6, null);
        int[] textureIds = {layer.getOutputTexture()};
        GLES20.glClearColor(1f, 1f, 1f, 1f);
        LayerNode.drawDefault(output, textureIds, 0, 0, 6, null);
        if (renderTargets.isEmpty()) {
            renderTargets.add(new RenderTarget());
            renderTargets.add(new RenderTarget());
        }
        int typeIndex = withoutWatermark ? 1 : 0;
        renderTargets.set(typeIndex, new RenderTarget());
        renderTargets.get(typeIndex).allocate(width, height);
        output.renderTo(textureIds,
                renderTargets.get(typeIndex).getFramebuffer(),
                renderTargets.get(typeIndex).getTexture());

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTargets.get(typeIndex).getFramebuffer());
        // bounding box of the layer's quad
        Quad quad0 = layer.getGeometry().getRegion().toQuad(width, height);
        float left = Math.min(Math.min(quad0.getTopLeft().getX(), quad0.getBottomLeft().getX()),
                Math.min(quad0.getTopRight().getX(), quad0.getBottomRight().getX()));
        float right = Math.max(Math.max(quad0.getTopLeft().getX(), quad0.getBottomLeft().getX()),
                Math.max(quad0.getTopRight().getX(), quad0.getBottomRight().getX()));

        float top = Math.min(Math.min(quad0.getTopLeft().getY(), quad0.getBottomLeft().getY()),
                Math.min(quad0.getTopRight().getY(), quad0.getBottomRight().getY()));
        float bottom = Math.max(Math.max(quad0.getTopLeft().getY(), quad0.getBottomLeft().getY()),
                Math.max(quad0.getTopRight().getY(), quad0.getBottomRight().getY()));
        Quad quad = new Quad(new Vector2(left, top),
                new Vector2(right, top), new Vector2(left, bottom), new Vector2(right, bottom));
        applyScissor(quad);
        GLES20.glFinish();
        //
        // OpenGL rows are bottom-up, so they are flipped before building the bitmap
        //
        IntBuffer pixelBuffer = IntBuffer.allocate(exportWidth * exportHeight);

        GLES20.glReadPixels(scissorLeft, scissorBottom, exportWidth, exportHeight, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        int typeIndex2 = withoutWatermark ? 1 : 0;
        renderTargets.get(typeIndex2).release();
        int[] pixelBufferArray = pixelBuffer.array();
        for (int y = 0; y < exportHeight; ++y) {
            for (int x = 0; x < exportWidth; ++x) {
                if (y + 1 <= exportHeight / 2) {
                    int pixel1 = (y) * exportWidth + x;
                    int pixel2 = (exportHeight - 1 - y) * exportWidth + x;
                    int temp = pixelBufferArray[pixel1];
                    pixelBufferArray[pixel1] = pixelBufferArray[pixel2];
                    pixelBufferArray[pixel2] = temp;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(exportWidth, exportHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixelBufferArray));
        layer.release();
        exportOneLayer = false;
        exportLayerIndex = -9;
        if (bitmapCallback != null)
            bitmapCallback.onBitmap(bitmap);
        if (debug)
            Log.e("kestrel", "kestrel export one layer bitmap finished");
    }

    public final void release() {
        background.release();
        Iterator<NamedLayer> itor1 = layers.iterator();

        while (itor1.hasNext()) itor1.next().release();

        watermark.release();
        magnifier.release();
        output.release();
        layers.clear();
        pendingOps.clear();
        processedEdits.clear();
        Iterator<RenderTarget> itor2 = renderTargets.iterator();

        while (itor2.hasNext()) itor2.next().release();

        FilterManager fm = filterManager;
        if (null != fm) fm.release();
        filterManager = null;
    }
}
