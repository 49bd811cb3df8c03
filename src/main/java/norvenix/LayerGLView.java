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
import app.ui.FilterItemContract;
import app.data.render.params.model.filter.AdjustItem;
import app.data.render.params.model.filter.EffectItem;
import app.editor.gl.image.render.EffectProcessor;
import effect.blend.BlendMode;
import app.render.gl.geometry.gles.Quad;
import app.editor.gl.view.AdSettings;
import app.render.export.ExportRenderer;
import app.editor.render.layer.AdAdapter;
import app.photo.edit.adjust.LayerAction;
import app.photo.edit.adjust.LayerEdit;
import app.photo.edit.adjust.LayerType;
import app.editor.filter.adjust.Node;
import app.editor.filter.adjust.model.FitMode;
import app.editor.render.params.model.RangeParam;
import effect.render.model.gl.EffectConfig;

/**
 * GL surface that edits layers by queuing {@link LayerEdit} operations to the renderer.
 * The flags under {@code getConfig()} mark which values of the operation's node have changed.
 */
public final class LayerGLView extends AdSettings {

    public StickerView stickerView;

    public ExportRenderer renderer = new ExportRenderer();

    public ExportRenderer.BitmapCallback exportCallback;

    public LayerGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initRenderer() {
        setEGLContextClientVersion(2);
        // RGBA8888 with a 16-bit depth buffer and an 8-bit stencil buffer.
        setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        setRenderer(renderer);
        // Frames draw only on request, so every edit depends on processOperations to become
        // visible.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setPreserveEGLContextOnPause(true);

        renderer.setRenderListener(new ExportRenderer.LayerCallback() {

            @Override
            public void onFrameStart() {
                // Operations are processed at frame start, then processed again 500 ms later. The
                // second pass catches edits queued while the first one ran.
                processOperations();

                LayerGLView layerView = LayerGLView.this;
                // The delayed pass is posted to the view, so it runs on the view's thread, not on
                // the GL thread.
                layerView.postDelayed(() -> refresh(layerView), 500L);
            }

            @Override
            public void onOperations(ArrayList<LayerEdit> operation) {
                // The renderer's operation list is forwarded to the sticker view when one is
                // attached; otherwise it is dropped.
                StickerView layerOperation = getLayerOperation();
                if (layerOperation != null) {
                    layerOperation.setOperations(operation);
                }
            }

            private void refresh(LayerGLView layerView) {
                layerView.processOperations();
            }
        });

        renderer.setBitmapCallback(new ExportRenderer.BitmapCallback() {

            @Override
            public void onBitmap(Bitmap bitmap) {
                // The export callback is read at delivery time, so the most recently set callback
                // receives the bitmap.
                ExportRenderer.BitmapCallback callback = getExportBitmapCallback();

                if (callback != null) {
                    callback.onBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            // The renderer is resized from layout bounds, not from a GL surface callback. It gets
            // a null GL handle and the width and height computed from right - left and bottom -
            // top.
            renderer.onSurfaceChanged(null, right - left, bottom - top);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        pauseRendering();
    }

    /**
     * Every public edit funnels through here, so each queued operation is followed by a processing
     * pass.
     */
    public void enqueueOperation(LayerEdit op) {
        renderer.addOperation(op);
        processOperations();
    }

    public void pauseRendering() {
        renderer.setPaused(false);
        renderer.clear();
    }

    public void resumeRendering() {
        renderer.setPaused(true);
    }

    public StickerView getLayerOperation() {
        return stickerView;
    }

    public void setLayerOperation(StickerView layer) {
        this.stickerView = layer;
    }

    public void setLayerOperationView(StickerView layer) {
        this.stickerView = layer;

        if (layer != null) {
            layer.setOnMatrixChangeListener(matrix -> onLayerMatrixChanged(this, matrix));
        }
    }

    public static void onLayerMatrixChanged(LayerGLView this$0, RectF rectF) {
        if (rectF != null) {
            this$0.setClipRect(rectF);
        }
    }

    public void setClipRect(RectF rect) {
        // The rect is given in view coordinates and converted against the current view width and
        // height. It must be called after layout, because a 0 x 0 view gives a degenerate rect.
        Quad quad = new Quad(null, null, null, null, 15, null);
        quad.setRect(rect);

        quad = quad.getRect(getWidth(), getHeight());

        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setLayerType(LayerType.Background);
        op.setAction(LayerAction.Modify);
        // Only the background image rect is marked changed, so the renderer leaves the node's
        // other values alone.
        op.getConfig().getBackground().getImage().setRectChanged(true);

        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getBackground().getImage().setRect(quad);
        }

        enqueueOperation(op);
    }

    public void setExportBitmapCallback(ExportRenderer.BitmapCallback callback) {
        exportCallback = callback;
    }

    public ExportRenderer.BitmapCallback getExportBitmapCallback() {
        return exportCallback;
    }

    public void submitOperation(LayerEdit op) {
        enqueueOperation(op);
    }

    /**
     * An index of -1 targets the background layer, any other value targets that layer. isLayer
     * chooses foreground or background overlay. A null bitmap disables the overlay, leaving alpha
     * unchanged but still flagged. The title is never read.
     */
    public void addBitmapOverlay(int layerIndex, boolean isLayer, Bitmap bitmap, float opacity, String title) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));

        if (-1 == layerIndex) {
            op.setLayerType(LayerType.Background);
        } else {
            op.setLayerIndex(layerIndex);
        }

        op.setAction(LayerAction.Modify);

        if (isLayer) {
            Node node = op.getNode();
            if (node != null) {
                node.getLayer().getBackground().getEffect().setEnabled(false);

                if (bitmap == null) {
                    node.getLayer().getForeground().getOverlay().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getOverlay().setBitmap(bitmap);
                    node.getLayer().getForeground().getOverlay().setEnabled(true);
                    node.getLayer().getForeground().getOverlay().setAlpha(opacity);
                }
            }

            // With isLayer set, the foreground effect's enabled flag is marked, but the node's
            // background effect is the one set false.
            op.getConfig().getForeground().getOverlay().setBitmapChanged(true);
            op.getConfig().getForeground().getOverlay().setEnabledChanged(true);
            op.getConfig().getForeground().getOverlay().setAlphaChanged(true);
            op.getConfig().getForeground().getEffect().setEnabledChanged(true);
        } else {
            Node node2 = op.getNode();
            if (node2 != null) {
                node2.getLayer().getBackground().getEffect().setEnabled(false);

                if (bitmap == null) {
                    node2.getLayer().getBackground().getOverlay().setEnabled(false);
                } else {
                    node2.getLayer().getBackground().getOverlay().setBitmap(bitmap);
                    node2.getLayer().getBackground().getOverlay().setEnabled(true);
                    node2.getLayer().getBackground().getOverlay().setAlpha(opacity);
                }
            }

            op.getConfig().getBackground().getOverlay().setBitmapChanged(true);
            op.getConfig().getBackground().getOverlay().setEnabledChanged(true);
            op.getConfig().getBackground().getOverlay().setAlphaChanged(true);
            op.getConfig().getBackground().getEffect().setEnabledChanged(true);
        }

        // This runs after the overlay values are set. It adds the LUT reset and the background
        // effect off to the same operation.
        applyNodeDefaults(op);
        enqueueOperation(op);
    }

