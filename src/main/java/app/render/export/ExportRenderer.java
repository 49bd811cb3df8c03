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
import app.photo.edit.adjust.AppConfig;
import app.photo.edit.adjust.LayerType;
import app.photo.edit.adjust.NamedLayer;
import app.gpu.editor.render.layer.Layer;
import layer.preset.BlendPresets;
import layer.preset.LayerFactory;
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
    public Layer backgroundConfig = LayerFactory.Companion.createBackgroundLayer();
    public NamedLayer output = new NamedLayer("Output", 9999);
    public Layer outputConfig = LayerFactory.Companion.createInvertedLayer();
    public NamedLayer watermark = new NamedLayer("Watermark", 8888);
    public Layer watermarkConfig = LayerFactory.Companion.createDefaultLayer();
    public LayerBase magnifier = new LayerBase("Magnifier", 7777);
    public Layer magnifierConfig = LayerFactory.Companion.createDebugLayer();

    public ArrayList<AppConfig> processedEdits = new ArrayList<>();
    public ArrayList<AppConfig> pendingOps = new ArrayList<>();
    public ArrayList<NamedLayer> layers = new ArrayList<>();

    public float[] clearColor = {1f, 1f, 1f, 1f};
    public ArrayList<RenderTarget> renderTargets = new ArrayList<>(2);
    public int exportLayerIndex = -9;

    public interface LayerCallback {
        void onLayersChanged();

        void onLayersUpdated(ArrayList<AppConfig> layerOperations);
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
                getBackground().init(getBackgroundConfig().getMask(), fm);
                getWatermark().init(getWatermarkConfig().getMask(), fm);
                getMagnifier().init(getMagnifierConfig().getMask(), fm);
                getOutput().init(getOutputConfig().getMask(), fm);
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

    public final Layer getBackgroundConfig() {
        return backgroundConfig;
    }

    public final Layer getOutputConfig() {
        return outputConfig;
    }

    public final Layer getWatermarkConfig() {
        return watermarkConfig;
    }

    public final Layer getMagnifierConfig() {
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

    public final void applyLayerConfig(NamedLayer layer, ImageEditHolder imageEditHolder, Layer config) {
        if (imageEditHolder.getBefore().getSize().getFirst()) {
            layer.getFlags().getOrigin().getSize().setX(config.getMask().getOrigin().getSize().getX());
            layer.setImageWidth(layer.getFlags().getOrigin().getSize().getX());
            layer.resize(layer.getViewWidth(), layer.getViewHeight());

        }
        if (imageEditHolder.getBefore().getSize().getSecond()) {
            layer.getFlags().getOrigin().getSize().setY(config.getMask().getOrigin().getSize().getY());
            layer.setImageHeight(layer.getFlags().getOrigin().getSize().getY());
            layer.resize(layer.getViewWidth(), layer.getViewHeight());
        }
        if (imageEditHolder.getBefore().getCrop().enabledChanged()) {
            layer.getFlags().getOrigin().getCrop().setEnabled(config.getMask().getOrigin().getCrop().isEnabled());
            layer.setCropEnabled(layer.getFlags().getOrigin().getCrop().isEnabled());
        }
        if (imageEditHolder.getBefore().getCrop().quadChanged()) {
            layer.getFlags().getOrigin().getCrop().setQuad(config.getMask().getOrigin().getCrop().getQuad());
            layer.setQuad(layer.getFlags().getOrigin().getCrop().getQuad());
        }
        if (imageEditHolder.getBefore().getCrop().ratioChanged()) {
            layer.getFlags().getOrigin().getCrop().setRatio(config.getMask().getOrigin().getCrop().getRatio());
            layer.setCropRatio(layer.getFlags().getOrigin().getCrop().getRatio());
        }
        if (imageEditHolder.getBefore().getCrop().rotationChanged()) {
            layer.getFlags().getOrigin().getCrop().setRotation(config.getMask().getOrigin().getCrop().getRotation());
            layer.setCropRotation(layer.getFlags().getOrigin().getCrop().getRotation());
        }
        if (imageEditHolder.getBefore().getTint().hueChanged()) {
            layer.getFlags().getOrigin().getTint().setHue(config.getMask().getOrigin().getTint().getHue());
            layer.setTintHue(layer.getFlags().getOrigin().getTint().getHue());
        }
        if (imageEditHolder.getBefore().getTint().saturationChanged()) {
            layer.getFlags().getOrigin().getTint().setSaturation(config.getMask().getOrigin().getTint().getSaturation());
            layer.setTintSaturation(layer.getFlags().getOrigin().getTint().getSaturation());
        }
        if (imageEditHolder.getBefore().getShadow().colorChanged()) {
            layer.getFlags().getOrigin().getShadow().setColor(config.getMask().getOrigin().getShadow().getColor());
            layer.setShadowColor(layer.getFlags().getOrigin().getShadow().getColor());
        }
        if (imageEditHolder.getBefore().getShadow().radiusChanged()) {
            layer.getFlags().getOrigin().getShadow().setRadius(config.getMask().getOrigin().getShadow().getRadius());
            layer.setShadowRadius(layer.getFlags().getOrigin().getShadow().getRadius());
        }
        if (imageEditHolder.getBefore().getShadow().offsetChanged()) {
            layer.getFlags().getOrigin().getShadow().setOffset(config.getMask().getOrigin().getShadow().getOffset());
            layer.setShadowOffset(layer.getFlags().getOrigin().getShadow().getOffset());
        }
        if (imageEditHolder.getBefore().getHsl().hueChanged()) {
            layer.getFlags().getOrigin().getHsl().setHue(config.getMask().getOrigin().getHsl().getHue());
            layer.setHslHue(layer.getFlags().getOrigin().getHsl().getHue());
        }
        if (imageEditHolder.getBefore().getHsl().saturationChanged()) {
            layer.getFlags().getOrigin().getHsl().setSaturation(config.getMask().getOrigin().getHsl().getSaturation());
            layer.setHslSaturation(layer.getFlags().getOrigin().getHsl().getSaturation());
        }
        if (imageEditHolder.getBefore().getHsl().lightnessChanged()) {
            layer.getFlags().getOrigin().getHsl().setLightness(config.getMask().getOrigin().getHsl().getLightness());
            layer.setHslLightness(layer.getFlags().getOrigin().getHsl().getLightness());
        }
        if (imageEditHolder.getBefore().getAdjust().brightnessChanged()) {
            layer.getFlags().getOrigin().getAdjust().setBrightness(config.getMask().getOrigin().getAdjust().getBrightness());
            layer.setBrightness(layer.getFlags().getOrigin().getAdjust().getBrightness());
        }
        if (imageEditHolder.getBefore().getAdjust().contrastChanged()) {
            layer.getFlags().getOrigin().getAdjust().setContrast(config.getMask().getOrigin().getAdjust().getContrast());
            layer.setContrast(layer.getFlags().getOrigin().getAdjust().getContrast());
        }
        if (imageEditHolder.getBefore().getAdjust().saturationChanged()) {
            layer.getFlags().getOrigin().getAdjust().setSaturation(config.getMask().getOrigin().getAdjust().getSaturation());
            layer.setSaturation(layer.getFlags().getOrigin().getAdjust().getSaturation());
        }
        if (imageEditHolder.getBefore().getAdjust().exposureChanged()) {
            layer.getFlags().getOrigin().getAdjust().setExposure(config.getMask().getOrigin().getAdjust().getExposure());
            layer.setExposure(layer.getFlags().getOrigin().getAdjust().getExposure());
        }
        if (imageEditHolder.getBefore().getAdjust().warmthChanged()) {
            layer.getFlags().getOrigin().getAdjust().setWarmth(config.getMask().getOrigin().getAdjust().getWarmth());
            layer.setWarmth(layer.getFlags().getOrigin().getAdjust().getWarmth());
        }
        if (imageEditHolder.getBefore().getAdjust().toneChanged()) {
            layer.getFlags().getOrigin().getAdjust().setHighlights(config.getMask().getOrigin().getAdjust().getHighlights());
            layer.setHighlights(layer.getFlags().getOrigin().getAdjust().getHighlights());
            layer.getFlags().getOrigin().getAdjust().setShadows(config.getMask().getOrigin().getAdjust().getShadows());
            layer.setShadows(layer.getFlags().getOrigin().getAdjust().getShadows());
        }
        if (imageEditHolder.getBefore().getAdjust().sharpnessChanged()) {
            layer.getFlags().getOrigin().getAdjust().setSharpness(config.getMask().getOrigin().getAdjust().getSharpness());
            layer.setSharpness(layer.getFlags().getOrigin().getAdjust().getSharpness());
        }
        if (imageEditHolder.getBefore().getAdjust().vignetteChanged()) {
            layer.getFlags().getOrigin().getAdjust().setVignette(config.getMask().getOrigin().getAdjust().getVignette());
            layer.setVignette(layer.getFlags().getOrigin().getAdjust().getVignette());
        }
        if (imageEditHolder.getBefore().getAdjust().grainChanged()) {
            layer.getFlags().getOrigin().getAdjust().setGrain(config.getMask().getOrigin().getAdjust().getGrain());
            layer.setGrain(layer.getFlags().getOrigin().getAdjust().getGrain());
        }
        if (imageEditHolder.getBefore().getColorMix().getRed().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getRed().setHue(config.getMask().getOrigin().getColorMix().getRed().getHue());
            layer.setRedHue(layer.getFlags().getOrigin().getColorMix().getRed().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getRed().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getRed().setSaturation(config.getMask().getOrigin().getColorMix().getRed().getSaturation());
            layer.setRedSaturation(layer.getFlags().getOrigin().getColorMix().getRed().getSaturation());
        }
        if (imageEditHolder.getBefore().getColorMix().getOrange().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getOrange().setHue(config.getMask().getOrigin().getColorMix().getOrange().getHue());
            layer.setOrangeHue(layer.getFlags().getOrigin().getColorMix().getOrange().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getOrange().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getOrange().setSaturation(config.getMask().getOrigin().getColorMix().getOrange().getSaturation());
            layer.setOrangeSaturation(layer.getFlags().getOrigin().getColorMix().getOrange().getSaturation());
        }
        if (imageEditHolder.getBefore().getColorMix().getYellow().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getYellow().setHue(config.getMask().getOrigin().getColorMix().getYellow().getHue());
            layer.setYellowHue(layer.getFlags().getOrigin().getColorMix().getYellow().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getYellow().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getYellow().setSaturation(config.getMask().getOrigin().getColorMix().getYellow().getSaturation());
            layer.setYellowSaturation(layer.getFlags().getOrigin().getColorMix().getYellow().getSaturation());
        }
        if (imageEditHolder.getBefore().getColorMix().getGreen().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getGreen().setHue(config.getMask().getOrigin().getColorMix().getGreen().getHue());
            layer.setGreenHue(layer.getFlags().getOrigin().getColorMix().getGreen().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getGreen().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getGreen().setSaturation(config.getMask().getOrigin().getColorMix().getGreen().getSaturation());
            layer.setGreenSaturation(layer.getFlags().getOrigin().getColorMix().getGreen().getSaturation());
        }
        if (imageEditHolder.getBefore().getColorMix().getGreen().lightnessChanged()) {
            layer.getFlags().getOrigin().getColorMix().getGreen().setLightness(config.getMask().getOrigin().getColorMix().getGreen().getLightness());
            layer.setGreenLightness(layer.getFlags().getOrigin().getColorMix().getGreen().getLightness());
        }
        if (imageEditHolder.getBefore().getColorMix().getCyan().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getCyan().setHue(config.getMask().getOrigin().getColorMix().getCyan().getHue());
            layer.setCyanHue(layer.getFlags().getOrigin().getColorMix().getCyan().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getCyan().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getCyan().setSaturation(config.getMask().getOrigin().getColorMix().getCyan().getSaturation());
            layer.setCyanSaturation(layer.getFlags().getOrigin().getColorMix().getCyan().getSaturation());
        }
        if (imageEditHolder.getBefore().getColorMix().getBlue().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getBlue().setHue(config.getMask().getOrigin().getColorMix().getBlue().getHue());
            layer.setBlueHue(layer.getFlags().getOrigin().getColorMix().getBlue().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getBlue().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getBlue().setSaturation(config.getMask().getOrigin().getColorMix().getBlue().getSaturation());
            layer.setBlueSaturation(layer.getFlags().getOrigin().getColorMix().getBlue().getSaturation());
        }
        if (imageEditHolder.getBefore().getColorMix().getPurple().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getPurple().setHue(config.getMask().getOrigin().getColorMix().getPurple().getHue());
            layer.setPurpleHue(layer.getFlags().getOrigin().getColorMix().getPurple().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getPurple().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getPurple().setSaturation(config.getMask().getOrigin().getColorMix().getPurple().getSaturation());
            layer.setPurpleSaturation(layer.getFlags().getOrigin().getColorMix().getPurple().getSaturation());
        }
        if (imageEditHolder.getBefore().getColorMix().getMagenta().hueChanged()) {
            layer.getFlags().getOrigin().getColorMix().getMagenta().setHue(config.getMask().getOrigin().getColorMix().getMagenta().getHue());
            layer.setMagentaHue(layer.getFlags().getOrigin().getColorMix().getMagenta().getHue());
        }
        if (imageEditHolder.getBefore().getColorMix().getMagenta().saturationChanged()) {
            layer.getFlags().getOrigin().getColorMix().getMagenta().setSaturation(config.getMask().getOrigin().getColorMix().getMagenta().getSaturation());
            layer.setMagentaSaturation(layer.getFlags().getOrigin().getColorMix().getMagenta().getSaturation());
        }
        if (imageEditHolder.getBefore().getMagnify().shapeChanged()) {
            layer.getFlags().getOrigin().getMagnify().setShape(config.getMask().getOrigin().getMagnify().getShape());
            layer.setMagnifyShape(layer.getFlags().getOrigin().getMagnify().getShape());
        }
        if (imageEditHolder.getBefore().getMagnify().zoomChanged()) {
            layer.getFlags().getOrigin().getMagnify().setZoom(config.getMask().getOrigin().getMagnify().getZoom());
            layer.setMagnifyZoom(layer.getFlags().getOrigin().getMagnify().getZoom());
        }
        if (imageEditHolder.getBefore().getOutline().visibleChanged()) {
            layer.getFlags().getOrigin().getOutline().setVisible(config.getMask().getOrigin().getOutline().isVisible());
            layer.setOutlineVisible(layer.getFlags().getOrigin().getOutline().isVisible());
        }
        if (imageEditHolder.getBefore().getOutline().widthChanged()) {
            layer.getFlags().getOrigin().getOutline().setWidth(config.getMask().getOrigin().getOutline().getWidth());
            layer.setOutlineWidth(layer.getFlags().getOrigin().getOutline().getWidth());
        }
        if (imageEditHolder.getBefore().getOutline().colorChanged()) {
            layer.getFlags().getOrigin().getOutline().setColor(config.getMask().getOrigin().getOutline().getColor());
            layer.setOutlineColor(layer.getFlags().getOrigin().getOutline().getColor());
        }
        if (imageEditHolder.getAfter().getCrop().enabledChanged()) {
            layer.getFlags().getMask().getCrop().setEnabled(config.getMask().getMask().getCrop().isEnabled());
            layer.setFrameCropEnabled(layer.getFlags().getMask().getCrop().isEnabled());
        }
        if (imageEditHolder.getAfter().getCrop().quadChanged()) {
            layer.getFlags().getMask().getCrop().setQuad(config.getMask().getMask().getCrop().getQuad());
            layer.setFrameQuad(layer.getFlags().getMask().getCrop().getQuad());
        }
        if (imageEditHolder.getAfter().getCrop().ratioChanged()) {
            layer.getFlags().getMask().getCrop().setRatio(config.getMask().getMask().getCrop().getRatio());
            layer.setFrameCropRatio(layer.getFlags().getMask().getCrop().getRatio());
        }
        if (imageEditHolder.getAfter().angleChanged()) {
            layer.getFlags().getMask().setAngle(config.getMask().getMask().getAngle());
            layer.setFrameAngle(layer.getFlags().getMask().getAngle());
        }
        if (imageEditHolder.getAfter().getTint().hueChanged()) {
            layer.getFlags().getMask().getTint().setHue(config.getMask().getMask().getTint().getHue());
            layer.setFrameTintHue(layer.getFlags().getMask().getTint().getHue());
        }
        if (imageEditHolder.getAfter().getTint().saturationChanged()) {
            layer.getFlags().getMask().getTint().setSaturation(config.getMask().getMask().getTint().getSaturation());
            layer.setFrameTintSaturation(layer.getFlags().getMask().getTint().getSaturation());
        }
        if (imageEditHolder.getAfter().getShadow().colorChanged()) {
            layer.getFlags().getMask().getShadow().setColor(config.getMask().getMask().getShadow().getColor());
            layer.setFrameShadowColor(layer.getFlags().getMask().getShadow().getColor());
        }
        if (imageEditHolder.getAfter().getShadow().radiusChanged()) {
            layer.getFlags().getMask().getShadow().setRadius(config.getMask().getMask().getShadow().getRadius());
            layer.setFrameShadowRadius(layer.getFlags().getMask().getShadow().getRadius());
        }
        if (imageEditHolder.getAfter().getShadow().offsetChanged()) {
            layer.getFlags().getMask().getShadow().setOffset(config.getMask().getMask().getShadow().getOffset());
            layer.setFrameShadowOffset(layer.getFlags().getMask().getShadow().getOffset());
        }
        if (imageEditHolder.getAfter().getAdjust().brightnessChanged()) {
            layer.getFlags().getMask().getAdjust().setBrightness(config.getMask().getMask().getAdjust().getBrightness());
            layer.setFrameBrightness(layer.getFlags().getMask().getAdjust().getBrightness());
        }
        if (imageEditHolder.getAfter().getAdjust().contrastChanged()) {
            layer.getFlags().getMask().getAdjust().setContrast(config.getMask().getMask().getAdjust().getContrast());
            layer.setFrameContrast(layer.getFlags().getMask().getAdjust().getContrast());
        }
        if (imageEditHolder.getAfter().getAdjust().saturationChanged()) {
            layer.getFlags().getMask().getAdjust().setSaturation(config.getMask().getMask().getAdjust().getSaturation());
            layer.setFrameSaturation(layer.getFlags().getMask().getAdjust().getSaturation());
        }
        if (imageEditHolder.getAfter().getAdjust().exposureChanged()) {
            layer.getFlags().getMask().getAdjust().setExposure(config.getMask().getMask().getAdjust().getExposure());
            layer.setFrameExposure(layer.getFlags().getMask().getAdjust().getExposure());
        }
        if (imageEditHolder.getAfter().getAdjust().warmthChanged()) {
            layer.getFlags().getMask().getAdjust().setWarmth(config.getMask().getMask().getAdjust().getWarmth());
            layer.setFrameWarmth(layer.getFlags().getMask().getAdjust().getWarmth());
        }
        if (imageEditHolder.getAfter().getAdjust().toneChanged()) {
            layer.getFlags().getMask().getAdjust().setHighlights(config.getMask().getMask().getAdjust().getHighlights());
            layer.setFrameHighlights(layer.getFlags().getMask().getAdjust().getHighlights());
            layer.getFlags().getMask().getAdjust().setShadows(config.getMask().getMask().getAdjust().getShadows());
            layer.setFrameShadows(layer.getFlags().getMask().getAdjust().getShadows());
        }
        if (imageEditHolder.getAfter().getAdjust().sharpnessChanged()) {
            layer.getFlags().getMask().getAdjust().setSharpness(config.getMask().getMask().getAdjust().getSharpness());
            layer.setFrameSharpness(layer.getFlags().getMask().getAdjust().getSharpness());
        }
        if (imageEditHolder.getAfter().getAdjust().vignetteChanged()) {
            layer.getFlags().getMask().getAdjust().setVignette(config.getMask().getMask().getAdjust().getVignette());
            layer.setFrameVignette(layer.getFlags().getMask().getAdjust().getVignette());
        }
        if (imageEditHolder.getAfter().getAdjust().grainChanged()) {
            layer.getFlags().getMask().getAdjust().setGrain(config.getMask().getMask().getAdjust().getGrain());
            layer.setFrameGrain(layer.getFlags().getMask().getAdjust().getGrain());
        }
        if (imageEditHolder.getAfter().getColorMix().getRed().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getRed().setHue(config.getMask().getMask().getColorMix().getRed().getHue());
            layer.setFrameRedHue(layer.getFlags().getMask().getColorMix().getRed().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getRed().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getRed().setSaturation(config.getMask().getMask().getColorMix().getRed().getSaturation());
            layer.setFrameRedSaturation(layer.getFlags().getMask().getColorMix().getRed().getSaturation());
        }
        if (imageEditHolder.getAfter().getColorMix().getOrange().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getOrange().setHue(config.getMask().getMask().getColorMix().getOrange().getHue());
            layer.setFrameOrangeHue(layer.getFlags().getMask().getColorMix().getOrange().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getOrange().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getOrange().setSaturation(config.getMask().getMask().getColorMix().getOrange().getSaturation());
            layer.setFrameOrangeSaturation(layer.getFlags().getMask().getColorMix().getOrange().getSaturation());
        }
        if (imageEditHolder.getAfter().getColorMix().getYellow().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getYellow().setHue(config.getMask().getMask().getColorMix().getYellow().getHue());
            layer.setFrameYellowHue(layer.getFlags().getMask().getColorMix().getYellow().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getYellow().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getYellow().setSaturation(config.getMask().getMask().getColorMix().getYellow().getSaturation());
            layer.setFrameYellowSaturation(layer.getFlags().getMask().getColorMix().getYellow().getSaturation());
        }
        if (imageEditHolder.getAfter().getColorMix().getGreen().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getGreen().setHue(config.getMask().getMask().getColorMix().getGreen().getHue());
            layer.setFrameGreenHue(layer.getFlags().getMask().getColorMix().getGreen().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getGreen().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getGreen().setSaturation(config.getMask().getMask().getColorMix().getGreen().getSaturation());
            layer.setFrameGreenSaturation(layer.getFlags().getMask().getColorMix().getGreen().getSaturation());
        }
        if (imageEditHolder.getAfter().getColorMix().getGreen().lightnessChanged()) {
            layer.getFlags().getMask().getColorMix().getGreen().setLightness(config.getMask().getMask().getColorMix().getGreen().getLightness());
            layer.setFrameGreenLightness(layer.getFlags().getMask().getColorMix().getGreen().getLightness());
        }
        if (imageEditHolder.getAfter().getColorMix().getCyan().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getCyan().setHue(config.getMask().getMask().getColorMix().getCyan().getHue());
            layer.setFrameCyanHue(layer.getFlags().getMask().getColorMix().getCyan().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getCyan().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getCyan().setSaturation(config.getMask().getMask().getColorMix().getCyan().getSaturation());
            layer.setFrameCyanSaturation(layer.getFlags().getMask().getColorMix().getCyan().getSaturation());
        }
        if (imageEditHolder.getAfter().getColorMix().getBlue().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getBlue().setHue(config.getMask().getMask().getColorMix().getBlue().getHue());
            layer.setFrameBlueHue(layer.getFlags().getMask().getColorMix().getBlue().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getBlue().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getBlue().setSaturation(config.getMask().getMask().getColorMix().getBlue().getSaturation());
            layer.setFrameBlueSaturation(layer.getFlags().getMask().getColorMix().getBlue().getSaturation());
        }
        if (imageEditHolder.getAfter().getColorMix().getPurple().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getPurple().setHue(config.getMask().getMask().getColorMix().getPurple().getHue());
            layer.setFramePurpleHue(layer.getFlags().getMask().getColorMix().getPurple().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getPurple().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getPurple().setSaturation(config.getMask().getMask().getColorMix().getPurple().getSaturation());
            layer.setFramePurpleSaturation(layer.getFlags().getMask().getColorMix().getPurple().getSaturation());
        }
        if (imageEditHolder.getAfter().getColorMix().getMagenta().hueChanged()) {
            layer.getFlags().getMask().getColorMix().getMagenta().setHue(config.getMask().getMask().getColorMix().getMagenta().getHue());
            layer.setFrameMagentaHue(layer.getFlags().getMask().getColorMix().getMagenta().getHue());
        }
        if (imageEditHolder.getAfter().getColorMix().getMagenta().saturationChanged()) {
            layer.getFlags().getMask().getColorMix().getMagenta().setSaturation(config.getMask().getMask().getColorMix().getMagenta().getSaturation());
            layer.setFrameMagentaSaturation(layer.getFlags().getMask().getColorMix().getMagenta().getSaturation());
        }
        if (imageEditHolder.getAfter().getOutline().visibleChanged()) {
            layer.getFlags().getMask().getOutline().setVisible(config.getMask().getMask().getOutline().isVisible());
            layer.setFrameOutlineVisible(layer.getFlags().getMask().getOutline().isVisible());
        }
        if (imageEditHolder.getAfter().getOutline().widthChanged()) {
            layer.getFlags().getMask().getOutline().setWidth(config.getMask().getMask().getOutline().getWidth());
            layer.setFrameOutlineWidth(layer.getFlags().getMask().getOutline().getWidth());
        }
        if (imageEditHolder.getAfter().getOutline().colorChanged()) {
            layer.getFlags().getMask().getOutline().setColor(config.getMask().getMask().getOutline().getColor());
            layer.setFrameOutlineColor(layer.getFlags().getMask().getOutline().getColor());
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


    public final synchronized void addOperation(AppConfig layerOperation) {
        pendingOps.add(layerOperation);
    }

    public final synchronized boolean processOperations() {
        if (0 == pendingOps.size())
            return false;
        while (!pendingOps.isEmpty()) {
            AppConfig operation = pendingOps.get(0);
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

    public final void applyMagnifier(LayerBase layer, ImageEditHolder imageEditHolder, Layer config) {
        if (imageEditHolder.getBefore().getMagnify().shapeChanged()) {
            layer.getFlags().getOrigin().getMagnify().setShape(config.getMask().getOrigin().getMagnify().getShape());
        }
        if (imageEditHolder.getBefore().getMagnify().getSource().radiusChanged()) {
            layer.getFlags().getOrigin().getMagnify().getSource().setRadius(config.getMask().getOrigin().getMagnify().getSource().getRadius());
        }
        if (imageEditHolder.getBefore().getMagnify().getSource().centerChanged()) {
            layer.getFlags().getOrigin().getMagnify().getSource().setCenterX(config.getMask().getOrigin().getMagnify().getSource().getCenterX());
            layer.getFlags().getOrigin().getMagnify().getSource().setCenterY(config.getMask().getOrigin().getMagnify().getSource().getCenterY());
        }
        if (imageEditHolder.getBefore().getMagnify().getSource().borderChanged()) {
            layer.getFlags().getOrigin().getMagnify().getSource().setBorderWidth(config.getMask().getOrigin().getMagnify().getSource().getBorderWidth());
            layer.getFlags().getOrigin().getMagnify().getSource().setBorderColor(config.getMask().getOrigin().getMagnify().getSource().getBorderColor());
        }
        if (imageEditHolder.getBefore().getMagnify().getTarget().radiusChanged()) {
            layer.getFlags().getOrigin().getMagnify().getTarget().setRadius(config.getMask().getOrigin().getMagnify().getTarget().getRadius());
        }
        if (imageEditHolder.getBefore().getMagnify().getTarget().centerChanged()) {
            layer.getFlags().getOrigin().getMagnify().getTarget().setCenterX(config.getMask().getOrigin().getMagnify().getTarget().getCenterX());
            layer.getFlags().getOrigin().getMagnify().getTarget().setCenterY(config.getMask().getOrigin().getMagnify().getTarget().getCenterY());
        }
        if (imageEditHolder.getBefore().getMagnify().getTarget().borderChanged()) {
            layer.getFlags().getOrigin().getMagnify().getTarget().setBorderWidth(config.getMask().getOrigin().getMagnify().getTarget().getBorderWidth());
            layer.getFlags().getOrigin().getMagnify().getTarget().setBorderColor(config.getMask().getOrigin().getMagnify().getTarget().getBorderColor());
        }
        if (imageEditHolder.getBefore().getMagnify().getTarget().offsetChanged()) {
            layer.getFlags().getOrigin().getMagnify().getTarget().setOffsetX(config.getMask().getOrigin().getMagnify().getTarget().getOffsetX());
            layer.getFlags().getOrigin().getMagnify().getTarget().setOffsetY(config.getMask().getOrigin().getMagnify().getTarget().getOffsetY());
        }
        if (imageEditHolder.getBefore().getOutline().visibleChanged()) {
            layer.getFlags().getOrigin().getOutline().setVisible(config.getMask().getOrigin().getOutline().isVisible());
        }
        if (imageEditHolder.getBefore().getOutline().widthChanged()) {
            layer.getFlags().getOrigin().getOutline().setWidth(config.getMask().getOrigin().getOutline().getWidth());
        }
        if (imageEditHolder.getBefore().getOutline().colorChanged()) {
            layer.getFlags().getOrigin().getOutline().setColor(config.getMask().getOrigin().getOutline().getColor());
        }
        FilterPass.refreshDefault(layer, 0F, 1, null);

    }

    /**
     * Creates a layer from the operation's config and inserts it at the requested index,
     * or appends it when the index is out of range.
     * @param layerOperation
     */
    public final void addLayer(AppConfig layerOperation) {
        Layer layerConfig = layerOperation.getLayerType();
        int layerIndex = layerOperation.getIndex();
        if (debug)
            Log.w("kestrel", "kestrel doAdding layer " + layerIndex);
        if ((null != layerConfig)) {
            NamedLayer layer = new NamedLayer();
            FilterManager fm = filterManager;
            if (null == fm)
                return;
            layer.init(layerConfig.getMask(), fm);
            layer.resize(width, height);
            ImageEditHolder imageEditHolder = new ImageEditHolder();

            imageEditHolder.setAfter(BlendPresets.Companion.create(true));
            imageEditHolder.setBefore(BlendPresets.Companion.create(true));
            applyLayerConfig(layer, imageEditHolder, layerConfig);
            if ((layerIndex >= 0) && (layerIndex < layers.size())) {
                layers.add(layerIndex, layer);
            } else {
                layers.add(layer);
            }
        }
    }

    public final void modifyLayer(AppConfig layerOperation) {
        Layer layerConfig = layerOperation.getLayerType();
        if (null == layerConfig)
            return;
        ImageEditHolder imageEditHolder = layerOperation.getImageEditHolder();
        LayerType layerType = layerOperation.getNetwork();
        switch (layerType) {
            case Background:
                if (debug)
                    Log.w("kestrel", "kestrel doModifying layer tpye is Background");
                imageEditHolder.getBefore().getOutline().setVisibleChanged(true);
                layerConfig.getMask().getOrigin().getOutline().setVisible(false);
                applyLayerConfig(background, imageEditHolder, layerConfig);
                if (imageEditHolder.getBefore().getCrop().enabledChanged()) {
                    background.setFillFrame(!layerConfig.getMask().getOrigin().getCrop().isEnabled());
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

    public final void removeLayer(AppConfig layerOperation) {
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

    public final void switchLayers(AppConfig layerOperation) {
        int i0 = layerOperation.getIndex();
        int i1 = layerOperation.getId();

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

        backgroundConfig.getMask().getOrigin().getSize().setX(w);
        backgroundConfig.getMask().getOrigin().getSize().setY(h);

        background.resize(w, h);

        watermarkConfig.getMask().getOrigin().getSize().setX(w);
        watermarkConfig.getMask().getOrigin().getSize().setY(h);

        watermark.resize(w, h);

        magnifierConfig.getMask().getOrigin().getSize().setX(w);
        magnifierConfig.getMask().getOrigin().getSize().setY(h);
        magnifier.resize(w, h);

        outputConfig.getMask().getOrigin().getSize().setX(w);
        outputConfig.getMask().getOrigin().getSize().setY(h);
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
        Layer config = new Layer();
        if (-1 == layerIndex) {
            config.setImage(background.getImage());
            config.setType(background.getType());
            config.setSource(background.getFlags().getSource());
            config.getMask().getOrigin().getOutline().setVisible(false);

        } else {
            config.setImage(layers.get(layerIndex).getImage());
            config.setType(layers.get(layerIndex).getType());
            config.setSource(layers.get(layerIndex).getFlags().getSource());
            config.getMask().getOrigin().getOutline().setVisible(false);

        }
        NamedLayer layer = new NamedLayer();
        FilterManager fm = filterManager;

        if (fm != null)
            layer.init(config.getMask(), fm);

        layer.resize(width, height);

        ImageEditHolder imageEditHolder = new ImageEditHolder();

        imageEditHolder.setAfter(BlendPresets.Companion.create(true));
        imageEditHolder.setBefore(BlendPresets.Companion.create(true));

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
