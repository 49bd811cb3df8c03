/*
 * Builds LayerConfig edit operations for a layered image and hands them to an ExportRenderer that
 * draws into this GL surface. Each builder method creates a LayerConfig and picks its target: the
 * Background, Watermark or Common network, or a layer index. It then fills values on the Layer
 * node and marks matching flags under getImageEditHolder(). In the code shown, values written
 * under getMask().getMask() are paired with After flags, and values under getMask().getOrigin()
 * with Before flags. Every builder ends in enqueueOperation, which adds the operation to the
 * renderer and runs processOperations. initRenderer attaches the renderer and two callbacks: one
 * reprocesses the queue and updates the attached StickerView, the other forwards exported bitmaps
 * to whatever exportCallback holds.
 */
package norvenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.ArrayList;

import app.imaging.bitmap.BitmapUtil;
import app.common.util.editor.layer.item.BitmapSticker;
import photo.editor.model.AdjustItem;
import app.filter.lib.core.model.adjust.FilterItem;
import app.render.gles.filter.render.FilterRenderer;
import effect.blend.BlendMode;
import app.render.gl.geometry.gles.Quad;
import app.editor.gl.view.LayerGLSurfaceView;
import app.render.export.ExportRenderer;
import app.photo.edit.adjust.NamedLayer;
import app.photo.edit.adjust.LayerAction;
import app.photo.edit.adjust.LayerConfig;
import app.photo.edit.adjust.LayerType;
import app.gpu.editor.render.layer.Layer;
import app.editor.filter.adjust.model.FitMode;
import app.editor.filter.adjust.model.RangeBlur;
import app.gl.scene.SceneFilterGroup;

/**
 * GL surface that edits layers by queuing {@link LayerConfig} operations to the renderer.
 * The flags under {@code getConfig()} mark which values of the operation's node have changed.
 */
public final class LayerGLView extends LayerGLSurfaceView {

    /**
     * Overlay view that receives the renderer's operation list in onLayersUpdated and is
     * invalidated after watermark edits. It may be null, and each use in this class checks for
     * that first.
     */
    public StickerView stickerView;

    /**
     * The one renderer behind this surface, created with the view and used by every builder method
     * through enqueueOperation; initRenderer attaches it to the GL surface.
     */
    public ExportRenderer renderer = new ExportRenderer();

    /**
     * Receiver for exported bitmaps. The bitmap callback registered in initRenderer reads this
     * field each time a bitmap arrives, so replacing it redirects the next result, and a null
     * value drops the bitmap.
     */
    public ExportRenderer.BitmapCallback exportCallback;

