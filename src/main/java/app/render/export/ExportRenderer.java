/*
 * Renders an image-editing scene with OpenGL ES 2.0 as a chain of passes: a background layer, the
 * list of common layers, a magnifier layer, an optional watermark layer and an output layer. Each
 * pass takes the previous pass's output texture as its input. Edit operations are queued from any
 * thread through addOperation and applied at the start of each frame by processOperations, which
 * also sets the export flags. During an export, the output is also drawn into an offscreen render
 * target, applyScissor crops it to the visible region, and captureBitmap or renderOneLayer reads
 * the pixels back into a Bitmap. The surface callbacks must come in order: onSurfaceCreated
 * creates the filter manager and sets needsInit, onSurfaceChanged initializes the fixed layers,
 * and only then can frames be composed.
 */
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

import app.editor.filter.adjust.MultiPassRenderNode;
import app.photo.edit.adjust.ImageEditHolder;
import app.photo.edit.adjust.LayerAction;
import app.photo.edit.adjust.LayerConfig;
import app.photo.edit.adjust.LayerType;
import app.photo.edit.adjust.NamedLayer;
import app.gpu.editor.render.layer.Layer;
import layer.preset.BlendPresets;
import layer.preset.LayerFactory;
import app.graphics.gl.buffer.RenderTarget;
import app.render.gl.geometry.gles.GlErrorLogger;
import app.render.gl.geometry.gles.Quad;
import app.render.gl.geometry.gles.Vector2;
import app.filter.shader.FilterManager;

/**
 * Implements the GLSurfaceView renderer callbacks, so onSurfaceCreated, onSurfaceChanged and
 * onDrawFrame run on the GL thread, along with every layer edit and readback reached from them.
 * Only addOperation and processOperations synchronize on this instance, so the operation queue is
 * the one piece of state guarded for use across threads.
 */
public final class ExportRenderer implements GLSurfaceView.Renderer {
    /**
     * Receives the exported Bitmap from captureBitmap or renderOneLayer. While it is null, exports
     * are still rendered and read back, and the bitmap is then dropped.
     */
    public BitmapCallback bitmapCallback;
    /**
     * Width of the last crop computed by applyScissor: the floored right edge minus the rounded-up
     * left edge. It sets the row length for glReadPixels, the pixel buffer and the bitmap.
     */
    public int exportWidth;
    /**
     * Left edge of the last crop in GL window pixels. With scissorBottom it gives the origin that
     * both readback paths pass to glReadPixels.
     */
    public int scissorLeft;
    /**
     * Only turns on Log output and has no effect on rendering.
     */
    public boolean debug;
    /**
     * Surface height in pixels. It is used for viewports, layer sizes and render target
     * allocation, and applyScissor uses it to turn view y values, which grow downward, into GL's
     * bottom-up rows.
     */
    public int height;
    /**
     * Set by onSurfaceCreated and cleared by the first onSurfaceChanged that has a GL handle, so
     * the fixed layers are initialized once per created surface.
     */
    public boolean needsInit;
    /**
     * Created in onSurfaceCreated only when none exists, and destroyed and set to null in release.
     * Layers are initialized through it, and addLayer adds nothing while it is null.
     */
    public FilterManager filterManager;
    /**
     * Set to true in onSurfaceCreated. Before that, onSurfaceChanged returns at once without
     * storing the size.
     */
    public boolean hasSurface;
    /**
     * Set when onSurfaceChanged gets a null GL handle, which defers glViewport and resize to the
     * start of the next onDrawFrame.
     */
    public boolean viewportDirty;
    public int width;
    /**
     * When false, onDrawFrame still drains the operation queue but only clears to clearColor and
     * draws no layers.
     */
    public boolean drawEnabled;
    /**
     * Height of the last crop computed by applyScissor, in rows. It is the row count for
     * glReadPixels, the vertical flip and the bitmap.
     */
    public int exportHeight;
    /**
     * Set by the two ExportAllLayers actions and cleared by captureBitmap. While it is set,
     * composeLayers with a type below 2 also renders into a render target, and onDrawFrame reads
     * that target back later in the same frame.
     */
    public boolean exportAll;
    public LayerCallback layerCallback;
    /**
     * Set together with exportLayerIndex by ExportOneLayerWithoutWatermark. renderOneLayer clears
     * both, whether it finishes the export or rejects the index.
     */
    public boolean exportOneLayer;
    /**
     * Selects render target slot 1 instead of slot 0, and drops the watermark pass in
     * composeLayers for any type other than 2. captureBitmap resets it to false.
     */
    public boolean withoutWatermark;
    /**
     * Bottom edge of the last crop, counted in rows from the bottom of the GL window. It is the y
     * origin for glReadPixels.
     */
    public int scissorBottom;

    /**
     * The fixed layers are kept outside the layers list. Each NamedLayer pairs with the Layer
     * config whose mask initializes it in onSurfaceChanged, and resize keeps that config's origin
     * size equal to the surface.
     */
    public NamedLayer background = new NamedLayer("Background", 1111);
    public Layer backgroundConfig = LayerFactory.Companion.createBackgroundLayer();
    public NamedLayer output = new NamedLayer("Output", 9999);
    public Layer outputConfig = LayerFactory.Companion.createInvertedLayer();
    public NamedLayer watermark = new NamedLayer("Watermark", 8888);
    public Layer watermarkConfig = LayerFactory.Companion.createDefaultLayer();
    public NamedLayer magnifier = new NamedLayer("Magnifier", 7777);
    public Layer magnifierConfig = LayerFactory.Companion.createDebugLayer();

    /**
     * Copies of the operations applied since the last drawn frame. onDrawFrame passes this same
     * list to onLayersUpdated and clears it right after, so a callback that keeps the entries must
     * copy the list.
     */
    public ArrayList<LayerConfig> processedEdits = new ArrayList<>();
    /**
     * Queue of operations waiting for the GL thread. addOperation appends to it and
     * processOperations consumes it from the front, both under this renderer's lock.
     */
    public ArrayList<LayerConfig> pendingOps = new ArrayList<>();
    /**
     * Common layers. composeLayers walks them from the last index down to 0, so the layer at index
     * 0 is the last common pass before the magnifier.
     */
    public ArrayList<NamedLayer> layers = new ArrayList<>();

    /**
     * RGBA values from 0 to 1. They are used for the whole clear while drawing is disabled, and
     * set just before the output pass in composeLayers so the crop clears in applyScissor use them
     * too.
     */
    public float[] clearColor = {1f, 1f, 1f, 1f};
    /**
     * Two export slots, created together on first use: slot 0 for exports that include the
     * watermark and slot 1 for exports without it. Each export puts a fresh target into its slot
     * and releases it after the readback.
     */
    public ArrayList<RenderTarget> renderTargets = new ArrayList<>(2);
    /**
     * -9 means no single-layer export is pending. renderOneLayer treats -1 as the background and
     * any other value as an index into layers, rejecting indices outside that range.
     */
    public int exportLayerIndex = -9;

    public interface LayerCallback {
        /**
         * Called after a drawn frame in which processOperations stopped at an Add action. No other
         * action triggers it.
         */
        void onLayersChanged();

        /**
         * Called once per drawn frame, after glFinish, with the copies of the operations applied
         * since the last drawn frame. The list can be empty and is cleared right after the call
         * returns.
         */
        void onLayersUpdated(ArrayList<LayerConfig> layerOperations);
    }

    public interface BitmapCallback {
        /**
         * Called on the GL thread with a new ARGB_8888 bitmap whose size is the crop computed by
         * applyScissor.
         */
        void onBitmap(Bitmap bitmap);
    }