    public void addBackgroundOverlay(Bitmap bitmap, float opacity, String title) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setLayerType(LayerType.Background);

        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getBackground().getEffect().setEnabled(false);

            if (bitmap == null) {
                node.getLayer().getBackground().getOverlay().setEnabled(false);
            } else {
                node.getLayer().getBackground().getOverlay().setBitmap(bitmap);
                node.getLayer().getBackground().getOverlay().setEnabled(true);
                node.getLayer().getBackground().getOverlay().setAlpha(opacity);
            }
        }

        op.getConfig().getBackground().getOverlay().setBitmapChanged(true);
        op.getConfig().getBackground().getOverlay().setEnabledChanged(true);
        op.getConfig().getBackground().getOverlay().setAlphaChanged(true);
        op.getConfig().getBackground().getEffect().setEnabledChanged(true);

        applyNodeDefaults(op);
        enqueueOperation(op);
    }

    /**
     * Turns off the background effect and LUT, and clears the LUT cube. Both enabled flags are
     * marked so the renderer applies the off state.
     */
    public void applyNodeDefaults(LayerEdit op) {
        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getBackground().getEffect().setEnabled(false);
            node.getLayer().getBackground().getLut().setEnabled(false);
            node.getLayer().getBackground().getLut().setCube(null);
        }

        op.getConfig().getBackground().getLut().setEnabledChanged(true);
        op.getConfig().getBackground().getEffect().setEnabledChanged(true);
    }

    public void exportAllLayers(boolean includeWatermark, ExportRenderer.BitmapCallback callback) {
        // The callback is stored before the export is queued, so the renderer's bitmap reaches
        // this caller.
        exportCallback = callback;

        LayerEdit op = new LayerEdit();
        if (includeWatermark) {
            op.setAction(LayerAction.ExportAllLayers);
        } else {
            op.setAction(LayerAction.ExportAllLayersWithoutWatermark);
        }

        enqueueOperation(op);
    }

    public void updateWatermarkMatrix(int layerIndex, Quad rect, Matrix matrix) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setLayerType(LayerType.Watermark);
        op.setMatrix(matrix);
        // Only the background image rect is flagged, so the watermark matrix and node index ride
        // along with that one change.
        op.getConfig().getBackground().getImage().setRectChanged(true);

        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getBackground().getImage().setRect(rect);
            node.setIndex(layerIndex);
        }

        enqueueOperation(op);
    }

    public void cropLayer(int layerIndex, Quad rect, int groupIndex, Matrix matrix) {
        updateCrop(layerIndex, rect, groupIndex, matrix, true);
    }

    public void applyBackgroundFilter(AdjustItem rendererBean, FilterItemContract filterItemBean) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setLayerType(LayerType.Background);

        applyFilterParams(op, rendererBean, filterItemBean);

        enqueueOperation(op);
    }

    /**
     * Showing a layer clears and disables its foreground image. Hiding it removes the layer, so
     * the index must still be valid when the renderer processes the removal.
     */
    public void setLayerVisibility(int layerIndex, boolean isVisible) {
        LayerEdit ops = new LayerEdit();

        if (isVisible) {
            ops.setNode(new Node(null, 0, null, 7, null));
            ops.setLayerIndex(layerIndex);
            // Index -1 also sets the background type. The index is set either way.
            if (layerIndex == -1) {
                ops.setLayerType(LayerType.Background);
            }
            ops.setAction(LayerAction.Modify);

            Node node = ops.getNode();
            if (node != null) {
                node.getLayer().getForeground().getImage().setBitmap(null);
                node.getLayer().getForeground().getImage().setEnabled(false);
            }

            ops.getConfig().getForeground().getImage().setEnabledChanged(true);
            ops.getConfig().getForeground().getImage().setBitmapChanged(true);
        } else {
            ops.setNode(new Node(null, 0, null, 7, null));
            ops.setLayerIndex(layerIndex);
            ops.setAction(LayerAction.Remove);
        }

        enqueueOperation(ops);
    }

    public void cropLayerInverse(int layerIndex, Quad rect, int groupIndex, Matrix matrix) {
        // The false flag routes the rect to the background image, not the foreground.
        updateCrop(layerIndex, rect, groupIndex, matrix, false);
    }

    /**
     * The layer index field takes groupIndex, while the node index takes layerIndex. The boolean
     * picks the foreground rect when true and the background rect when false.
     */
    public void updateCrop(int layerIndex, Quad rect, int groupIndex, Matrix matrix, boolean inverse) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setLayerIndex(groupIndex);
        op.setMatrix(matrix);

        if (inverse) {
            op.getConfig().getForeground().getImage().setRectChanged(true);
        } else {
            op.getConfig().getBackground().getImage().setRectChanged(true);
        }

        Node node = op.getNode();
        if (node != null) {
            node.setIndex(layerIndex);

            if (inverse) {
                node.getLayer().getForeground().getImage().setRect(rect);
            } else {
                node.getLayer().getBackground().getImage().setRect(rect);
            }
        }

        enqueueOperation(op);
    }

    /**
     * Reorders by moving the layer at fromIndex to toIndex.
     */
    public void switchLayer(int fromIndex, int toIndex) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setLayerIndex(fromIndex);
        op.setAction(LayerAction.Switch);
        op.setTargetIndex(toIndex);

        enqueueOperation(op);
    }

    public void setGLBackgroundColor(float[] rgba) {
        renderer.setBackgroundColor(rgba);
    }

    /**
     * Index -1 targets the background; any other index targets a common layer. The LUT is enabled
     * with the given cube and intensity, while the background effect and overlay are turned off.
     */
    public void setLut(int layerIndex, float alpha, byte[] bytes) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);

        if (layerIndex == -1) {
            op.setLayerType(LayerType.Background);
        } else {
            op.setLayerType(LayerType.Common);
            op.setLayerIndex(layerIndex);
        }

        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getBackground().getEffect().setEnabled(false);
            node.getLayer().getBackground().getOverlay().setEnabled(false);
            node.getLayer().getBackground().getLut().setCube(bytes);
            node.getLayer().getBackground().getLut().setEnabled(true);
            node.getLayer().getBackground().getLut().setIntensity(alpha);
        }

        op.getConfig().getBackground().getLut().setCubeChanged(true);
        op.getConfig().getBackground().getLut().setEnabledChanged(true);
        op.getConfig().getBackground().getLut().setIntensityChanged(true);

        // This must follow the LUT settings, because it also clears the overlay bitmap in the same
        // operation.
        applyWatermarkOperation(op);

        enqueueOperation(op);
    }

    /**
     * Clears the background overlay bitmap and turns off the overlay and the effect, marking each
     * as changed.
     */
    public void applyWatermarkOperation(LayerEdit op) {
        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getBackground().getEffect().setEnabled(false);
            node.getLayer().getBackground().getOverlay().setBitmap(null);
            node.getLayer().getBackground().getOverlay().setEnabled(false);
        }

        op.getConfig().getBackground().getOverlay().setBitmapChanged(true);
        op.getConfig().getBackground().getOverlay().setEnabledChanged(true);

        op.getConfig().getBackground().getEffect().setEnabledChanged(true);
    }

    public void exportOneLayerWithoutWatermark(int layerIndex, ExportRenderer.BitmapCallback callback) {
        exportCallback = callback;

        LayerEdit op = new LayerEdit();
        op.setAction(LayerAction.ExportOneLayerWithoutWatermark);
        op.setLayerIndex(layerIndex);

        enqueueOperation(op);
    }

    public void applyFilterRenderer(AdjustItem rendererBean, int index, FilterItemContract filterItemBean) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setLayerIndex(index);

        applyFilterParams(op, rendererBean, filterItemBean);

        enqueueOperation(op);
    }

    /**
     * Sets the foreground image on the background layer with normal blend at full alpha. Enabled
     * is set twice, before and after the bitmap.
     */
    public void setWatermarkBitmap(Bitmap bitmap, Quad clipRect, FitMode maskType) {
        LayerEdit operation = new LayerEdit();
        operation.setNode(new Node(null, 0, null, 7, null));
        operation.setAction(LayerAction.Modify);
        operation.setLayerType(LayerType.Background);

        Node node = operation.getNode();
        if (node != null) {
            node.getLayer().getForeground().getImage().setEnabled(true);
            node.getLayer().getForeground().getImage().setBitmap(bitmap);
            node.getLayer().getForeground().getImage().setEnabled(true);
            node.getLayer().getForeground().getImage().setRect(clipRect);
            node.getLayer().getForeground().setMaskType(maskType);
            node.getLayer().getForeground().getBlend().setEnabled(true);
            node.getLayer().getForeground().getBlend().setMode(BlendMode.Normal);
            node.getLayer().getForeground().getBlend().setAlpha(1f);
        }

        operation.getConfig().getForeground().getImage().setBitmapChanged(true);
        operation.getConfig().getForeground().getImage().setEnabledChanged(true);
        operation.getConfig().getForeground().getImage().setRectChanged(true);
        operation.getConfig().getForeground().setMaskTypeChanged(true);
        operation.getConfig().getForeground().getBlend().setEnabledChanged(true);
        operation.getConfig().getForeground().getBlend().setAlphaChanged(true);
        operation.getConfig().getForeground().getBlend().setModeChanged(true);

        enqueueOperation(operation);
    }

    /**
     * The caller's node is sent as is. Only the image bitmap, enabled and rect flags are marked,
     * so other values in it are ignored.
     */
    public void setWatermarkLayer(Node node) {
        LayerEdit operation = new LayerEdit();
        operation.setNode(node);
        operation.setAction(LayerAction.Modify);
        operation.setLayerType(LayerType.Watermark);
        operation.getConfig().getBackground().getImage().setBitmapChanged(true);
        operation.getConfig().getBackground().getImage().setEnabledChanged(true);
        operation.getConfig().getBackground().getImage().setRectChanged(true);
        enqueueOperation(operation);

        StickerView sticker = getLayerOperation();
        if (sticker != null) {
            // The sticker view is redrawn right away, not when the renderer finishes.
            sticker.invalidate();
        }
    }

    public void setWatermarkVisibility(boolean visible, int layerIndex) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));

        Node node = op.getNode();
        if (node != null) {
            // The visible flag is written to the background image's invert value.
            node.getLayer().getBackground().getImage().setInvert(visible);
        }

        op.getConfig().getBackground().getImage().setInvertChanged(true);
        op.setLayerIndex(layerIndex);
        op.setAction(LayerAction.Modify);
        enqueueOperation(op);

        StickerView sticker = getLayerOperation();
        if (sticker != null) {
            sticker.invalidate();
        }
    }

    /**
     * Although the type is Background, the node index carries the layer index the matrix applies
     * to.
     */
    public void updateLayerMatrix(int layerIndex, Quad rect, Matrix matrix) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setLayerType(LayerType.Background);
        op.setMatrix(matrix);

        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getForeground().getImage().setEnabled(true);
            node.getLayer().getForeground().getImage().setRect(rect);
            node.setIndex(layerIndex);
        }

        op.getConfig().getForeground().getImage().setEnabledChanged(true);
        op.getConfig().getForeground().getImage().setRectChanged(true);

        enqueueOperation(op);
    }

    /**
     * Applies an effect to a layer's current bitmap. With isMask the result goes to the
     * foreground, otherwise to the background. An overlay on the same side is always turned off.
     */
    public void setLayerBitmap(int layerIndex, boolean isMask, EffectItem effectItem) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setAction(LayerAction.Modify);
        op.setLayerIndex(layerIndex);

        if (-1 == layerIndex) {
            op.setLayerType(LayerType.Background);
        }

        // A null item and an item with no effect both take the branch that turns the effect and
        // overlay off.
        EffectConfig effect = effectItem == null ? null : effectItem.effect;

        if (effect == null) {
            if (isMask) {
                Node operationNode = op.getNode();
                if (operationNode != null) {
                    operationNode.getLayer().getForeground().getEffect().setEnabled(false);
                    operationNode.getLayer().getForeground().getOverlay().setEnabled(false);
                }

                op.getConfig().getForeground().getEffect().setEnabledChanged(true);
                op.getConfig().getForeground().getOverlay().setEnabledChanged(true);
            } else {
                Node operationNode2 = op.getNode();
                if (operationNode2 != null) {
                    operationNode2.getLayer().getBackground().getEffect().setEnabled(false);
                    operationNode2.getLayer().getBackground().getOverlay().setEnabled(false);
                }

                op.getConfig().getBackground().getEffect().setEnabledChanged(true);
                op.getConfig().getBackground().getOverlay().setEnabledChanged(true);
            }

            enqueueOperation(op);
        } else {
            Bitmap bitmap;
            // An index of -1 reads the renderer's background bitmap; any other index reads that
            // entry of the layer list, cast to AdAdapter. An out-of-range index throws from the
            // list lookup.
            if (-1 == layerIndex) {
                bitmap = renderer.getBackground().getBitmap();
            } else {
                bitmap = ((AdAdapter) renderer.getLayers().get(layerIndex)).getBitmap();
            }

            // A null or recycled source bitmap skips the edit entirely, and nothing is enqueued.
            if (bitmap != null && !BitmapUtil.isRecycled(bitmap)) {
                EffectProcessor processor = new EffectProcessor();
                processor.setBitmap(bitmap);
                Bitmap processed = processor.process(effect);
                // The processor is released as soon as the output bitmap is taken, before that
                // result is checked or used.
                processor.release();

                // If processing yields no bitmap, the method returns without enqueuing, so the
                // layer keeps its current effect.
                if (processed == null) {
                    return;
                }

                if (isMask) {
                    Node opNode = op.getNode();
                    if (opNode != null) {
                        opNode.getLayer().getForeground().getEffect().setEnabled(true);
                        opNode.getLayer().getForeground().getEffect().setBitmap(processed);
                        opNode.getLayer().getForeground().getOverlay().setEnabled(false);
                    }

                    op.getConfig().getForeground().getEffect().setEnabledChanged(true);
                    op.getConfig().getForeground().getEffect().setBitmapChanged(true);
                    op.getConfig().getForeground().getOverlay().setEnabledChanged(true);
                } else {
                    Node opNode2 = op.getNode();
                    if (opNode2 != null) {
                        opNode2.getLayer().getBackground().getEffect().setEnabled(true);
                        opNode2.getLayer().getBackground().getEffect().setBitmap(processed);
                        opNode2.getLayer().getBackground().getOverlay().setEnabled(false);
                    }

                    op.getConfig().getBackground().getEffect().setEnabledChanged(true);
                    op.getConfig().getBackground().getEffect().setBitmapChanged(true);
                    op.getConfig().getBackground().getOverlay().setEnabledChanged(true);
                }

                enqueueOperation(op);
            }
        }
    }

    public void clearWatermark() {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));

        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getBackground().getImage().setEnabled(false);
        }

        op.setAction(LayerAction.Modify);
        op.setLayerType(LayerType.Watermark);
        op.getConfig().getBackground().getImage().setEnabledChanged(true);
        enqueueOperation(op);

        StickerView sticker = getLayerOperation();
        if (sticker != null) {
            sticker.invalidate();
        }
    }

    /**
     * Like the watermark bitmap, but aimed at a layer index, with normal blend at full alpha.
     */
    public void setBitmapLayer(int layerIndex, Bitmap bitmap, Quad clipRect, FitMode maskType) {
        LayerEdit op = new LayerEdit();
        op.setNode(new Node(null, 0, null, 7, null));
        op.setLayerIndex(layerIndex);
        op.setAction(LayerAction.Modify);

        Node node = op.getNode();
        if (node != null) {
            node.getLayer().getForeground().getImage().setBitmap(bitmap);
            node.getLayer().getForeground().getImage().setEnabled(true);
            node.getLayer().getForeground().getImage().setRect(clipRect);
            node.getLayer().getForeground().setMaskType(maskType);
            node.getLayer().getForeground().getBlend().setEnabled(true);
            node.getLayer().getForeground().getBlend().setMode(BlendMode.Normal);
            node.getLayer().getForeground().getBlend().setAlpha(1f);
        }

        op.getConfig().getForeground().getImage().setBitmapChanged(true);
        op.getConfig().getForeground().getImage().setEnabledChanged(true);
        op.getConfig().getForeground().getImage().setRectChanged(true);
        op.getConfig().getForeground().setMaskTypeChanged(true);
        op.getConfig().getForeground().getBlend().setEnabledChanged(true);
        op.getConfig().getForeground().getBlend().setAlphaChanged(true);
        op.getConfig().getForeground().getBlend().setModeChanged(true);

        enqueueOperation(op);
    }

    /**
     * isLayer picks the foreground blend; otherwise the background blend is used. Index -1 targets
     * the background layer.
     */
    public void setBlendMode(int layerIndex, BlendMode blendMode, float alpha, boolean isLayer) {
        LayerEdit ops = new LayerEdit();
        ops.setNode(new Node(null, 0, null, 7, null));
        ops.setAction(LayerAction.Modify);

        if (layerIndex == -1) {
            ops.setLayerType(LayerType.Background);
        } else {
            ops.setLayerIndex(layerIndex);
        }

        if (isLayer) {
            ops.getConfig().getForeground().getBlend().setEnabledChanged(true);
            ops.getConfig().getForeground().getBlend().setAlphaChanged(true);
            ops.getConfig().getForeground().getBlend().setModeChanged(true);

            Node node = ops.getNode();
            if (node != null) {
                node.getLayer().getForeground().getBlend().setEnabled(true);
                node.getLayer().getForeground().getBlend().setMode(blendMode);
                node.getLayer().getForeground().getBlend().setAlpha(alpha);
            }
        } else {
            ops.getConfig().getBackground().getBlend().setEnabledChanged(true);
            ops.getConfig().getBackground().getBlend().setAlphaChanged(true);
            ops.getConfig().getBackground().getBlend().setModeChanged(true);

            Node operationNode = ops.getNode();
            if (operationNode != null) {
                operationNode.getLayer().getBackground().getBlend().setEnabled(true);
                operationNode.getLayer().getBackground().getBlend().setMode(blendMode);
                operationNode.getLayer().getBackground().getBlend().setAlpha(alpha);
            }
        }

        enqueueOperation(ops);
    }

    /**
     * Only the mask type is changed; the filter item is not read.
     */
    public void setLayerMask(int layerIndex, FilterItemContract filterItem, FitMode maskType) {
        LayerEdit ops = new LayerEdit();
        ops.setNode(new Node(null, 0, null, 7, null));
        ops.setAction(LayerAction.Modify);

        if (layerIndex == -1) {
            ops.setLayerType(LayerType.Background);
        } else {
            ops.setLayerIndex(layerIndex);
        }

        ops.getConfig().getForeground().setMaskTypeChanged(true);

        Node node = ops.getNode();
        if (node != null) {
            node.getLayer().getForeground().setMaskType(maskType);
        }

        enqueueOperation(ops);
    }

    /**
     * Removes every common layer in one queued step.
     */
    public void clearAllLayers() {
        LayerEdit op = new LayerEdit();
        op.setAction(LayerAction.RemoveAllCommon);
        enqueueOperation(op);
    }

    // 应用滤镜参数
    public void applyFilterParams(LayerEdit op, AdjustItem rendererBean, FilterItemContract filterItemBean) {
        // A non-null filter item routes every adjustment to the foreground; null routes them to
        // the background. Every enabled and value flag is marked changed in both cases, including
        // for adjustments that end up disabled. This is what makes the renderer apply the disabled
        // state as well.
        if (filterItemBean != null) {
            op.getConfig().getForeground().getAdjust().getBrightness().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getBrightness().setValueChanged(true);
            op.getConfig().getForeground().getAdjust().getContrast().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getContrast().setValueChanged(true);
            op.getConfig().getForeground().getAdjust().getSaturation().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getSaturation().setValueChanged(true);
            op.getConfig().getForeground().getAdjust().getTone().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getTone().setLowChanged(true);
            op.getConfig().getForeground().getAdjust().getTone().setHighChanged(true);
            op.getConfig().getForeground().getAdjust().getWarmth().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getWarmth().setValueChanged(true);
            op.getConfig().getForeground().getAdjust().getTint().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getTint().setValueChanged(true);
            op.getConfig().getForeground().getAdjust().getVignette().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getVignette().setValueChanged(true);
            op.getConfig().getForeground().getAdjust().getGrain().setEnabledChanged(true);
            op.getConfig().getForeground().getAdjust().getGrain().setValueChanged(true);

            Node node = op.getNode();
            if (node != null) {
                // Neutral checks use exact float equality. A value such as 0.9999 still counts as
                // a change and enables the adjustment.
                if (rendererBean.brightness == 1.0f) {
                    node.getLayer().getForeground().getAdjust().getBrightness().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getBrightness().setEnabled(true);
                    // Brightness is stored relative to a neutral value of 1.0 and then halved, so
                    // 1.0 maps to 0. For example, 1.4 gives (1.4 - 1) * 0.5 = 0.2, and 0.6 gives
                    // -0.2. Exactly 1.0 never reaches this line because it disables brightness
                    // above.
                    node.getLayer().getForeground().getAdjust().getBrightness().setValue((rendererBean.brightness - 1) * 0.5f);
                }

                if (rendererBean.contrast == 1.0f) {
                    node.getLayer().getForeground().getAdjust().getContrast().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getContrast().setEnabled(true);
                    node.getLayer().getForeground().getAdjust().getContrast().setValue(rendererBean.contrast);
                }

                if (rendererBean.saturation == 1.0f) {
                    node.getLayer().getForeground().getAdjust().getSaturation().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getSaturation().setEnabled(true);
                    node.getLayer().getForeground().getAdjust().getSaturation().setValue(rendererBean.saturation);
                }

                if (rendererBean.tone == 1.0f) {
                    node.getLayer().getForeground().getAdjust().getTone().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getTone().setEnabled(true);
                    RangeParam tone = node.getLayer().getForeground().getAdjust().getTone();
                    float value = rendererBean.tone;
                    float offset = 1;
                    // Low and high both get the same value, tone minus 1, so a tone of 1.3 sets
                    // both ends to 0.3. Exactly 1.0 is treated as neutral and disables the tone
                    // range instead.
                    tone.setLow(value - offset);
                    node.getLayer().getForeground().getAdjust().getTone().setHigh(rendererBean.tone - offset);
                }

                if (rendererBean.warmth == 1.0f) {
                    node.getLayer().getForeground().getAdjust().getWarmth().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getWarmth().setEnabled(true);
                    // Warmth is passed through as is on this path, so 1.2 stays 1.2. Only an exact
                    // 1.0 turns warmth off.
                    node.getLayer().getForeground().getAdjust().getWarmth().setValue(rendererBean.warmth);
                }

                if (rendererBean.tint == 1.0f) {
                    node.getLayer().getForeground().getAdjust().getTint().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getTint().setEnabled(true);
                    // Tint is shifted by its neutral value of 1.0, so 0.8 becomes -0.2.
                    node.getLayer().getForeground().getAdjust().getTint().setValue(rendererBean.tint - 1);
                }

                if (rendererBean.vignette == 0.0f) {
                    node.getLayer().getForeground().getAdjust().getVignette().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getVignette().setEnabled(true);
                    // Vignette maps the item's value v to (1 - v * 0.5) * 0.5, so the renderer
                    // value falls as v rises. For example, v = 1.0 gives 0.25 and v = 0.5 gives
                    // 0.375. A value of exactly 0.0 never reaches this line because it turns the
                    // vignette off above.
                    node.getLayer().getForeground().getAdjust().getVignette().setValue((1.0f - rendererBean.vignette * 0.5f) * 0.5f);
                }

                if (rendererBean.grain == 0.0f) {
                    node.getLayer().getForeground().getAdjust().getGrain().setEnabled(false);
                } else {
                    node.getLayer().getForeground().getAdjust().getGrain().setEnabled(true);
                    // Grain is halved, so 0.6 becomes 0.3. A value of exactly 0.0 disables grain
                    // rather than sending a zero value.
                    node.getLayer().getForeground().getAdjust().getGrain().setValue(rendererBean.grain * 0.5f);
                }
            }
        } else {
            op.getConfig().getBackground().getAdjust().getBrightness().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getBrightness().setValueChanged(true);
            op.getConfig().getBackground().getAdjust().getContrast().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getContrast().setValueChanged(true);
            op.getConfig().getBackground().getAdjust().getSaturation().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getSaturation().setValueChanged(true);
            op.getConfig().getBackground().getAdjust().getTone().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getTone().setLowChanged(true);
            op.getConfig().getBackground().getAdjust().getTone().setHighChanged(true);
            op.getConfig().getBackground().getAdjust().getWarmth().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getWarmth().setValueChanged(true);
            op.getConfig().getBackground().getAdjust().getTint().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getTint().setValueChanged(true);
            op.getConfig().getBackground().getAdjust().getVignette().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getVignette().setValueChanged(true);
            op.getConfig().getBackground().getAdjust().getGrain().setEnabledChanged(true);
            op.getConfig().getBackground().getAdjust().getGrain().setValueChanged(true);

            Node node = op.getNode();
            if (node != null) {
                if (rendererBean.brightness == 1.0f) {
                    node.getLayer().getBackground().getAdjust().getBrightness().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getBrightness().setEnabled(true);
                    node.getLayer().getBackground().getAdjust().getBrightness().setValue((rendererBean.brightness - 1) * 0.5f);
                }

                if (rendererBean.contrast == 1.0f) {
                    node.getLayer().getBackground().getAdjust().getContrast().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getContrast().setEnabled(true);
                    node.getLayer().getBackground().getAdjust().getContrast().setValue(rendererBean.contrast);
                }

                if (rendererBean.saturation == 1.0f) {
                    node.getLayer().getBackground().getAdjust().getSaturation().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getSaturation().setEnabled(true);
                    node.getLayer().getBackground().getAdjust().getSaturation().setValue(rendererBean.saturation);
                }

                if (rendererBean.tone == 1.0f) {
                    node.getLayer().getBackground().getAdjust().getTone().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getTone().setEnabled(true);
                    RangeParam tone = node.getLayer().getBackground().getAdjust().getTone();
                    float value = rendererBean.tone;
                    float offset = 1;
                    tone.setLow(value - offset);
                    node.getLayer().getBackground().getAdjust().getTone().setHigh(rendererBean.tone - offset);
                }

                if (rendererBean.warmth == 1.0f) {
                    node.getLayer().getBackground().getAdjust().getWarmth().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getWarmth().setEnabled(true);
                    // Warmth is shifted by the neutral 1.0 on this path, so 1.2 becomes 0.2. Only
                    // an exact 1.0 turns warmth off.
                    node.getLayer().getBackground().getAdjust().getWarmth().setValue(rendererBean.warmth - 1);
                }

                if (rendererBean.tint == 1.0f) {
                    node.getLayer().getBackground().getAdjust().getTint().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getTint().setEnabled(true);
                    node.getLayer().getBackground().getAdjust().getTint().setValue(rendererBean.tint - 1);
                }

                if (rendererBean.vignette == 0.0f) {
                    node.getLayer().getBackground().getAdjust().getVignette().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getVignette().setEnabled(true);
                    node.getLayer().getBackground().getAdjust().getVignette().setValue((1.0f - rendererBean.vignette * 0.5f) * 0.5f);
                }

                if (rendererBean.grain == 0.0f) {
                    node.getLayer().getBackground().getAdjust().getGrain().setEnabled(false);
                } else {
                    node.getLayer().getBackground().getAdjust().getGrain().setEnabled(true);
                    node.getLayer().getBackground().getAdjust().getGrain().setValue(rendererBean.grain * 0.5f);
                }
            }
        }
    }
}