    /**
     * Inflation constructor; all GL setup waits for initRenderer.
     */
    public LayerGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Configures an OpenGL ES 2.0 context with 8-bit red, green, blue and alpha, a 16-bit depth
     * buffer and an 8-bit stencil buffer. GLSurfaceView requires the version and config chooser
     * calls before setRenderer, and setRenderMode needs the render thread that setRenderer starts.
     * After setup, frames are drawn only on request and the EGL context is kept across pauses
     * where the device allows it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initRenderer() {
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setPreserveEGLContextOnPause(true);

        renderer.setLayerCallback(new ExportRenderer.LayerCallback() {

            // Runs processOperations at once and again 500 ms later. postDelayed queues the second
            // run on the view's handler; refresh exists only to give that delayed call a named
            // target.
            @Override
            public void onLayersChanged() {
                processOperations();

                // The outer view is captured by name because inside this anonymous callback "this"
                // is the callback object, not the view.
                LayerGLView layerView = LayerGLView.this;
                layerView.postDelayed(() -> refresh(layerView), 500L);
            }

            // Passes the renderer's current operation list to the sticker view. With no view
            // attached, the list is ignored.
            @Override
            public void onLayersUpdated(ArrayList<LayerConfig> operation) {
                StickerView layerOperation = getLayerOperation();
                if (layerOperation != null) {
                    layerOperation.setOperations(operation);
                }
            }

            private void refresh(LayerGLView layerView) {
                layerView.processOperations();
            }
        });

        // Registered once, but the receiver is looked up on every call. A later
        // setExportBitmapCallback or export call therefore takes effect without registering a new
        // callback with the renderer.
        renderer.setBitmapCallback(new ExportRenderer.BitmapCallback() {

            @Override
            public void onBitmap(Bitmap bitmap) {
                ExportRenderer.BitmapCallback callback = getExportBitmapCallback();

                if (callback != null) {
                    callback.onBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Forwards a new surface size to the renderer only when the layout bounds changed, passing
     * null for the GL10 argument. Example: bounds from 0,0 to 1080,1440 give width 1080 and height
     * 1440.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            renderer.onSurfaceChanged(null, right - left, bottom - top);
        }
    }

    /**
     * Leaving the window turns drawing off and releases the renderer through pauseRendering.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        pauseRendering();
    }

    /**
     * Funnel for every operation this class sends. The operation is handed to the renderer, then
     * the inherited processOperations runs right away on the calling thread.
     */
    public void enqueueOperation(LayerConfig op) {
        renderer.addOperation(op);
        processOperations();
    }

    /**
     * Turns the draw flag off before releasing the renderer. Called from onDetachedFromWindow and
     * open to callers.
     */
    public void pauseRendering() {
        renderer.setDrawEnabled(false);
        renderer.release();
    }

    /**
     * Only sets the draw flag back on; it makes no other call on the renderer.
     */
    public void resumeRendering() {
        renderer.setDrawEnabled(true);
    }

    public StickerView getLayerOperation() {
        return stickerView;
    }

    /**
     * Stores the sticker view without registering a matrix listener. setLayerOperationView stores
     * it and also wires clip updates.
     */
    public void setLayerOperation(StickerView layer) {
        this.stickerView = layer;
    }

    /**
     * Replaces the sticker view and, when it is non-null, subscribes to its matrix changes. Each
     * rectangle it reports becomes a Background clip through setClipRect.
     */
    public void setLayerOperationView(StickerView layer) {
        this.stickerView = layer;

        if (layer != null) {
            // The listener argument is a RectF despite its parameter name. It goes through the
            // static relay below.
            layer.setOnMatrixChangeListener(matrix -> onLayerMatrixChanged(this, matrix));
        }
    }

    /**
     * Static relay from the sticker listener. A null rectangle is ignored, so no clip operation is
     * queued for it.
     */
    public static void onLayerMatrixChanged(LayerGLView this$0, RectF rectF) {
        if (rectF != null) {
            this$0.setClipRect(rectF);
        }
    }

    /**
     * Sets the rectangle on a fresh Quad, and getRect derives a new Quad from it using the view's
     * current width and height. The result goes into the node's origin picture, with only the
     * Before picture flagTwo marked. Before the first layout, width and height are both 0.
     */
    public void setClipRect(RectF rect) {
        Quad quad = new Quad(null, null, null, null, 15, null);
        quad.setRect(rect);

        quad = quad.getRect(getWidth(), getHeight());

        LayerConfig op = new LayerConfig();
        // Each Modify operation in this class starts from a fresh Layer built with these same
        // arguments. Only the fields touched afterwards are set.
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setNetwork(app.photo.edit.adjust.LayerType.Background);
        op.setAction(LayerAction.Modify);
        op.getImageEditHolder().getBefore().getPicture().setFlagTwo(true);

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getPicture().setRect(quad);
        }

        enqueueOperation(op);
    }

    public void setExportBitmapCallback(ExportRenderer.BitmapCallback callback) {
        exportCallback = callback;
    }

    public ExportRenderer.BitmapCallback getExportBitmapCallback() {
        return exportCallback;
    }

    public void submitOperation(LayerConfig op) {
        enqueueOperation(op);
    }

    /**
     * A layerIndex of -1 targets the Background network and leaves the index unset; any other
     * value sets the index. isLayer picks the mask branch with After flags, otherwise the origin
     * branch with Before flags. A null bitmap only disables the lut slot. Otherwise the bitmap is
     * set and enabled, and the lut radius takes opacity, e.g. 0.5.
     */
    public void addBitmapOverlay(int layerIndex, boolean isLayer, Bitmap bitmap, float opacity, String title) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));

        if (-1 == layerIndex) {
            op.setNetwork(app.photo.edit.adjust.LayerType.Background);
        } else {
            op.setIndex(layerIndex);
        }

        op.setAction(LayerAction.Modify);

        if (isLayer) {
            Layer node = op.getLayerType();
            if (node != null) {
                // The origin cartoon is disabled in both branches, including this mask branch.
                node.getMask().getOrigin().getCartoon().setEnabled(false);

                if (bitmap == null) {
                    node.getMask().getMask().getLut().setEnabled(false);
                } else {
                    node.getMask().getMask().getLut().setBitmap(bitmap);
                    node.getMask().getMask().getLut().setEnabled(true);
                    node.getMask().getMask().getLut().setRadius(opacity);
                }
            }

            // These four After flags cover the lut and cartoon values written just above.
            op.getImageEditHolder().getAfter().getLut().setFlagOne(true);
            op.getImageEditHolder().getAfter().getLut().setFlag(true);
            op.getImageEditHolder().getAfter().getLut().setGradeFlag(true);
            op.getImageEditHolder().getAfter().getCartoon().setFlag(true);
        } else {
            Layer node2 = op.getLayerType();
            if (node2 != null) {
                node2.getMask().getOrigin().getCartoon().setEnabled(false);

                if (bitmap == null) {
                    node2.getMask().getOrigin().getLut().setEnabled(false);
                } else {
                    node2.getMask().getOrigin().getLut().setBitmap(bitmap);
                    node2.getMask().getOrigin().getLut().setEnabled(true);
                    node2.getMask().getOrigin().getLut().setRadius(opacity);
                }
            }

            op.getImageEditHolder().getBefore().getLut().setFlagOne(true);
            op.getImageEditHolder().getBefore().getLut().setFlag(true);
            op.getImageEditHolder().getBefore().getLut().setGradeFlag(true);
            op.getImageEditHolder().getBefore().getCartoon().setFlag(true);
        }