    /**
     * composeLayers with the default export type applied when bit 0 of the mask is set
     */
    public static void composeLayersDefault(ExportRenderer renderer, int exportType, int mask, Object marker) {
        // The only call in this class passes mask 1, so bit 0 is set and composeLayers(0) runs. A
        // mask with bit 0 clear would pass exportType through unchanged. The marker argument is
        // never read.
        renderer.composeLayers((mask & 1) != 0 ? 0 : exportType);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Applies a size change that onSurfaceChanged stored without a GL handle, using the width
        // and height saved there.
        if (viewportDirty) {
            GLES20.glViewport(0, 0, width, height);
            resize(width, height);
            viewportDirty = false;
        }
        // Operations are applied before any drawing so this frame already shows them. The result
        // is true only when an Add action ended the round.
        boolean layersChanged = processOperations();
        // A disabled frame returns before the callbacks, so its entries stay in processedEdits and
        // are reported together on the next drawn frame.
        if (!drawEnabled) {
            float[] rgba = clearColor;
            GLES20.glClearColor(rgba[0], rgba[1], rgba[2], rgba[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
            return;
        }

        // A pending single-layer export is drawn into an offscreen target and read back first.
        // renderOneLayer rebinds the default framebuffer, and the frame is then cleared and
        // composed as usual.
        if (exportOneLayer) {
            clearFrame();
            renderOneLayer(exportLayerIndex);
        }

        // Clears to transparent black, so any area the passes do not cover stays empty.
        clearFrame();
        //
        // build the scene graph
        //
        composeLayersDefault(this, 0, 1, null);
        //
        // draw output layer into the scene
        //
        drawOutput();

        // Waits for the GPU so the frame is complete before listeners hear about the edits. During
        // an all-layer export the export target is still bound at this point.
        GLES20.glFinish();
        if (layerCallback != null)
            layerCallback.onLayersUpdated(processedEdits);
        // Cleared after the callback so the next frame reports only its own edits.
        processedEdits.clear();
        // True only when processOperations ended its round at an Add action, so the layer-list
        // callback fires for additions and not for removals or swaps.
        if (layersChanged) {
            if (layerCallback != null)
                layerCallback.onLayersChanged();
        }
        // Export sequence: composeLayers(0) drew into the export target and left it bound, and
        // drawOutput cropped that target and stored the crop. captureBitmap reads the crop and
        // rebinds the default framebuffer. The screen is then drawn again with type 2, which
        // always includes the watermark, and cropped once more.
        if (exportAll) {
            captureBitmap();
            clearFrame();
            // exportAll is already false here, and type 2 never allocates a render target, so this
            // pass draws only to the screen.
            composeLayers(2);

            applyScissor(background.getQuad().toView(width, height));
            GLES20.glFinish();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        if (debug)
            Log.d("kestrel", "kestrel renderer onSurfaceChanged (w,h)=(" + w + "," + h + ")");
        // Calls that arrive before onSurfaceCreated return before width and height are stored, so
        // the size is lost.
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
        // Stored before the GL check so a deferred resize in onDrawFrame uses the new size.
        width = w;
        height = h;
        if (gl != null) {
            // The viewport and every layer size follow the new surface size. A null handle sets
            // viewportDirty so onDrawFrame does this later.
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

        // Starts the new surface as white before any layer is ready to draw.
        GLES20.glClearColor(1f, 1f, 1f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

        // An existing manager is kept across surface recreations. Only release sets it back to
        // null, and then the next created surface builds and initializes a new one.
        if (filterManager == null) {
            FilterManager fm = new FilterManager();
            filterManager = fm;
            if (fm != null)
                fm.init();
        }
        hasSurface = true;
        // Tells the next onSurfaceChanged to initialize the fixed layers on this context.
        needsInit = true;
    }

    /**
     * set clear color of the renderer
     * @param clearColor
     */
    public final void setClearColor(float[] clearColor) {
        // Keeps the caller's array reference, so later writes to that array show up in the next
        // frame. It must hold at least four values, read as red, green, blue and alpha.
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

    /**
     * Returns the live list, not a copy. processOperations changes it on the GL thread.
     */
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

    public final NamedLayer getMagnifier() {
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
        // Crops to the background quad mapped to view pixels. This also sets the crop fields and
        // export size that captureBitmap reads.
        applyScissor(background.getQuad().toView(width, height));
    }

    public final void captureBitmap() {
        // exportWidth and exportHeight come from the last applyScissor call. The buffer holds one
        // int per RGBA pixel of the crop.
        IntBuffer pixelBuffer = IntBuffer.allocate(exportWidth * exportHeight);

        // Reads from the framebuffer that is bound. In the export path of onDrawFrame that is the
        // render target composeLayers left bound.
        GLES20.glReadPixels(scissorLeft, scissorBottom, exportWidth, exportHeight, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        // Rebinds the default framebuffer before the target is released, so later passes draw to
        // the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Same slot rule as composeLayers (1 without the watermark, 0 with it), so the target
        // released is the one just read.
        int typeIndex = withoutWatermark ? 1 : 0;
        renderTargets.get(typeIndex).release();
        int[] pixelBufferArray = pixelBuffer.array();
        // OpenGL rows are bottom-up; flip them vertically
        for (int y = 0; y < exportHeight; ++y) {
            for (int x = 0; x < exportWidth; ++x) {
                // Only rows in the top half swap. With exportHeight 5, exportHeight/2 is 2: rows 0
                // and 1 swap with rows 4 and 3, and the middle row 2 stays. With 4, rows 0 and 1
                // swap with rows 3 and 2.
                if (y + 1 <= exportHeight / 2) {
                    int pixel1 = (y) * exportWidth + x;
                    int pixel2 = (exportHeight - 1 - y) * exportWidth + x;
                    int temp = pixelBufferArray[pixel1];
                    pixelBufferArray[pixel1] = pixelBufferArray[pixel2];
                    pixelBufferArray[pixel2] = temp;
                }
            }
        }
        // The flipped ints are copied into a new bitmap sized to the crop, in the order
        // glReadPixels produced them.
        Bitmap bitmap = Bitmap.createBitmap(exportWidth, exportHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixelBufferArray));
        // Reset here so the next frame does not export again. The flags are set again only by a
        // new export operation.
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
        // The background pass gets -1 as its only input texture id, as the single layer does in
        // renderOneLayer.
        int textureId = -1;
        int[] textureIds = new int[]{textureId};

        MultiPassRenderNode.render$default(background, textureIds, 0, 0, 6, null);
        textureIds = new int[]{background.getOutputTexId()};
        // Each pass reads only the previous pass's output texture. Walking from the end means that
        // layers [A, B, C] give the chain background, C, B, A, magnifier.
        for (int i = layers.size() - 1; i >= 0; --i) {
            MultiPassRenderNode.render$default(layers.get(i), textureIds, 0, 0, 6, null);
            textureIds = new int[]{layers.get(i).getOutputTexId()};
        }

        MultiPassRenderNode.render$default(magnifier, textureIds, 0, 0, 6, null);
        textureIds = new int[]{magnifier.getOutputTexId()};
        // Type 2 forces the watermark even when withoutWatermark is set. Otherwise the watermark
        // pass is skipped and the output reads the magnifier's texture.
        if (!withoutWatermark || 2 == exportType) {
            MultiPassRenderNode.render$default(watermark, textureIds, 0, 0, 6, null);
            textureIds = new int[]{watermark.getOutputTexId()};
        }

        // Sets the clear color in effect for the output pass and for the crop clears in a later
        // applyScissor.
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        MultiPassRenderNode.render$default(output, textureIds, 0, 0, 6, null);
        // Only a pending all-layer export with type 0 or 1 gets here. The output pass above runs
        // either way.
        if (exportAll && exportType < 2) {
            // Both slots are created together so that slot 1 can be set even if only exports
            // without the watermark ever happen.
            if (renderTargets.isEmpty()) {
                renderTargets.add(new RenderTarget());
                renderTargets.add(new RenderTarget());
            }
            int typeIndex = withoutWatermark ? 1 : 0;
            // A fresh target is sized to the current surface for each export. captureBitmap
            // releases it after reading.
            renderTargets.set(typeIndex, new RenderTarget());
            renderTargets.get(typeIndex).allocate(width, height);
            output.renderTo(textureIds, renderTargets.get(typeIndex).getFramebufferId(),
                    renderTargets.get(typeIndex).getTextureId());

            // Stays bound when this method returns, so drawOutput's crop and captureBitmap's
            // glReadPixels act on this target instead of the screen.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTargets.get(typeIndex).getFramebufferId());
        }
    }

    /**
     * Copies selected edit fields from config into layer. Each flag in imageEditHolder's before
     * group copies one field from config's origin section into the layer's own origin flags, then
     * pushes the stored value into the layer through its setter. The after group does the same for
     * the mask section. Fields whose flag is false keep their current values, so a holder with a
     * single flag set changes exactly one field.
     */
    public final void applyLayerConfig(NamedLayer layer, ImageEditHolder imageEditHolder, Layer config) {
        // A new width is followed by resize with the layer's current width and height. The height
        // step below does the same, so setting both flags resizes twice.
        if (imageEditHolder.getBefore().getSize().getFirst()) {
            layer.getFlags().getOrigin().getSize().setX(config.getMask().getOrigin().getSize().getX());
            layer.setImageWidth(layer.getFlags().getOrigin().getSize().getX());
            layer.resize(layer.getWidth(), layer.getHeight());

        }
        if (imageEditHolder.getBefore().getSize().getSecond()) {
            layer.getFlags().getOrigin().getSize().setY(config.getMask().getOrigin().getSize().getY());
            layer.setImageHeight(layer.getFlags().getOrigin().getSize().getY());
            layer.resize(layer.getWidth(), layer.getHeight());
        }
        // From here on, each before-group flag covers one field of a sub-group (picture, cartoon,
        // lut, lut3d, blur, adjust, erase or blend) and follows the same copy-then-set pattern.
        if (imageEditHolder.getBefore().getPicture().isFlag()) {
            layer.getFlags().getOrigin().getPicture().setEnabled(config.getMask().getOrigin().getPicture().isEnabled());
            layer.setPictureEnabled(layer.getFlags().getOrigin().getPicture().isEnabled());
        }
        if (imageEditHolder.getBefore().getPicture().getComboData()) {
            // The picture rect also becomes the layer's quad, which is the quad drawOutput and
            // renderOneLayer later crop to.
            layer.getFlags().getOrigin().getPicture().setRect(config.getMask().getOrigin().getPicture().getRect());
            layer.setQuad(layer.getFlags().getOrigin().getPicture().getRect());
        }
        if (imageEditHolder.getBefore().getPicture().getFlagOne()) {
            layer.getFlags().getOrigin().getPicture().setBitmap(config.getMask().getOrigin().getPicture().getBitmap());
            layer.setPictureBitmap(layer.getFlags().getOrigin().getPicture().getBitmap());
        }
        if (imageEditHolder.getBefore().getPicture().getFlagThree()) {
            layer.getFlags().getOrigin().getPicture().setVisible(config.getMask().getOrigin().getPicture().isVisible());
            layer.setPictureVisible(layer.getFlags().getOrigin().getPicture().isVisible());
        }
        if (imageEditHolder.getBefore().getCartoon().isFlag()) {
            layer.getFlags().getOrigin().getCartoon().setEnabled(config.getMask().getOrigin().getCartoon().isEnabled());
            layer.setCartoonEnabled(layer.getFlags().getOrigin().getCartoon().isEnabled());
        }
        if (imageEditHolder.getBefore().getCartoon().isSecondFlag()) {
            layer.getFlags().getOrigin().getCartoon().setBitmap(config.getMask().getOrigin().getCartoon().getBitmap());
            layer.setCartoonBitmap(layer.getFlags().getOrigin().getCartoon().getBitmap());
        }
        if (imageEditHolder.getBefore().getLut().getFlagOne()) {
            layer.getFlags().getOrigin().getLut().setBitmap(config.getMask().getOrigin().getLut().getBitmap());
            layer.setLutBitmap(layer.getFlags().getOrigin().getLut().getBitmap());
        }
        if (imageEditHolder.getBefore().getLut().isGradeFlag()) {
            layer.getFlags().getOrigin().getLut().setRadius(config.getMask().getOrigin().getLut().getRadius());
            layer.setLutRadius(layer.getFlags().getOrigin().getLut().getRadius());
        }
        if (imageEditHolder.getBefore().getLut().getComboData()) {
            layer.getFlags().getOrigin().getLut().setRect(config.getMask().getOrigin().getLut().getRect());
            layer.setLutRect(layer.getFlags().getOrigin().getLut().getRect());
        }
        if (imageEditHolder.getBefore().getLut3d().isFlag()) {
            layer.getFlags().getOrigin().getLut3d().setEnabled(config.getMask().getOrigin().getLut3d().isEnabled());
            layer.setLut3dEnabled(layer.getFlags().getOrigin().getLut3d().isEnabled());
        }
        if (imageEditHolder.getBefore().getLut3d().getFlagOne()) {
            layer.getFlags().getOrigin().getLut3d().setCube(config.getMask().getOrigin().getLut3d().getCube());
            layer.setLut3dCube(layer.getFlags().getOrigin().getLut3d().getCube());
        }
        if (imageEditHolder.getBefore().getLut3d().getFlagTwo()) {
            layer.getFlags().getOrigin().getLut3d().setIntensity(config.getMask().getOrigin().getLut3d().getIntensity());
            layer.setLut3dIntensity(layer.getFlags().getOrigin().getLut3d().getIntensity());
        }
        if (imageEditHolder.getBefore().getBlur().isFlag()) {
            layer.getFlags().getOrigin().getBlur().setEnabled(config.getMask().getOrigin().getBlur().isEnabled());
            layer.setBlurEnabled(layer.getFlags().getOrigin().getBlur().isEnabled());
        }
        if (imageEditHolder.getBefore().getBlur().getBlurFlag1()) {
            layer.getFlags().getOrigin().getBlur().setBlurType(config.getMask().getOrigin().getBlur().getBlurType());
            layer.setBlurType(layer.getFlags().getOrigin().getBlur().getBlurType());
        }
        if (imageEditHolder.getBefore().getBlur().getBlurFlag2()) {
            layer.getFlags().getOrigin().getBlur().setX(config.getMask().getOrigin().getBlur().getX());
            layer.setBlurX(layer.getFlags().getOrigin().getBlur().getX());
        }
        if (imageEditHolder.getBefore().getBlur().getBlurFlag3()) {
            layer.getFlags().getOrigin().getBlur().setY(config.getMask().getOrigin().getBlur().getY());
            layer.setBlurY(layer.getFlags().getOrigin().getBlur().getY());
        }
        if (imageEditHolder.getBefore().getBlur().getBlurFlag4()) {
            layer.getFlags().getOrigin().getBlur().setShapeType(config.getMask().getOrigin().getBlur().getShapeType());
            layer.setBlurShape(layer.getFlags().getOrigin().getBlur().getShapeType());
        }
        // This single flag carries two fields, samples and segments, and copies both.
        if (imageEditHolder.getBefore().getBlur().getBlurFlag5()) {
            layer.getFlags().getOrigin().getBlur().setSamples(config.getMask().getOrigin().getBlur().getSamples());
            layer.setBlurSamples(layer.getFlags().getOrigin().getBlur().getSamples());
            layer.getFlags().getOrigin().getBlur().setSegments(config.getMask().getOrigin().getBlur().getSegments());
            layer.setBlurSegments(layer.getFlags().getOrigin().getBlur().getSegments());
        }
        if (imageEditHolder.getBefore().getBlur().getBlurFlag6()) {
            layer.getFlags().getOrigin().getBlur().setAngle(config.getMask().getOrigin().getBlur().getAngle());
            layer.setBlurAngle(layer.getFlags().getOrigin().getBlur().getAngle());
        }
        if (imageEditHolder.getBefore().getBlur().getBlurFlag7()) {
            layer.getFlags().getOrigin().getBlur().setIntensity(config.getMask().getOrigin().getBlur().getIntensity());
            layer.setBlurIntensity(layer.getFlags().getOrigin().getBlur().getIntensity());
        }
        if (imageEditHolder.getBefore().getBlur().getBlurFlag8()) {
            layer.getFlags().getOrigin().getBlur().setInverted(config.getMask().getOrigin().getBlur().isInverted());
            layer.setBlurInverted(layer.getFlags().getOrigin().getBlur().isInverted());
        }
        // Adjust settings come in pairs: the first flag copies the enabled state and the second
        // copies the amount. Temperature uses separate flags for start and end instead of an
        // amount.
        if (imageEditHolder.getBefore().getAdjust().getBrightness().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getBrightness().setEnabled(config.getMask().getOrigin().getAdjust().getBrightness().isEnabled());
            layer.setBrightnessEnabled(layer.getFlags().getOrigin().getAdjust().getBrightness().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getBrightness().isSecondFlag()) {
            layer.getFlags().getOrigin().getAdjust().getBrightness().setAmount(config.getMask().getOrigin().getAdjust().getBrightness().getAmount());
            layer.setBrightness(layer.getFlags().getOrigin().getAdjust().getBrightness().getAmount());
        }
        if (imageEditHolder.getBefore().getAdjust().getContrast().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getContrast().setEnabled(config.getMask().getOrigin().getAdjust().getContrast().isEnabled());
            layer.setContrastEnabled(layer.getFlags().getOrigin().getAdjust().getContrast().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getContrast().isSecondFlag()) {
            layer.getFlags().getOrigin().getAdjust().getContrast().setAmount(config.getMask().getOrigin().getAdjust().getContrast().getAmount());
            layer.setContrast(layer.getFlags().getOrigin().getAdjust().getContrast().getAmount());
        }
        if (imageEditHolder.getBefore().getAdjust().getSaturation().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getSaturation().setEnabled(config.getMask().getOrigin().getAdjust().getSaturation().isEnabled());
            layer.setSaturationEnabled(layer.getFlags().getOrigin().getAdjust().getSaturation().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getSaturation().isSecondFlag()) {
            layer.getFlags().getOrigin().getAdjust().getSaturation().setAmount(config.getMask().getOrigin().getAdjust().getSaturation().getAmount());
            layer.setSaturation(layer.getFlags().getOrigin().getAdjust().getSaturation().getAmount());
        }
        if (imageEditHolder.getBefore().getAdjust().getTemperature().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getTemperature().setEnabled(config.getMask().getOrigin().getAdjust().getTemperature().isEnabled());
            layer.setTemperatureEnabled(layer.getFlags().getOrigin().getAdjust().getTemperature().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getTemperature().getFlagOne()) {
            layer.getFlags().getOrigin().getAdjust().getTemperature().setStart(config.getMask().getOrigin().getAdjust().getTemperature().getStart());
            layer.setTemperatureStart(layer.getFlags().getOrigin().getAdjust().getTemperature().getStart());
        }
        if (imageEditHolder.getBefore().getAdjust().getTemperature().getFlagTwo()) {
            layer.getFlags().getOrigin().getAdjust().getTemperature().setEnd(config.getMask().getOrigin().getAdjust().getTemperature().getEnd());
            layer.setTemperatureEnd(layer.getFlags().getOrigin().getAdjust().getTemperature().getEnd());
        }
        if (imageEditHolder.getBefore().getAdjust().getSharpness().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getSharpness().setEnabled(config.getMask().getOrigin().getAdjust().getSharpness().isEnabled());
            layer.setSharpnessEnabled(layer.getFlags().getOrigin().getAdjust().getSharpness().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getSharpness().isSecondFlag()) {
            layer.getFlags().getOrigin().getAdjust().getSharpness().setAmount(config.getMask().getOrigin().getAdjust().getSharpness().getAmount());
            layer.setSharpness(layer.getFlags().getOrigin().getAdjust().getSharpness().getAmount());
        }
        if (imageEditHolder.getBefore().getAdjust().getHue().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getHue().setEnabled(config.getMask().getOrigin().getAdjust().getHue().isEnabled());
            layer.setHueEnabled(layer.getFlags().getOrigin().getAdjust().getHue().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getHue().isSecondFlag()) {
            layer.getFlags().getOrigin().getAdjust().getHue().setAmount(config.getMask().getOrigin().getAdjust().getHue().getAmount());
            layer.setHue(layer.getFlags().getOrigin().getAdjust().getHue().getAmount());
        }
        if (imageEditHolder.getBefore().getAdjust().getHighlights().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getHighlights().setEnabled(config.getMask().getOrigin().getAdjust().getHighlights().isEnabled());
            layer.setHighlightsEnabled(layer.getFlags().getOrigin().getAdjust().getHighlights().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getHighlights().isSecondFlag()) {
            layer.getFlags().getOrigin().getAdjust().getHighlights().setAmount(config.getMask().getOrigin().getAdjust().getHighlights().getAmount());
            layer.setHighlights(layer.getFlags().getOrigin().getAdjust().getHighlights().getAmount());
        }
        if (imageEditHolder.getBefore().getAdjust().getShadows().isFlag()) {
            layer.getFlags().getOrigin().getAdjust().getShadows().setEnabled(config.getMask().getOrigin().getAdjust().getShadows().isEnabled());
            layer.setShadowsEnabled(layer.getFlags().getOrigin().getAdjust().getShadows().isEnabled());
        }
        if (imageEditHolder.getBefore().getAdjust().getShadows().isSecondFlag()) {
            layer.getFlags().getOrigin().getAdjust().getShadows().setAmount(config.getMask().getOrigin().getAdjust().getShadows().getAmount());
            layer.setShadows(layer.getFlags().getOrigin().getAdjust().getShadows().getAmount());
        }
        if (imageEditHolder.getBefore().getErase().isFlag()) {
            layer.getFlags().getOrigin().getErase().setEnabled(config.getMask().getOrigin().getErase().isEnabled());
            layer.setEraseEnabled(layer.getFlags().getOrigin().getErase().isEnabled());
        }
        if (imageEditHolder.getBefore().getErase().isSecondFlag()) {
            layer.getFlags().getOrigin().getErase().setBitmap(config.getMask().getOrigin().getErase().getBitmap());
            layer.setEraseBitmap(layer.getFlags().getOrigin().getErase().getBitmap());
        }
        if (imageEditHolder.getBefore().getBlend().isFlag()) {
            layer.getFlags().getOrigin().getBlend().setEnabled(config.getMask().getOrigin().getBlend().isEnabled());
            layer.setBlendEnabled(layer.getFlags().getOrigin().getBlend().isEnabled());
        }
        if (imageEditHolder.getBefore().getBlend().getFlagOne()) {
            layer.getFlags().getOrigin().getBlend().setBlendMode(config.getMask().getOrigin().getBlend().getBlendMode());
            layer.setBlendMode(layer.getFlags().getOrigin().getBlend().getBlendMode());
        }
        if (imageEditHolder.getBefore().getBlend().getFlagTwo()) {
            layer.getFlags().getOrigin().getBlend().setStrength(config.getMask().getOrigin().getBlend().getStrength());
            layer.setBlendStrength(layer.getFlags().getOrigin().getBlend().getStrength());
        }
        // From here the after group is used: it reads config.getMask().getMask() and writes
        // layer.getFlags().getMask(), with mask-specific setters.
        if (imageEditHolder.getAfter().getPicture().isFlag()) {
            layer.getFlags().getMask().getPicture().setEnabled(config.getMask().getMask().getPicture().isEnabled());
            layer.setMaskPictureEnabled(layer.getFlags().getMask().getPicture().isEnabled());
        }
        if (imageEditHolder.getAfter().getPicture().getComboData()) {
            layer.getFlags().getMask().getPicture().setRect(config.getMask().getMask().getPicture().getRect());
            layer.setMaskQuad(layer.getFlags().getMask().getPicture().getRect());
        }
        if (imageEditHolder.getAfter().getPicture().getFlagOne()) {
            layer.getFlags().getMask().getPicture().setBitmap(config.getMask().getMask().getPicture().getBitmap());
            layer.setMaskPictureBitmap(layer.getFlags().getMask().getPicture().getBitmap());
        }
        // This flag belongs to the after group itself rather than a sub-group, and it selects the
        // mask type.
        if (imageEditHolder.getAfter().isVisible()) {
            layer.getFlags().getMask().setMaskType(config.getMask().getMask().getMaskType());
            layer.setMaskType(layer.getFlags().getMask().getMaskType());
        }
        if (imageEditHolder.getAfter().getCartoon().isFlag()) {
            layer.getFlags().getMask().getCartoon().setEnabled(config.getMask().getMask().getCartoon().isEnabled());
            layer.setMaskCartoonEnabled(layer.getFlags().getMask().getCartoon().isEnabled());
        }
        if (imageEditHolder.getAfter().getCartoon().isSecondFlag()) {
            layer.getFlags().getMask().getCartoon().setBitmap(config.getMask().getMask().getCartoon().getBitmap());
            layer.setMaskCartoonBitmap(layer.getFlags().getMask().getCartoon().getBitmap());
        }
        if (imageEditHolder.getAfter().getLut().getFlagOne()) {
            layer.getFlags().getMask().getLut().setBitmap(config.getMask().getMask().getLut().getBitmap());
            layer.setMaskLutBitmap(layer.getFlags().getMask().getLut().getBitmap());
        }
        if (imageEditHolder.getAfter().getLut().isGradeFlag()) {
            layer.getFlags().getMask().getLut().setRadius(config.getMask().getMask().getLut().getRadius());
            layer.setMaskLutRadius(layer.getFlags().getMask().getLut().getRadius());
        }
        if (imageEditHolder.getAfter().getLut().getComboData()) {
            layer.getFlags().getMask().getLut().setRect(config.getMask().getMask().getLut().getRect());
            layer.setMaskLutRect(layer.getFlags().getMask().getLut().getRect());
        }
        if (imageEditHolder.getAfter().getBlur().isFlag()) {
            layer.getFlags().getMask().getBlur().setEnabled(config.getMask().getMask().getBlur().isEnabled());
            layer.setMaskBlurEnabled(layer.getFlags().getMask().getBlur().isEnabled());
        }
        if (imageEditHolder.getAfter().getBlur().getBlurFlag1()) {
            layer.getFlags().getMask().getBlur().setBlurType(config.getMask().getMask().getBlur().getBlurType());
            layer.setMaskBlurType(layer.getFlags().getMask().getBlur().getBlurType());
        }
        if (imageEditHolder.getAfter().getBlur().getBlurFlag2()) {
            layer.getFlags().getMask().getBlur().setX(config.getMask().getMask().getBlur().getX());
            layer.setMaskBlurX(layer.getFlags().getMask().getBlur().getX());
        }
        if (imageEditHolder.getAfter().getBlur().getBlurFlag3()) {
            layer.getFlags().getMask().getBlur().setY(config.getMask().getMask().getBlur().getY());
            layer.setMaskBlurY(layer.getFlags().getMask().getBlur().getY());
        }
        if (imageEditHolder.getAfter().getBlur().getBlurFlag4()) {
            layer.getFlags().getMask().getBlur().setShapeType(config.getMask().getMask().getBlur().getShapeType());
            layer.setMaskBlurShape(layer.getFlags().getMask().getBlur().getShapeType());
        }
        // As in the origin section, this one flag copies both samples and segments of the mask
        // blur.
        if (imageEditHolder.getAfter().getBlur().getBlurFlag5()) {
            layer.getFlags().getMask().getBlur().setSamples(config.getMask().getMask().getBlur().getSamples());
            layer.setMaskBlurSamples(layer.getFlags().getMask().getBlur().getSamples());
            layer.getFlags().getMask().getBlur().setSegments(config.getMask().getMask().getBlur().getSegments());
            layer.setMaskBlurSegments(layer.getFlags().getMask().getBlur().getSegments());
        }
        if (imageEditHolder.getAfter().getBlur().getBlurFlag6()) {
            layer.getFlags().getMask().getBlur().setAngle(config.getMask().getMask().getBlur().getAngle());
            layer.setMaskBlurAngle(layer.getFlags().getMask().getBlur().getAngle());
        }
        if (imageEditHolder.getAfter().getBlur().getBlurFlag7()) {
            layer.getFlags().getMask().getBlur().setIntensity(config.getMask().getMask().getBlur().getIntensity());
            layer.setMaskBlurIntensity(layer.getFlags().getMask().getBlur().getIntensity());
        }
        if (imageEditHolder.getAfter().getBlur().getBlurFlag8()) {
            layer.getFlags().getMask().getBlur().setInverted(config.getMask().getMask().getBlur().isInverted());
            layer.setMaskBlurInverted(layer.getFlags().getMask().getBlur().isInverted());
        }
        if (imageEditHolder.getAfter().getAdjust().getBrightness().isFlag()) {
            layer.getFlags().getMask().getAdjust().getBrightness().setEnabled(config.getMask().getMask().getAdjust().getBrightness().isEnabled());
            layer.setMaskBrightnessEnabled(layer.getFlags().getMask().getAdjust().getBrightness().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getBrightness().isSecondFlag()) {
            layer.getFlags().getMask().getAdjust().getBrightness().setAmount(config.getMask().getMask().getAdjust().getBrightness().getAmount());
            layer.setMaskBrightness(layer.getFlags().getMask().getAdjust().getBrightness().getAmount());
        }
        if (imageEditHolder.getAfter().getAdjust().getContrast().isFlag()) {
            layer.getFlags().getMask().getAdjust().getContrast().setEnabled(config.getMask().getMask().getAdjust().getContrast().isEnabled());
            layer.setMaskContrastEnabled(layer.getFlags().getMask().getAdjust().getContrast().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getContrast().isSecondFlag()) {
            layer.getFlags().getMask().getAdjust().getContrast().setAmount(config.getMask().getMask().getAdjust().getContrast().getAmount());
            layer.setMaskContrast(layer.getFlags().getMask().getAdjust().getContrast().getAmount());
        }
        if (imageEditHolder.getAfter().getAdjust().getSaturation().isFlag()) {
            layer.getFlags().getMask().getAdjust().getSaturation().setEnabled(config.getMask().getMask().getAdjust().getSaturation().isEnabled());
            layer.setMaskSaturationEnabled(layer.getFlags().getMask().getAdjust().getSaturation().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getSaturation().isSecondFlag()) {
            layer.getFlags().getMask().getAdjust().getSaturation().setAmount(config.getMask().getMask().getAdjust().getSaturation().getAmount());
            layer.setMaskSaturation(layer.getFlags().getMask().getAdjust().getSaturation().getAmount());
        }
        if (imageEditHolder.getAfter().getAdjust().getTemperature().isFlag()) {
            layer.getFlags().getMask().getAdjust().getTemperature().setEnabled(config.getMask().getMask().getAdjust().getTemperature().isEnabled());
            layer.setMaskTemperatureEnabled(layer.getFlags().getMask().getAdjust().getTemperature().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getTemperature().getFlagOne()) {
            layer.getFlags().getMask().getAdjust().getTemperature().setStart(config.getMask().getMask().getAdjust().getTemperature().getStart());
            layer.setMaskTemperatureStart(layer.getFlags().getMask().getAdjust().getTemperature().getStart());
        }
        if (imageEditHolder.getAfter().getAdjust().getTemperature().getFlagTwo()) {
            layer.getFlags().getMask().getAdjust().getTemperature().setEnd(config.getMask().getMask().getAdjust().getTemperature().getEnd());
            layer.setMaskTemperatureEnd(layer.getFlags().getMask().getAdjust().getTemperature().getEnd());
        }
        if (imageEditHolder.getAfter().getAdjust().getSharpness().isFlag()) {
            layer.getFlags().getMask().getAdjust().getSharpness().setEnabled(config.getMask().getMask().getAdjust().getSharpness().isEnabled());
            layer.setMaskSharpnessEnabled(layer.getFlags().getMask().getAdjust().getSharpness().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getSharpness().isSecondFlag()) {
            layer.getFlags().getMask().getAdjust().getSharpness().setAmount(config.getMask().getMask().getAdjust().getSharpness().getAmount());
            layer.setMaskSharpness(layer.getFlags().getMask().getAdjust().getSharpness().getAmount());
        }
        if (imageEditHolder.getAfter().getAdjust().getHue().isFlag()) {
            layer.getFlags().getMask().getAdjust().getHue().setEnabled(config.getMask().getMask().getAdjust().getHue().isEnabled());
            layer.setMaskHueEnabled(layer.getFlags().getMask().getAdjust().getHue().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getHue().isSecondFlag()) {
            layer.getFlags().getMask().getAdjust().getHue().setAmount(config.getMask().getMask().getAdjust().getHue().getAmount());
            layer.setMaskHue(layer.getFlags().getMask().getAdjust().getHue().getAmount());
        }
        if (imageEditHolder.getAfter().getAdjust().getHighlights().isFlag()) {
            layer.getFlags().getMask().getAdjust().getHighlights().setEnabled(config.getMask().getMask().getAdjust().getHighlights().isEnabled());
            layer.setMaskHighlightsEnabled(layer.getFlags().getMask().getAdjust().getHighlights().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getHighlights().isSecondFlag()) {
            layer.getFlags().getMask().getAdjust().getHighlights().setAmount(config.getMask().getMask().getAdjust().getHighlights().getAmount());
            layer.setMaskHighlights(layer.getFlags().getMask().getAdjust().getHighlights().getAmount());
        }
        if (imageEditHolder.getAfter().getAdjust().getShadows().isFlag()) {
            layer.getFlags().getMask().getAdjust().getShadows().setEnabled(config.getMask().getMask().getAdjust().getShadows().isEnabled());
            layer.setMaskShadowsEnabled(layer.getFlags().getMask().getAdjust().getShadows().isEnabled());
        }
        if (imageEditHolder.getAfter().getAdjust().getShadows().isSecondFlag()) {
            layer.getFlags().getMask().getAdjust().getShadows().setAmount(config.getMask().getMask().getAdjust().getShadows().getAmount());
            layer.setMaskShadows(layer.getFlags().getMask().getAdjust().getShadows().getAmount());
        }
        if (imageEditHolder.getAfter().getBlend().isFlag()) {
            layer.getFlags().getMask().getBlend().setEnabled(config.getMask().getMask().getBlend().isEnabled());
            layer.setMaskBlendEnabled(layer.getFlags().getMask().getBlend().isEnabled());
        }
        if (imageEditHolder.getAfter().getBlend().getFlagOne()) {
            layer.getFlags().getMask().getBlend().setBlendMode(config.getMask().getMask().getBlend().getBlendMode());
            layer.setMaskBlendMode(layer.getFlags().getMask().getBlend().getBlendMode());
        }
        if (imageEditHolder.getAfter().getBlend().getFlagTwo()) {
            layer.getFlags().getMask().getBlend().setStrength(config.getMask().getMask().getBlend().getStrength());
            layer.setMaskBlendStrength(layer.getFlags().getMask().getBlend().getStrength());
        }
    }

    /**
     * Releases each common layer before clearing the list. Background, watermark, magnifier and
     * output stay.
     */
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


    /**
     * Can be called from any thread. It shares the renderer's lock with processOperations, so an
     * append never overlaps the GL thread draining the queue.
     */
    public final synchronized void addOperation(LayerConfig layerOperation) {
        pendingOps.add(layerOperation);
    }

    /**
     * Applies queued operations from the front. Null entries are removed without being recorded.
     * An Add action is applied and recorded, then ends the round with true, leaving the rest for
     * the next frame. Every other action is applied and recorded, and the loop goes on until the
     * queue is empty, returning false. For a queue [Modify, Add, Remove], the first frame applies
     * Modify and Add and returns true; the next frame applies Remove and returns false.
     */
    public final synchronized boolean processOperations() {
        if (0 == pendingOps.size())
            return false;
        while (!pendingOps.isEmpty()) {
            LayerConfig operation = pendingOps.get(0);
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
                    // Recorded as a copy taken after the layer was added, and removed from the
                    // queue before returning.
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
                // Export actions only set flags. The readback happens later in the same
                // onDrawFrame, after the scene is composed.
                case ExportAllLayers:
                    exportAll = true;
                    withoutWatermark = false;
                    break;
                case ExportAllLayersWithoutWatermark:
                    exportAll = true;
                    withoutWatermark = true;
                    break;
                // Only the index is taken. withoutWatermark is left unchanged, and renderOneLayer
                // never runs the watermark pass anyway.
                case ExportOneLayerWithoutWatermark:
                    exportOneLayer = true;
                    exportLayerIndex = operation.getIndex();
                    break;
                // Other actions change no state but are still recorded and removed, so listeners
                // see them.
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

    /**
     * Copies the erase-rect and blend fields of the origin section into the layer's flags, chosen
     * by the before-group flags of imageEditHolder. Unlike applyLayerConfig it calls no per-field
     * setter. The single update$default call at the end applies whatever was stored.
     */
    public final void applyMagnifier(NamedLayer layer, ImageEditHolder imageEditHolder, Layer config) {
        if (imageEditHolder.getBefore().getErase().isFlag()) {
            layer.getFlags().getOrigin().getErase().setEnabled(config.getMask().getOrigin().getErase().isEnabled());
        }
        if (imageEditHolder.getBefore().getErase().getTouchRect().isEnabled()) {
            layer.getFlags().getOrigin().getErase().getTouchRect().setEnabled(config.getMask().getOrigin().getErase().getTouchRect().isEnabled());
        }
        // isSelected covers the left and top edges and isLocked covers the right and bottom. The
        // show rect below adds isHidden for its width and height.
        if (imageEditHolder.getBefore().getErase().getTouchRect().isSelected()) {
            layer.getFlags().getOrigin().getErase().getTouchRect().setLeft(config.getMask().getOrigin().getErase().getTouchRect().getLeft());
            layer.getFlags().getOrigin().getErase().getTouchRect().setTop(config.getMask().getOrigin().getErase().getTouchRect().getTop());
        }
        if (imageEditHolder.getBefore().getErase().getTouchRect().isLocked()) {
            layer.getFlags().getOrigin().getErase().getTouchRect().setRight(config.getMask().getOrigin().getErase().getTouchRect().getRight());
            layer.getFlags().getOrigin().getErase().getTouchRect().setBottom(config.getMask().getOrigin().getErase().getTouchRect().getBottom());
        }
        if (imageEditHolder.getBefore().getErase().getShowRect().isEnabled()) {
            layer.getFlags().getOrigin().getErase().getShowRect().setEnabled(config.getMask().getOrigin().getErase().getShowRect().isEnabled());
        }
        if (imageEditHolder.getBefore().getErase().getShowRect().isSelected()) {
            layer.getFlags().getOrigin().getErase().getShowRect().setLeft(config.getMask().getOrigin().getErase().getShowRect().getLeft());
            layer.getFlags().getOrigin().getErase().getShowRect().setTop(config.getMask().getOrigin().getErase().getShowRect().getTop());
        }
        if (imageEditHolder.getBefore().getErase().getShowRect().isLocked()) {
            layer.getFlags().getOrigin().getErase().getShowRect().setRight(config.getMask().getOrigin().getErase().getShowRect().getRight());
            layer.getFlags().getOrigin().getErase().getShowRect().setBottom(config.getMask().getOrigin().getErase().getShowRect().getBottom());
        }
        if (imageEditHolder.getBefore().getErase().getShowRect().isHidden()) {
            layer.getFlags().getOrigin().getErase().getShowRect().setWidth(config.getMask().getOrigin().getErase().getShowRect().getWidth());
            layer.getFlags().getOrigin().getErase().getShowRect().setHeight(config.getMask().getOrigin().getErase().getShowRect().getHeight());
        }
        if (imageEditHolder.getBefore().getBlend().isFlag()) {
            layer.getFlags().getOrigin().getBlend().setEnabled(config.getMask().getOrigin().getBlend().isEnabled());
        }
        if (imageEditHolder.getBefore().getBlend().getFlagOne()) {
            layer.getFlags().getOrigin().getBlend().setBlendMode(config.getMask().getOrigin().getBlend().getBlendMode());
        }
        if (imageEditHolder.getBefore().getBlend().getFlagTwo()) {
            layer.getFlags().getOrigin().getBlend().setStrength(config.getMask().getOrigin().getBlend().getStrength());
        }
        // Runs even when no flag is set, so the magnifier is updated on every Magnifier modify.
        MultiPassRenderNode.update$default(layer, 0F, 1, null);

    }

    /**
     * Creates a layer from the operation's config and inserts it at the requested index,
     * or appends it when the index is out of range.
     * @param layerOperation
     */
    public final void addLayer(LayerConfig layerOperation) {
        Layer layerConfig = layerOperation.getLayerType();
        int layerIndex = layerOperation.getIndex();
        if (debug)
            Log.w("kestrel", "kestrel doAdding layer " + layerIndex);
        // A null config adds nothing, and so does a missing filter manager below. Either way
        // processOperations still records the Add and returns true.
        if ((null != layerConfig)) {
            NamedLayer layer = new NamedLayer();
            FilterManager fm = filterManager;
            if (null == fm)
                return;
            layer.init(layerConfig.getMask(), fm);
            // Sized to the current surface before the edits are applied, so a size copied by
            // applyLayerConfig resizes from there.
            layer.resize(width, height);
            ImageEditHolder imageEditHolder = new ImageEditHolder();

            // Both groups come from BlendPresets.create(true), so applyLayerConfig copies
            // whichever fields those presets select from the operation's config.
            imageEditHolder.setAfter(BlendPresets.Companion.create(true));
            imageEditHolder.setBefore(BlendPresets.Companion.create(true));
            applyLayerConfig(layer, imageEditHolder, layerConfig);
            // For a list of 3, index 1 inserts before the current second layer, which moves to
            // index 2. Index 3, 5 or -1 appends at the end.
            if ((layerIndex >= 0) && (layerIndex < layers.size())) {
                layers.add(layerIndex, layer);
            } else {
                layers.add(layer);
            }
        }
    }

    public final void modifyLayer(LayerConfig layerOperation) {
        Layer layerConfig = layerOperation.getLayerType();
        if (null == layerConfig)
            return;
        // The operation's own holder and config are used, and the Background case below changes
        // both.
        ImageEditHolder imageEditHolder = layerOperation.getImageEditHolder();
        // getNetwork chooses which layer is targeted. Only the Common case reads the operation's
        // index.
        LayerType layerType = layerOperation.getNetwork();
        switch (layerType) {
            case Background:
                if (debug)
                    Log.w("kestrel", "kestrel doModifying layer tpye is Background");
                // The background never blends: the blend flag is forced on and blend is disabled
                // in the config, so applyLayerConfig always writes blend off. processOperations
                // records its copy of the operation after this change.
                imageEditHolder.getBefore().getBlend().setFlag(true);
                layerConfig.getMask().getOrigin().getBlend().setEnabled(false);
                applyLayerConfig(background, imageEditHolder, layerConfig);
                // When the picture flag is set, the background fills the frame only while its
                // picture is disabled.
                if (imageEditHolder.getBefore().getPicture().isFlag()) {
                    background.setFillFrame(!layerConfig.getMask().getOrigin().getPicture().isEnabled());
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
                // Out-of-range indices are logged in debug mode and otherwise ignored, and the
                // operation is still recorded.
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

    /**
     * Releases the layer's resources before removing it from the list, and later layers shift down
     * one index. An invalid index only logs.
     */
    public final void removeLayer(LayerConfig layerOperation) {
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

    /**
     * getIndex gives one position and getId gives the other, and both must be in range or nothing
     * moves. Swapping [A, B, C] with index 0 and id 2 gives [C, B, A]. Equal positions leave the
     * list unchanged.
     */
    public final void switchLayers(LayerConfig layerOperation) {
        int fromIndex = layerOperation.getIndex();
        int toIndex = layerOperation.getId();

        if ((fromIndex >= 0) && (fromIndex < layers.size()) && (toIndex >= 0) && (toIndex < layers.size())) {
            if (debug)
                Log.w("kestrel", "kestrel switch i0=" + fromIndex + ", i1=" + toIndex);
            NamedLayer temp = layers.get(fromIndex);
            layers.set(fromIndex, layers.get(toIndex));
            layers.set(toIndex, temp);
        } else {
            if (debug)
                Log.e("kestrel", "kestrel doSwitching Indices " + fromIndex + " or " + toIndex + " is illgal");
        }
    }

    /**
     * Sets each fixed layer's config size to the surface size and resizes every layer. Common
     * layers are resized, but their configs are not changed.
     */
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
        // The quad is in view pixels with y growing downward, so y values become GL's bottom-up
        // rows as height minus y. Four strips around the quad are cleared with the current clear
        // color, in the order left, right, bottom and top, leaving the crop untouched.
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        // The left edge rounds up and the right edge rounds down, so the crop never covers a
        // partial pixel column.
        scissorLeft = (int) Math.ceil(c.getLeftTop().getX());
        // A strip is cleared only when its edge lies within the surface. The crop fields and
        // export size are set either way.
        if (0 <= scissorLeft && scissorLeft <= width) {
            GLES20.glScissor(0, 0, scissorLeft, height);
            GlErrorLogger.INSTANCE.check("scissor 0", false);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        int endX = (int) Math.floor(c.getRightBottom().getX());
        // For width 1080, a left x of 40.3 and a right x of 1040.7 give scissorLeft 41, endX 1040
        // and exportWidth 999.
        exportWidth = endX - scissorLeft;
        if (0 <= endX && endX <= width) {
            GLES20.glScissor(endX, 0, width - endX, height);
            GlErrorLogger.INSTANCE.check("scissor 1", false);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        // For height 1920 and a left-bottom y of 1700.9, scissorBottom is 1920 - 1700 = 220 rows
        // up from the GL bottom.
        scissorBottom = height - (int) Math.floor(c.getLeftBottom().getY());
        if (0 <= scissorBottom && scissorBottom <= height) {
            GLES20.glScissor(0, 0, width, scissorBottom);
            GlErrorLogger.INSTANCE.check("scissor 2", false);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        // For a left-top y of 200.2, bottomY is 1920 - 201 = 1719, so exportHeight is 1719 - 220 =
        // 1499.
        int bottomY = height - (int) Math.ceil(c.getLeftTop().getY());
        exportHeight = bottomY - scissorBottom;
        if (0 <= bottomY && bottomY <= height) {
            GLES20.glScissor(0, bottomY, width, height - bottomY);
            GlErrorLogger.INSTANCE.check("scissor 3", false);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        // Turned off so later clears and draws reach the whole surface.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }

    public final void clearFrame() {
        // The clear color stays transparent black afterwards, until composeLayers or another call
        // sets it again.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
    }

    /**
     * Exports one layer on its own. It builds a temporary layer from a copy of the chosen layer's
     * flags, draws it through the output pass into a fresh render target, crops to the layer's
     * bounding box and reads the pixels into a Bitmap. No other layer, the magnifier or the
     * watermark takes part in this image.
     */
    public final void renderOneLayer(int layerIndex) {
        Layer config = new Layer();
        // -1 picks the background. In both valid branches, blend is switched off in the copied
        // flags, so the layer is drawn without blending.
        if (-1 == layerIndex) {
            config.setName(background.getLayerName());
            config.setIndex(background.getLayerId());
            config.setMask(background.getFlags().copy());
            config.getMask().getOrigin().getBlend().setEnabled(false);

        } else if (layerIndex < 0 || layerIndex >= layers.size()) {
            if (debug)
                Log.e("kestrel", "kestrel renderOneLayer layerIndex " + layerIndex + " is illgal");
            // An invalid index ends the request without a callback or a bitmap.
            exportOneLayer = false;
            exportLayerIndex = -9;
            return;
        } else {
            config.setName(layers.get(layerIndex).getLayerName());
            config.setIndex(layers.get(layerIndex).getLayerId());
            config.setMask(layers.get(layerIndex).getFlags().copy());
            config.getMask().getOrigin().getBlend().setEnabled(false);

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
            Log.e("kestrel", "kestrel renderOneLayer " + layer.printLayer(true, true));

        // The single layer gets -1 as its input, as the background does in composeLayers.
        MultiPassRenderNode.render$default(layer, new int[]{-1}, 0, 0, 6, null);
        int[] textureIds = {layer.getOutputTexId()};
        // White is the clear color in effect for this output pass and for the crop clears in
        // applyScissor below.
        GLES20.glClearColor(1f, 1f, 1f, 1f);
        MultiPassRenderNode.render$default(output, textureIds, 0, 0, 6, null);
        if (renderTargets.isEmpty()) {
            renderTargets.add(new RenderTarget());
            renderTargets.add(new RenderTarget());
        }
        // The slot follows withoutWatermark even though no watermark pass runs here.
        int typeIndex = withoutWatermark ? 1 : 0;
        renderTargets.set(typeIndex, new RenderTarget());
        renderTargets.get(typeIndex).allocate(width, height);
        output.renderTo(textureIds,
                renderTargets.get(typeIndex).getFramebufferId(),
                renderTargets.get(typeIndex).getTextureId());

        // Bound so the crop and glReadPixels below act on the export target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTargets.get(typeIndex).getFramebufferId());
        // bounding box of the layer's quad
        Quad quad0 = layer.getQuad().toView(width, height);
        // Axis-aligned bounds of the four corners. For corner xs 100, 280, 120 and 300 the box
        // spans from left 100 to right 300. Top is the smallest y because view y grows downward.
        float left = Math.min(Math.min(quad0.getLeftTop().getX(), quad0.getLeftBottom().getX()),
                Math.min(quad0.getRightTop().getX(), quad0.getRightBottom().getX()));
        float right = Math.max(Math.max(quad0.getLeftTop().getX(), quad0.getLeftBottom().getX()),
                Math.max(quad0.getRightTop().getX(), quad0.getRightBottom().getX()));

        float top = Math.min(Math.min(quad0.getLeftTop().getY(), quad0.getLeftBottom().getY()),
                Math.min(quad0.getRightTop().getY(), quad0.getRightBottom().getY()));
        float bottom = Math.max(Math.max(quad0.getLeftTop().getY(), quad0.getLeftBottom().getY()),
                Math.max(quad0.getRightTop().getY(), quad0.getRightBottom().getY()));
        // The box corners are packed into a new Quad, whose left-top, right-bottom and left-bottom
        // corners applyScissor reads for the crop.
        Quad quad = new Quad(new Vector2(left, bottom),
                new Vector2(right, bottom), new Vector2(left, top), new Vector2(right, top));
        applyScissor(quad);
        // Waits for the draws and crop clears to finish before the readback.
        GLES20.glFinish();
        //
        // OpenGL rows are bottom-up, so they are flipped before building the bitmap
        //
        IntBuffer pixelBuffer = IntBuffer.allocate(exportWidth * exportHeight);

        GLES20.glReadPixels(scissorLeft, scissorBottom, exportWidth, exportHeight, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The same slot chosen above, released now that its pixels are in the buffer.
        int typeIndex2 = withoutWatermark ? 1 : 0;
        renderTargets.get(typeIndex2).release();
        int[] pixelBufferArray = pixelBuffer.array();
        for (int y = 0; y < exportHeight; ++y) {
            for (int x = 0; x < exportWidth; ++x) {
                // Same half-height row swap as captureBitmap: with 5 rows, rows 0 and 1 trade
                // places with rows 4 and 3.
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
        // The temporary layer and the request flags are cleared before the callback, so the
        // request is handled once.
        layer.release();
        exportOneLayer = false;
        exportLayerIndex = -9;
        if (bitmapCallback != null)
            bitmapCallback.onBitmap(bitmap);
        if (debug)
            Log.e("kestrel", "kestrel export one layer bitmap finished");
    }

    /**
     * Frees the fixed and common layers and the render targets, empties both operation lists, and
     * destroys the filter manager. A later onSurfaceCreated sees the null manager and creates a
     * new one.
     */
    public final void release() {
        background.release();
        Iterator<NamedLayer> itor1 = layers.iterator();

        while (itor1.hasNext()) itor1.next().release();

        watermark.release();
        magnifier.release();
        output.release();
        layers.clear();
        // Queued operations are dropped without being applied or reported to the layer callback.
        pendingOps.clear();
        processedEdits.clear();
        Iterator<RenderTarget> itor2 = renderTargets.iterator();

        while (itor2.hasNext()) itor2.next().release();

        FilterManager fm = filterManager;
        // Destroyed after every layer is released, and then set to null so addLayer cannot use it.
        if (null != fm) fm.destroy();
        filterManager = null;
    }
}