        // applyNodeDefaults runs after either branch. In the mask case it still clears the origin
        // lut3d cube and marks the Before lut3d and cartoon flags.
        applyNodeDefaults(op);
        enqueueOperation(op);
    }

    /**
     * Produces the same operation as addBitmapOverlay with layerIndex -1 and isLayer false. It
     * targets the Background network, puts the bitmap in the origin lut with opacity as radius,
     * marks the Before lut and cartoon flags, then applies applyNodeDefaults.
     */
    public void addBackgroundOverlay(Bitmap bitmap, float opacity, String title) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setNetwork(app.photo.edit.adjust.LayerType.Background);

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getCartoon().setEnabled(false);

            if (bitmap == null) {
                node.getMask().getOrigin().getLut().setEnabled(false);
            } else {
                node.getMask().getOrigin().getLut().setBitmap(bitmap);
                node.getMask().getOrigin().getLut().setEnabled(true);
                node.getMask().getOrigin().getLut().setRadius(opacity);
            }
        }

        op.getImageEditHolder().getBefore().getLut().setFlagOne(true);
        op.getImageEditHolder().getBefore().getLut().setFlag(true);
        op.getImageEditHolder().getBefore().getLut().setGradeFlag(true);
        op.getImageEditHolder().getBefore().getCartoon().setFlag(true);

        applyNodeDefaults(op);
        enqueueOperation(op);
    }

    /**
     * Disables the origin cartoon and lut3d and drops the lut3d cube, then marks the Before lut3d
     * and cartoon flags so the cleared values are sent too. Running it after a cube is set would
     * remove that cube. setLut instead uses applyWatermarkOperation, which leaves lut3d untouched.
     */
    public void applyNodeDefaults(LayerConfig op) {
        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getCartoon().setEnabled(false);
            node.getMask().getOrigin().getLut3d().setEnabled(false);
            node.getMask().getOrigin().getLut3d().setCube(null);
        }

        op.getImageEditHolder().getBefore().getLut3d().setFlag(true);
        op.getImageEditHolder().getBefore().getCartoon().setFlag(true);
    }

    /**
     * The callback is stored before the operation is queued, so a bitmap produced while that
     * operation is processed already reaches it. true selects ExportAllLayers, false selects
     * ExportAllLayersWithoutWatermark. The operation carries only its action: no Layer, index or
     * network.
     */
    public void exportAllLayers(boolean includeWatermark, ExportRenderer.BitmapCallback callback) {
        exportCallback = callback;

        LayerConfig op = new LayerConfig();
        if (includeWatermark) {
            op.setAction(LayerAction.ExportAllLayers);
        } else {
            op.setAction(LayerAction.ExportAllLayersWithoutWatermark);
        }

        enqueueOperation(op);
    }

    /**
     * Targets the Watermark network and attaches the matrix. The rect goes into the origin picture
     * and layerIndex onto the node, not the operation. Before picture flagTwo is the only flag
     * marked.
     */
    public void updateWatermarkMatrix(int layerIndex, Quad rect, Matrix matrix) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setNetwork(app.photo.edit.adjust.LayerType.Watermark);
        op.setMatrix(matrix);
        op.getImageEditHolder().getBefore().getPicture().setFlagTwo(true);

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getPicture().setRect(rect);
            node.setIndex(layerIndex);
        }

        enqueueOperation(op);
    }

    /**
     * Passes inverse true to updateCrop, which writes the mask branch. cropLayerInverse passes
     * false and writes the origin branch.
     */
    public void cropLayer(int layerIndex, Quad rect, int groupIndex, Matrix matrix) {
        updateCrop(layerIndex, rect, groupIndex, matrix, true);
    }

    /**
     * Targets the Background network. applyFilterParams then chooses the branch from whether
     * filterItemBean is null.
     */
    public void applyBackgroundFilter(AdjustItem rendererBean, BitmapSticker filterItemBean) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setNetwork(app.photo.edit.adjust.LayerType.Background);

        applyFilterParams(op, rendererBean, filterItemBean);

        enqueueOperation(op);
    }

    /**
     * Showing a layer sends Modify: it clears and disables the mask picture bitmap and marks the
     * After picture flag and flagOne. For -1, it sets the Background network while the index also
     * stays -1. Hiding sends Remove with the given index and no network, even for -1.
     */
    public void setLayerVisibility(int layerIndex, boolean isVisible) {
        LayerConfig ops = new LayerConfig();

        if (isVisible) {
            ops.setLayerType(new Layer(null, 0, null, 7, null));
            ops.setIndex(layerIndex);
            if (layerIndex == -1) {
                ops.setNetwork(app.photo.edit.adjust.LayerType.Background);
            }
            ops.setAction(LayerAction.Modify);

            Layer node = ops.getLayerType();
            if (node != null) {
                node.getMask().getMask().getPicture().setBitmap(null);
                node.getMask().getMask().getPicture().setEnabled(false);
            }

            ops.getImageEditHolder().getAfter().getPicture().setFlag(true);
            ops.getImageEditHolder().getAfter().getPicture().setFlagOne(true);
        } else {
            ops.setLayerType(new Layer(null, 0, null, 7, null));
            ops.setIndex(layerIndex);
            ops.setAction(LayerAction.Remove);
        }

        enqueueOperation(ops);
    }

    /**
     * Origin-branch counterpart of cropLayer, marking the Before picture flagTwo.
     */
    public void cropLayerInverse(int layerIndex, Quad rect, int groupIndex, Matrix matrix) {
        updateCrop(layerIndex, rect, groupIndex, matrix, false);
    }

    /**
     * Uses two indices: groupIndex goes on the operation and layerIndex on its node. The matrix is
     * attached in both cases. inverse true writes the rect to the mask picture and marks After
     * picture flagTwo. false writes it to the origin picture and marks Before picture flagTwo.
     */
    public void updateCrop(int layerIndex, Quad rect, int groupIndex, Matrix matrix, boolean inverse) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setIndex(groupIndex);
        op.setMatrix(matrix);

        if (inverse) {
            op.getImageEditHolder().getAfter().getPicture().setFlagTwo(true);
        } else {
            op.getImageEditHolder().getBefore().getPicture().setFlagTwo(true);
        }

        Layer node = op.getLayerType();
        if (node != null) {
            node.setIndex(layerIndex);

            if (inverse) {
                node.getMask().getMask().getPicture().setRect(rect);
            } else {
                node.getMask().getOrigin().getPicture().setRect(rect);
            }
        }

        enqueueOperation(op);
    }

    /**
     * The source index travels in the operation's index and the destination in its id. No network,
     * node values or flags are set.
     */
    public void switchLayer(int fromIndex, int toIndex) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setIndex(fromIndex);
        op.setAction(LayerAction.Switch);
        op.setId(toIndex);

        enqueueOperation(op);
    }

    /**
     * Goes straight to the renderer without queuing an operation, so no processOperations run
     * follows it.
     */
    public void setGLBackgroundColor(float[] rgba) {
        renderer.setClearColor(rgba);
    }

    /**
     * -1 targets the Background network; any other value uses the Common network plus the index.
     * The bytes become the origin lut3d cube, enabled at intensity alpha, while the cartoon and 2D
     * lut are disabled. The Before lut3d flagOne, flag and flagTwo are marked.
     */
    public void setLut(int layerIndex, float alpha, byte[] bytes) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);

        if (layerIndex == -1) {
            op.setNetwork(app.photo.edit.adjust.LayerType.Background);
        } else {
            op.setNetwork(app.photo.edit.adjust.LayerType.Common);
            op.setIndex(layerIndex);
        }

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getCartoon().setEnabled(false);
            node.getMask().getOrigin().getLut().setEnabled(false);
            node.getMask().getOrigin().getLut3d().setCube(bytes);
            node.getMask().getOrigin().getLut3d().setEnabled(true);
            node.getMask().getOrigin().getLut3d().setIntensity(alpha);
        }

        op.getImageEditHolder().getBefore().getLut3d().setFlagOne(true);
        op.getImageEditHolder().getBefore().getLut3d().setFlag(true);
        op.getImageEditHolder().getBefore().getLut3d().setFlagTwo(true);

        // Runs after the cube is set. It clears only the origin cartoon and lut and marks their
        // flags, so the cube and intensity survive.
        applyWatermarkOperation(op);

        enqueueOperation(op);
    }

    /**
     * Sets no network and writes nothing watermark-specific. It disables the origin cartoon,
     * clears and disables the origin lut bitmap, and marks the Before lut flagOne and flag plus
     * the Before cartoon flag.
     */
    public void applyWatermarkOperation(LayerConfig op) {
        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getCartoon().setEnabled(false);
            node.getMask().getOrigin().getLut().setBitmap(null);
            node.getMask().getOrigin().getLut().setEnabled(false);
        }

        op.getImageEditHolder().getBefore().getLut().setFlagOne(true);
        op.getImageEditHolder().getBefore().getLut().setFlag(true);

        op.getImageEditHolder().getBefore().getCartoon().setFlag(true);
    }

    /**
     * As in exportAllLayers, the callback is stored before queuing. The index names the layer to
     * export, and no Layer node is attached.
     */
    public void exportOneLayerWithoutWatermark(int layerIndex, ExportRenderer.BitmapCallback callback) {
        exportCallback = callback;

        LayerConfig op = new LayerConfig();
        op.setAction(LayerAction.ExportOneLayerWithoutWatermark);
        op.setIndex(layerIndex);

        enqueueOperation(op);
    }

    /**
     * Uses index exactly as given with no network, so unlike most builders here, -1 is not mapped
     * to the Background network.
     */
    public void applyFilterRenderer(AdjustItem rendererBean, int index, BitmapSticker filterItemBean) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setIndex(index);

        applyFilterParams(op, rendererBean, filterItemBean);

        enqueueOperation(op);
    }

    /**
     * Targets the Background network, not Watermark. It installs the bitmap in the mask picture
     * with the clip rect and fit mode, adds Normal blending at strength 1, and marks all three
     * After picture flags, the After visible flag and all three After blend flags.
     */
    public void setWatermarkBitmap(Bitmap bitmap, Quad clipRect, FitMode maskType) {
        LayerConfig operation = new LayerConfig();
        operation.setLayerType(new Layer(null, 0, null, 7, null));
        operation.setAction(LayerAction.Modify);
        operation.setNetwork(app.photo.edit.adjust.LayerType.Background);

        Layer node = operation.getLayerType();
        if (node != null) {
            node.getMask().getMask().getPicture().setEnabled(true);
            node.getMask().getMask().getPicture().setBitmap(bitmap);
            node.getMask().getMask().getPicture().setEnabled(true);
            node.getMask().getMask().getPicture().setRect(clipRect);
            node.getMask().getMask().setMaskType(maskType);
            node.getMask().getMask().getBlend().setEnabled(true);
            node.getMask().getMask().getBlend().setBlendMode(BlendMode.Normal);
            node.getMask().getMask().getBlend().setStrength(1f);
        }

        operation.getImageEditHolder().getAfter().getPicture().setFlagOne(true);
        operation.getImageEditHolder().getAfter().getPicture().setFlag(true);
        operation.getImageEditHolder().getAfter().getPicture().setFlagTwo(true);
        operation.getImageEditHolder().getAfter().setVisible(true);
        operation.getImageEditHolder().getAfter().getBlend().setFlag(true);
        operation.getImageEditHolder().getAfter().getBlend().setFlagTwo(true);
        operation.getImageEditHolder().getAfter().getBlend().setFlagOne(true);

        enqueueOperation(operation);
    }

    /**
     * Sends the caller's node as is instead of a fresh Layer, so every value comes from the
     * caller. Only the three Before picture flags are marked, on the Watermark network. The
     * sticker view is invalidated after queuing so it redraws.
     */
    public void setWatermarkLayer(Layer node) {
        LayerConfig operation = new LayerConfig();
        operation.setLayerType(node);
        operation.setAction(LayerAction.Modify);
        operation.setNetwork(app.photo.edit.adjust.LayerType.Watermark);
        operation.getImageEditHolder().getBefore().getPicture().setFlagOne(true);
        operation.getImageEditHolder().getBefore().getPicture().setFlag(true);
        operation.getImageEditHolder().getBefore().getPicture().setFlagTwo(true);
        enqueueOperation(operation);

        StickerView sticker = getLayerOperation();
        if (sticker != null) {
            sticker.invalidate();
        }
    }

    /**
     * Sets visible on the origin picture and marks only the Before picture flagThree. layerIndex
     * is used without a network, so -1 is not mapped to Background. The sticker view is
     * invalidated afterwards.
     */
    public void setWatermarkVisibility(boolean visible, int layerIndex) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getPicture().setVisible(visible);
        }

        op.getImageEditHolder().getBefore().getPicture().setFlagThree(true);
        op.setIndex(layerIndex);
        op.setAction(LayerAction.Modify);
        enqueueOperation(op);

        StickerView sticker = getLayerOperation();
        if (sticker != null) {
            sticker.invalidate();
        }
    }

    /**
     * Targets the Background network with the matrix attached and layerIndex on the node. It
     * enables the mask picture with the rect and marks the After picture flag and flagTwo, but not
     * flagOne.
     */
    public void updateLayerMatrix(int layerIndex, Quad rect, Matrix matrix) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setNetwork(app.photo.edit.adjust.LayerType.Background);
        op.setMatrix(matrix);

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getMask().getPicture().setEnabled(true);
            node.getMask().getMask().getPicture().setRect(rect);
            node.setIndex(layerIndex);
        }

        op.getImageEditHolder().getAfter().getPicture().setFlag(true);
        op.getImageEditHolder().getAfter().getPicture().setFlagTwo(true);

        enqueueOperation(op);
    }

    /**
     * A null item or a null filter field disables the cartoon and lut on the chosen branch and
     * queues that. Otherwise the current bitmap of the target is filtered before this method
     * returns, and the result becomes the cartoon bitmap.
     */
    public void setLayerBitmap(int layerIndex, boolean isMask, FilterItem effectItem) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setIndex(layerIndex);

        if (-1 == layerIndex) {
            op.setNetwork(app.photo.edit.adjust.LayerType.Background);
        }

        SceneFilterGroup effect = effectItem == null ? null : effectItem.filter;

        if (effect == null) {
            if (isMask) {
                Layer operationNode = op.getLayerType();
                if (operationNode != null) {
                    operationNode.getMask().getMask().getCartoon().setEnabled(false);
                    operationNode.getMask().getMask().getLut().setEnabled(false);
                }

                op.getImageEditHolder().getAfter().getCartoon().setFlag(true);
                op.getImageEditHolder().getAfter().getLut().setFlag(true);
            } else {
                Layer operationNode2 = op.getLayerType();
                if (operationNode2 != null) {
                    operationNode2.getMask().getOrigin().getCartoon().setEnabled(false);
                    operationNode2.getMask().getOrigin().getLut().setEnabled(false);
                }

                op.getImageEditHolder().getBefore().getCartoon().setFlag(true);
                op.getImageEditHolder().getBefore().getLut().setFlag(true);
            }

            enqueueOperation(op);
        } else {
            Bitmap bitmap;
            if (-1 == layerIndex) {
                // For -1 the source is the renderer's background bitmap; otherwise it is the entry
                // at layerIndex in renderer.getLayers(), so layerIndex must be a valid position
                // there.
                bitmap = renderer.getBackground().getBitmap();
            } else {
                bitmap = renderer.getLayers().get(layerIndex).getBitmap();
            }

            // A null or recycled source bitmap ends the call with nothing queued and no signal to
            // the caller.
            if (bitmap != null && !BitmapUtil.isRecycled(bitmap)) {
                FilterRenderer processor = new FilterRenderer();
                processor.setSource(bitmap);
                Bitmap processed = processor.process(effect);
                // The processor is released straight after process, before its result is checked,
                // and the processed bitmap is kept.
                processor.release();

                // If filtering produced no bitmap, nothing is sent.
                if (processed == null) {
                    return;
                }

                // Branch choice matches the no-filter path: mask with After flags, or origin with
                // Before flags. The cartoon is enabled with the result and the lut disabled, and
                // the cartoon secondFlag is also marked.
                if (isMask) {
                    Layer opNode = op.getLayerType();
                    if (opNode != null) {
                        opNode.getMask().getMask().getCartoon().setEnabled(true);
                        opNode.getMask().getMask().getCartoon().setBitmap(processed);
                        opNode.getMask().getMask().getLut().setEnabled(false);
                    }

                    op.getImageEditHolder().getAfter().getCartoon().setFlag(true);
                    op.getImageEditHolder().getAfter().getCartoon().setSecondFlag(true);
                    op.getImageEditHolder().getAfter().getLut().setFlag(true);
                } else {
                    Layer opNode2 = op.getLayerType();
                    if (opNode2 != null) {
                        opNode2.getMask().getOrigin().getCartoon().setEnabled(true);
                        opNode2.getMask().getOrigin().getCartoon().setBitmap(processed);
                        opNode2.getMask().getOrigin().getLut().setEnabled(false);
                    }

                    op.getImageEditHolder().getBefore().getCartoon().setFlag(true);
                    op.getImageEditHolder().getBefore().getCartoon().setSecondFlag(true);
                    op.getImageEditHolder().getBefore().getLut().setFlag(true);
                }

                enqueueOperation(op);
            }
        }
    }

    /**
     * Disables the origin picture on the Watermark network and marks only the Before picture flag,
     * then invalidates the sticker view.
     */
    public void clearWatermark() {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getOrigin().getPicture().setEnabled(false);
        }

        op.setAction(LayerAction.Modify);
        op.setNetwork(app.photo.edit.adjust.LayerType.Watermark);
        op.getImageEditHolder().getBefore().getPicture().setFlag(true);
        enqueueOperation(op);

        StickerView sticker = getLayerOperation();
        if (sticker != null) {
            sticker.invalidate();
        }
    }

    /**
     * Makes the same node writes and After flags as setWatermarkBitmap, but addresses the layer by
     * index instead of the Background network.
     */
    public void setBitmapLayer(int layerIndex, Bitmap bitmap, Quad clipRect, FitMode maskType) {
        LayerConfig op = new LayerConfig();
        op.setLayerType(new Layer(null, 0, null, 7, null));
        op.setIndex(layerIndex);
        op.setAction(LayerAction.Modify);

        Layer node = op.getLayerType();
        if (node != null) {
            node.getMask().getMask().getPicture().setBitmap(bitmap);
            node.getMask().getMask().getPicture().setEnabled(true);
            node.getMask().getMask().getPicture().setRect(clipRect);
            node.getMask().getMask().setMaskType(maskType);
            node.getMask().getMask().getBlend().setEnabled(true);
            node.getMask().getMask().getBlend().setBlendMode(BlendMode.Normal);
            node.getMask().getMask().getBlend().setStrength(1f);
        }

        op.getImageEditHolder().getAfter().getPicture().setFlagOne(true);
        op.getImageEditHolder().getAfter().getPicture().setFlag(true);
        op.getImageEditHolder().getAfter().getPicture().setFlagTwo(true);
        op.getImageEditHolder().getAfter().setVisible(true);
        op.getImageEditHolder().getAfter().getBlend().setFlag(true);
        op.getImageEditHolder().getAfter().getBlend().setFlagTwo(true);
        op.getImageEditHolder().getAfter().getBlend().setFlagOne(true);

        enqueueOperation(op);
    }

    /**
     * -1 targets the Background network; any other value sets the index. isLayer writes the mask
     * blend and marks the three After blend flags; otherwise it writes the origin blend and marks
     * the three Before blend flags. alpha becomes the strength, e.g. 0.75.
     */
    public void setBlendMode(int layerIndex, BlendMode blendMode, float alpha, boolean isLayer) {
        LayerConfig ops = new LayerConfig();
        ops.setLayerType(new Layer(null, 0, null, 7, null));
        ops.setAction(LayerAction.Modify);

        if (layerIndex == -1) {
            ops.setNetwork(app.photo.edit.adjust.LayerType.Background);
        } else {
            ops.setIndex(layerIndex);
        }

        if (isLayer) {
            ops.getImageEditHolder().getAfter().getBlend().setFlag(true);
            ops.getImageEditHolder().getAfter().getBlend().setFlagTwo(true);
            ops.getImageEditHolder().getAfter().getBlend().setFlagOne(true);

            Layer node = ops.getLayerType();
            if (node != null) {
                node.getMask().getMask().getBlend().setEnabled(true);
                node.getMask().getMask().getBlend().setBlendMode(blendMode);
                node.getMask().getMask().getBlend().setStrength(alpha);
            }
        } else {
            ops.getImageEditHolder().getBefore().getBlend().setFlag(true);
            ops.getImageEditHolder().getBefore().getBlend().setFlagTwo(true);
            ops.getImageEditHolder().getBefore().getBlend().setFlagOne(true);

            Layer operationNode = ops.getLayerType();
            if (operationNode != null) {
                operationNode.getMask().getOrigin().getBlend().setEnabled(true);
                operationNode.getMask().getOrigin().getBlend().setBlendMode(blendMode);
                operationNode.getMask().getOrigin().getBlend().setStrength(alpha);
            }
        }

        enqueueOperation(ops);
    }

    /**
     * Sets only the mask fit mode and the After visible flag. No picture or blend flags are
     * marked.
     */
    public void setLayerMask(int layerIndex, BitmapSticker filterItem, FitMode maskType) {
        LayerConfig ops = new LayerConfig();
        ops.setLayerType(new Layer(null, 0, null, 7, null));
        ops.setAction(LayerAction.Modify);

        if (layerIndex == -1) {
            ops.setNetwork(app.photo.edit.adjust.LayerType.Background);
        } else {
            ops.setIndex(layerIndex);
        }

        ops.getImageEditHolder().getAfter().setVisible(true);

        Layer node = ops.getLayerType();
        if (node != null) {
            node.getMask().getMask().setMaskType(maskType);
        }

        enqueueOperation(ops);
    }

    /**
     * A single RemoveAllCommon action with no Layer, index or network.
     */
    public void clearAllLayers() {
        LayerConfig op = new LayerConfig();
        op.setAction(LayerAction.RemoveAllCommon);
        enqueueOperation(op);
    }

    // 应用滤镜参数
    public void applyFilterParams(LayerConfig op, AdjustItem rendererBean, BitmapSticker filterItemBean) {
        // A non-null filterItemBean selects the mask branch with After flags, and null selects the
        // origin branch with Before flags; nothing else is read from it. rendererBean must be
        // non-null whenever a node exists, because its fields are read. Each adjustment is
        // disabled at its neutral value, compared exactly: 1.0f for brightness, contrast,
        // saturation, exposure, sharpen and hue, and 0.0f for highlights and shadows.
        if (filterItemBean != null) {
            // Every adjustment flag is marked, including those switched off below, so a neutral
            // value is still sent, as disabled.
            op.getImageEditHolder().getAfter().getAdjust().getBrightness().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getBrightness().setSecondFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getContrast().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getContrast().setSecondFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getSaturation().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getSaturation().setSecondFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getTemperature().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getTemperature().setFlagOne(true);
            op.getImageEditHolder().getAfter().getAdjust().getTemperature().setFlagTwo(true);
            op.getImageEditHolder().getAfter().getAdjust().getSharpness().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getSharpness().setSecondFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getHue().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getHue().setSecondFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getHighlights().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getHighlights().setSecondFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getShadows().setFlag(true);
            op.getImageEditHolder().getAfter().getAdjust().getShadows().setSecondFlag(true);

            Layer node = op.getLayerType();
            if (node != null) {
                if (rendererBean.brightness == 1.0f) {
                    node.getMask().getMask().getAdjust().getBrightness().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getBrightness().setEnabled(true);
                    // Brightness is recentred and halved: 1.4 gives (1.4 - 1) * 0.5 = 0.2, and 0.6
                    // gives -0.2.
                    node.getMask().getMask().getAdjust().getBrightness().setAmount((rendererBean.brightness - 1) * 0.5f);
                }

                if (rendererBean.contrast == 1.0f) {
                    node.getMask().getMask().getAdjust().getContrast().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getContrast().setEnabled(true);
                    // Contrast is passed unchanged, e.g. 1.2 stays 1.2; saturation below works the
                    // same way.
                    node.getMask().getMask().getAdjust().getContrast().setAmount(rendererBean.contrast);
                }

                if (rendererBean.saturation == 1.0f) {
                    node.getMask().getMask().getAdjust().getSaturation().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getSaturation().setEnabled(true);
                    node.getMask().getMask().getAdjust().getSaturation().setAmount(rendererBean.saturation);
                }

                if (rendererBean.exposure == 1.0f) {
                    node.getMask().getMask().getAdjust().getTemperature().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getTemperature().setEnabled(true);
                    // Exposure sets both ends of the temperature range to exposure minus 1, e.g.
                    // 1.3 gives start 0.3 and end 0.3.
                    RangeBlur tone = node.getMask().getMask().getAdjust().getTemperature();
                    float value = rendererBean.exposure;
                    float offset = 1;
                    tone.setStart(value - offset);
                    node.getMask().getMask().getAdjust().getTemperature().setEnd(rendererBean.exposure - offset);
                }

                if (rendererBean.sharpen == 1.0f) {
                    node.getMask().getMask().getAdjust().getSharpness().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getSharpness().setEnabled(true);
                    // Sharpen and hue are shifted by 1: 1.5 gives 0.5 and 0.8 gives -0.2.
                    node.getMask().getMask().getAdjust().getSharpness().setAmount(rendererBean.sharpen - 1);
                }

                if (rendererBean.hue == 1.0f) {
                    node.getMask().getMask().getAdjust().getHue().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getHue().setEnabled(true);
                    node.getMask().getMask().getAdjust().getHue().setAmount(rendererBean.hue - 1);
                }

                if (rendererBean.highlights == 0.0f) {
                    node.getMask().getMask().getAdjust().getHighlights().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getHighlights().setEnabled(true);
                    // Highlights map through (1 - h * 0.5) * 0.5: 0.4 gives (1 - 0.2) * 0.5 = 0.4,
                    // and 1.0 gives 0.25.
                    node.getMask().getMask().getAdjust().getHighlights().setAmount((1.0f - rendererBean.highlights * 0.5f) * 0.5f);
                }

                if (rendererBean.shadows == 0.0f) {
                    node.getMask().getMask().getAdjust().getShadows().setEnabled(false);
                } else {
                    node.getMask().getMask().getAdjust().getShadows().setEnabled(true);
                    // Shadows are halved: 0.6 gives 0.3.
                    node.getMask().getMask().getAdjust().getShadows().setAmount(rendererBean.shadows * 0.5f);
                }
            }
        } else {
            // Origin branch: the same flags on the Before side, with the formulas below matching
            // the mask branch value for value.
            op.getImageEditHolder().getBefore().getAdjust().getBrightness().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getBrightness().setSecondFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getContrast().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getContrast().setSecondFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getSaturation().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getSaturation().setSecondFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getTemperature().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getTemperature().setFlagOne(true);
            op.getImageEditHolder().getBefore().getAdjust().getTemperature().setFlagTwo(true);
            op.getImageEditHolder().getBefore().getAdjust().getSharpness().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getSharpness().setSecondFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getHue().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getHue().setSecondFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getHighlights().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getHighlights().setSecondFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getShadows().setFlag(true);
            op.getImageEditHolder().getBefore().getAdjust().getShadows().setSecondFlag(true);

            Layer node = op.getLayerType();
            if (node != null) {
                if (rendererBean.brightness == 1.0f) {
                    node.getMask().getOrigin().getAdjust().getBrightness().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getBrightness().setEnabled(true);
                    node.getMask().getOrigin().getAdjust().getBrightness().setAmount((rendererBean.brightness - 1) * 0.5f);
                }

                if (rendererBean.contrast == 1.0f) {
                    node.getMask().getOrigin().getAdjust().getContrast().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getContrast().setEnabled(true);
                    node.getMask().getOrigin().getAdjust().getContrast().setAmount(rendererBean.contrast);
                }

                if (rendererBean.saturation == 1.0f) {
                    node.getMask().getOrigin().getAdjust().getSaturation().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getSaturation().setEnabled(true);
                    node.getMask().getOrigin().getAdjust().getSaturation().setAmount(rendererBean.saturation);
                }

                if (rendererBean.exposure == 1.0f) {
                    node.getMask().getOrigin().getAdjust().getTemperature().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getTemperature().setEnabled(true);
                    RangeBlur tone = node.getMask().getOrigin().getAdjust().getTemperature();
                    float value = rendererBean.exposure;
                    float offset = 1;
                    tone.setStart(value - offset);
                    node.getMask().getOrigin().getAdjust().getTemperature().setEnd(rendererBean.exposure - offset);
                }

                if (rendererBean.sharpen == 1.0f) {
                    node.getMask().getOrigin().getAdjust().getSharpness().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getSharpness().setEnabled(true);
                    node.getMask().getOrigin().getAdjust().getSharpness().setAmount(rendererBean.sharpen - 1);
                }

                if (rendererBean.hue == 1.0f) {
                    node.getMask().getOrigin().getAdjust().getHue().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getHue().setEnabled(true);
                    node.getMask().getOrigin().getAdjust().getHue().setAmount(rendererBean.hue - 1);
                }

                if (rendererBean.highlights == 0.0f) {
                    node.getMask().getOrigin().getAdjust().getHighlights().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getHighlights().setEnabled(true);
                    node.getMask().getOrigin().getAdjust().getHighlights().setAmount((1.0f - rendererBean.highlights * 0.5f) * 0.5f);
                }

                if (rendererBean.shadows == 0.0f) {
                    node.getMask().getOrigin().getAdjust().getShadows().setEnabled(false);
                } else {
                    node.getMask().getOrigin().getAdjust().getShadows().setEnabled(true);
                    node.getMask().getOrigin().getAdjust().getShadows().setAmount(rendererBean.shadows * 0.5f);
                }
            }
        }
    }
}
