/*
 * Connects the on-screen sticker canvas to the GL layer renderer by turning layer models into
 * LayerConfig operations and calls on the GL view. The constructor registers this controller with
 * both views and installs a listener that forwards selection, state and matrix changes straight to
 * the renderer. Most builders follow one pattern: create a fresh render Layer, choose either its
 * mask parameters with the "after" flag state (for BitmapSticker layers) or its origin parameters
 * with the "before" state (for every other layer), fill the parameters, then mark matching flags
 * so the renderer knows which fields to read. Layer positions come from the sticker view's list,
 * and -1 is passed for the background. While paused, updateLayer sends nothing; resuming resends
 * every layer and its cutout mask, then asks for a redraw after 500 ms.
 */
package app.graphics.editor.layer.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import norvenix.StickerView;
import norvenix.LayerGLView;

import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import photo.editor.model.AdjustItem;
import app.filter.lib.core.model.adjust.FilterItem;
import app.filter.lib.core.model.factory.FilterFactory;
import app.filter2.FileBytesLoader;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.promo.ui.tab.model.PromoItem;
import editor.sticker.layer.BrushStroke;
import editor.sticker.layer.ChangeListener;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.BrushLayer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.StickerHolder;
import app.common.util.editor.layer.item.Layer;
import app.blend.ui.dialog.BlendParams;
import app.camera.filter.panel.ShapeParams;
import app.imaging.bitmap.BitmapUtil;
import app.editor.filter.adjust.model.BlurType;
import app.editor.filter.adjust.model.Bounds;
import app.editor.filter.adjust.model.FitMode;
import app.editor.filter.adjust.model.EffectRenderParams;
import app.editor.filter.adjust.model.ShapeType;
import app.photo.edit.adjust.ImageEditState;
import app.photo.edit.adjust.LayerAction;
import app.photo.edit.adjust.LayerConfig;
import app.photo.edit.adjust.LayerType;
import app.render.gles.filter.render.FilterRenderer;
import app.render.gl.geometry.gles.Quad;
import app.editor.gl.view.LayerGLSurfaceView;
import app.gl.scene.SceneFilterGroup;

public class LayerController {

    /**
     * Background image last given to setBackgroundBitmap. applyShapeParams divides its width by
     * the display rect's width to scale shape coordinates; while it is null that ratio stays 1.
     */
    public Bitmap currentBitmap;

    // 预分配缓冲，避免每次都创建临时数组
    public final float[] matrixPoints = new float[8];
    /**
     * Receives the eight mapped corner coordinates from mapBitmapPoints. mapQuad reads them at
     * once, because the next mapping call overwrites them.
     */
    public final float[] mappedPoints = new float[8];

    /**
     * Decoded filter textures keyed by the filter's online path. WeakHashMap holds its keys
     * weakly, so an entry can vanish once the path string is no longer referenced elsewhere; a
     * miss simply decodes the file again.
     */
    public final WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();

    // 暂停期间不向渲染层提交图层数据
    public boolean paused = false;

    /**
     * Receives every render operation, and its width and height are what buildQuad uses to turn
     * view coordinates into the renderer's rectangle.
     */
    public final LayerGLView layerView;
    public final StickerView stickerView;

    /**
     * Wires the two views to each other before adding the listener: the sticker view gets this
     * controller as its data helper, and the GL view gets the sticker view as its operation view.
     * No operation is submitted here.
     */
    public LayerController(LayerGLView layerView, StickerView stickerView) {
        this.layerView = layerView;
        this.stickerView = stickerView;
        stickerView.setGLDataHelper(this);
        layerView.setLayerOperationView(stickerView);

        stickerView.setOnLayerListener(new ChangeListener() {
            @Override
            public void onLayerChanged(Layer layer, int index) {
                // An index of -1 means the layer is not in the sticker list, so no visibility call
                // is made. For listed layers the flag passed is true only for BitmapSticker
                // layers.
                if (index != -1) {
                    layerView.setLayerVisibility(index, layer instanceof BitmapSticker);
                }
            }

            @Override
            public void onSelectionCleared() {
                // With the selection gone, index -1 is sent together with visibility true.
                layerView.setLayerVisibility(-1, true);
            }

            @Override
            public void onLayerStateChanged(Layer layer, int index) {
                if (index != -1) {
                    PromoItem info = layer.getItem();
                    // A layer without a PromoItem has no visible flag to forward, so the report is
                    // dropped.
                    if (info == null) {
                        return;
                    }
                    layerView.setWatermarkVisibility(info.visible, index);
                }
            }

            @Override
            public void onLayerMatrixChanged(Layer layer, Matrix matrix) {
                // Each branch needs a bitmap to size the quad from the new matrix; if that bitmap
                // is null the callback ends without touching the renderer.
                if (layer instanceof CutoutSticker) {
                    Bitmap bmp = layer.getBitmap();
                    if (bmp == null) {
                        return;
                    }
                    Quad quad = LayerController.this.buildQuad(matrix, bmp);
                    int index = LayerController.indexOf(LayerController.this, layer);
                    if (index >= 0 && layerView != null) {
                        // Cutout layers go through the inverse crop, addressed by both layer id
                        // and list position, with the raw matrix passed alongside the quad.
                        layerView.cropLayerInverse(layer.getId(), quad, index, matrix);
                    }
                } else if (layer instanceof BitmapSticker) {
                    // BitmapSticker geometry is taken from its mask bitmap rather than from
                    // getBitmap.
                    Bitmap bmp = ((BitmapSticker) layer).getMaskBitmap();
                    if (bmp == null) {
                        return;
                    }
                    Quad quad = LayerController.this.buildQuad(matrix, bmp);
                    // The background mask is compared by identity; it is updated by id alone
                    // instead of by list position.
                    if (layer == stickerView.getBackgroundLayerMask()) {
                        layerView.updateLayerMatrix(layer.getId(), quad, matrix);
                    } else {
                        int index = LayerController.indexOf(LayerController.this, layer);
                        if (index >= 0 && layerView != null) {
                            layerView.cropLayer(layer.getId(), quad, index, matrix);
                        }
                    }
                } else if (layer instanceof StickerHolder) {
                    // StickerHolder layers are sent as watermark geometry, addressed by id with no
                    // list position.
                    Bitmap bmp = layer.getBitmap();
                    if (bmp == null) {
                        return;
                    }
                    Quad quad = LayerController.this.buildQuad(matrix, bmp);
                    if (layerView != null) {
                        layerView.updateWatermarkMatrix(layer.getId(), quad, matrix);
                    }
                }
            }

            // The canvas sends layers to the renderer itself (refreshLayer/updateLayerEdit), so
            // these two reports need nothing more here.
            @Override
            public void onChangeFinished() {
            }

            @Override
            public void onLayerAdded(Layer item, int index) {
            }
        });
    }

    /**
     * Static wrapper used from the anonymous listener; it only delegates to findLayerIndex, so a
     * result of -1 means the layer is not in the sticker view's list.
     */
    public static int indexOf(LayerController controller, Layer layer) {
        return controller.findLayerIndex(layer);
    }

    /**
     * Applies an adjustment according to the sticker view's select mode: 0 covers every layer plus
     * the background, 1 covers only the handled layer, 2 covers only the background, and any other
     * mode does nothing. A null adjust returns at once.
     */
    public void applyAdjust(AdjustItem adjust) {
        if (adjust == null) {
            return;
        }
        int selectMode = stickerView.getSelectMode();
        if (selectMode == 0) {
            int count = stickerView.getLayersList().size();
            List<Layer> layersList = stickerView.getLayersList();
            for (int i = 0; i < count; i++) {
                Layer layer = layersList.get(i);
                // Each layer item stores its own adjust.copy() result rather than the shared
                // argument; the renderer call receives the argument itself.
                layer.getItem().adjustItem = adjust.copy();
                layerView.applyFilterRenderer(adjust, i, null);
                // A cutout layer carries a separate mask sticker rendered at the same list
                // position, so it is stored and rendered with the same adjustment, passed as the
                // mask argument.
                if (layer instanceof CutoutSticker) {
                    BitmapSticker brushSticker = ((CutoutSticker) layer).getMask();
                    if (brushSticker != null) {
                        brushSticker.getItem().adjustItem = adjust.copy();
                        layerView.applyFilterRenderer(adjust, i, brushSticker);
                    }
                }
            }
            // When the background is transparent, neither the background nor the background mask
            // is filtered.
            if (!stickerView.getTransparentBackground()) {
                layerView.applyBackgroundFilter(adjust, null);
                Layer backgroundLayerMask = stickerView.getBackgroundLayerMask();
                if (backgroundLayerMask != null) {
                    backgroundLayerMask.getItem().adjustItem = adjust.copy();
                    layerView.applyBackgroundFilter(adjust, (BitmapSticker) backgroundLayerMask);
                }
            }
        } else if (selectMode == 1) {
            // The position comes from the handled group layer, while the mask argument comes from
            // the handled layer itself; the mask stays null unless that layer is a BitmapSticker.
            int layerIndex = findLayerIndex(stickerView.getHandingGroupLayer());
            Layer handingLayer = stickerView.getHandingLayer();
            BitmapSticker mask = null;
            if (handingLayer instanceof BitmapSticker) {
                mask = (BitmapSticker) handingLayer;
            }
            // The background mask is not addressed by position, so it goes to the background
            // filter with itself as the mask.
            if (handingLayer == stickerView.getBackgroundLayerMask()) {
                layerView.applyBackgroundFilter(adjust, (BitmapSticker) handingLayer);
            } else {
                layerView.applyFilterRenderer(adjust, layerIndex, mask);
            }
        } else if (selectMode == 2) {
            layerView.applyBackgroundFilter(adjust, null);
        }
    }

    /**
     * Builds the background edit from the item and bitmap and submits it; a null item submits
     * nothing.
     */
    public void submitBitmapEdit(PromoItem info, Bitmap bitmap, boolean disabled) {
        if (info != null) {
            LayerConfig layerEdit = buildBitmapEdit(info, bitmap, disabled);
            layerView.submitOperation(layerEdit);
        }
    }

    /**
     * fitType 1 selects Shear and any other value selects Cover, so 0 and 2 both give Cover.
     */
    public void updateMaskFitMode(BitmapSticker mask, int fitType) {
        FitMode fitMode;
        if (fitType == 1) {
            fitMode = FitMode.Shear;
        } else {
            fitMode = FitMode.Cover;
        }
        // When the background mask is handled, -1 marks the background. Here the index is -1,
        // as in updateBackgroundMaskFitMode below.
        if (stickerView.getHandingLayer() == stickerView.getBackgroundLayerMask()) {
            layerView.setLayerMask(-1, mask, fitMode);
        } else {
            int layerIndex = findLayerIndex(stickerView.getHandingGroupLayer());
            layerView.setLayerMask(layerIndex, mask, fitMode);
        }
    }

    /**
     * Returns null for a null filter, for the cache's original filter, or for an empty online
     * path. Otherwise a cache hit is returned without decoding; on a miss the file is decoded with
     * BitmapFactory, which yields null for a file it cannot read, and the result is stored under
     * the path.
     */
    public final Bitmap loadFilterBitmap(FilterInfo filter) {
        Bitmap bitmap = null;
        if (filter != null && filter != FilterCache.INSTANCE.getOriginalFilter()
                && !TextUtils.isEmpty(filter.onLineFilterPath)) {
            bitmap = bitmapCache.get(filter.onLineFilterPath);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(filter.onLineFilterPath);
            }
            bitmapCache.put(filter.onLineFilterPath, bitmap);
        }
        return bitmap;
    }

    /**
     * Same fitType rule as updateMaskFitMode, but always aimed at the background with -1.
     */
    public void updateBackgroundMaskFitMode(BitmapSticker mask, int fitType) {
        FitMode fitMode = fitType == 1 ? FitMode.Shear : FitMode.Cover;
        layerView.setLayerMask(-1, mask, fitMode);
    }

    /**
     * Builds a full edit with isEditing true, so picture and blend are enabled.
     */
    public final LayerConfig createEdit(Layer layer, int index, LayerAction action) {
        return buildEdit(layer, index, action, true);
    }

    public void clearAll() {
        layerView.clearAllLayers();
    }

    /**
     * Renders the erased cutout bitmap and sends two operations in order: first the layer's erase
     * bitmap, then the magnifier overlay. Only CutoutSticker layers yield a bitmap; any other
     * layer, or a null render result, returns before anything is submitted. Synchronized, so
     * concurrent strokes do not interleave their buffer rendering and submissions.
     */
    public synchronized void applyEraser(Layer layer, BrushStroke path, List<BrushStroke> paths,
            Point touchPoint, Point magnifierPoint, int brushSize) {
        if (layer == null) {
            return;
        }
        Bitmap originalBitmap = null;
        if (layer instanceof CutoutSticker) {
            BrushLayer brushLayer = ((CutoutSticker) layer).getBaseLayer();
            // The base layer's buffers are allocated before the current stroke and stroke history
            // are rendered into them.
            brushLayer.allocateBuffers();
            originalBitmap = brushLayer.renderBuffer(path, paths);
        }
        if (originalBitmap == null) {
            return;
        }
        if (path != null) {
            Log.i("", "updateLayerEraser touchPoint: " + touchPoint);
        }
        LayerConfig layerEdit = new LayerConfig();
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        // The cutout's position in the sticker list; -1 if it has been removed.
        int index = findLayerIndex(layer);
        layerEdit.setAction(LayerAction.Modify);
        layerEdit.setIndex(index);
        layerEdit.setLayerType(layerData);
        EffectRenderParams params = layerData.getMask().getOrigin();
        // Erase flags go on the "before" state because the bitmap is written to the origin
        // parameters.
        markBrushChanged(layerEdit.getImageEditHolder().getBefore());
        setBrushBitmap(params, originalBitmap);
        layerView.submitOperation(layerEdit);

        // 放大镜图层
        LayerConfig edit = new LayerConfig();
        app.gpu.editor.render.layer.Layer info = new app.gpu.editor.render.layer.Layer();
        // The magnifier edit carries no list position; the Magnifier type alone identifies its
        // target.
        edit.setNetwork(LayerType.Magnifier);
        edit.setAction(LayerAction.Modify);
        edit.setLayerType(info);
        ImageEditState flags = edit.getImageEditHolder().getBefore();
        EffectRenderParams magnifierParams = info.getMask().getOrigin();
        // With a null touch point, as sent by applyEraserStroke, applyBrushPoints turns both
        // magnifier rectangles off while erase stays enabled.
        markBrushPointsChanged(flags);
        applyBrushPoints(magnifierParams, touchPoint, magnifierPoint, brushSize);
        layerView.submitOperation(edit);
    }

    /**
     * Builds a Modify edit aimed at the background that carries the bitmap, its picture state, and
     * the item's adjustment, shape and filter. Each group's flags are marked before its parameters
     * are filled, so the renderer reads all three groups from this one edit.
     */
    public final LayerConfig buildBitmapEdit(PromoItem info, Bitmap bitmap, boolean disabled) {
        LayerConfig edit = new LayerConfig();
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        edit.setAction(LayerAction.Modify);
        edit.setNetwork(LayerType.Background);
        edit.setLayerType(layerData);

        EffectRenderParams params = layerData.getMask().getOrigin();
        ImageEditState flags = edit.getImageEditHolder().getBefore();

        if (disabled) {
            params.getPicture().setEnabled(false);
        } else {
            params.getPicture().setEnabled(true);
        }
        params.getPicture().setBitmap(bitmap);

        flags.getPicture().setFlagOne(true);
        flags.getPicture().setFlag(true);

        markAdjustChanged(flags);
        applyAdjustParams(params, info.adjustItem);
        markShapeChanged(flags);
        applyShapeParams(params, info.shape);
        markFilterChanged(flags);
        // The source bitmap is passed so that a non-LUT filter can render a filtered copy of it.
        applyFilterParams(params, info.filterItem, bitmap);
        return edit;
    }

    /**
     * A null filter clears the background overlay with intensity 1. Filter type 1 sends its LUT
     * bytes to position -1 and does nothing when the bytes are missing; type 0 sends a decoded
     * texture with the filter's name as an overlay; any other type is ignored.
     */
    public void applyFilter(FilterInfo filter, float intensity) {
        if (filter == null) {
            layerView.addBackgroundOverlay(null, 1.0f, null);
        } else {
            int sourceType = filter.type;
            if (sourceType == 1) {
                byte[] bytes = filter.textureBytes;
                if (bytes == null) {
                    return;
                }
                layerView.setLut(-1, intensity, bytes);
            } else if (sourceType == 0) {
                Bitmap bitmap = loadFilterBitmap(filter);
                layerView.addBackgroundOverlay(bitmap, intensity, filter.name);
            }
        }
    }

    public void requestRender() {
        LayerGLSurfaceView renderView = layerView;
        if (renderView != null) {
            renderView.requestRender();
        }
    }

    /**
     * Returns null when the bitmap is null. Corners arrive in (0,0), (w,0), (0,h), (w,h) order and
     * are assigned to left-top, right-top, left-bottom, right-bottom. With an identity matrix and
     * a 200x100 bitmap that gives (0,0), (200,0), (0,100), (200,100); a scale of 2 doubles every
     * coordinate. The values are in view space until buildQuad normalises them.
     */
    public final Quad mapQuad(Matrix matrix, Bitmap bitmap) {
        Quad quad = new Quad();
        if (bitmap == null) {
            return null;
        }

        mapBitmapPoints(matrix, bitmap, mappedPoints);
        float x1 = mappedPoints[0], y1 = mappedPoints[1];
        float x2 = mappedPoints[2], y2 = mappedPoints[3];
        float x3 = mappedPoints[4], y3 = mappedPoints[5];
        float x4 = mappedPoints[6], y4 = mappedPoints[7];

        quad.getLeftTop().setX(x1);
        quad.getLeftTop().setY(y1);
        quad.getRightTop().setX(x2);
        quad.getRightTop().setY(y2);
        quad.getLeftBottom().setX(x3);
        quad.getLeftBottom().setY(y3);
        quad.getRightBottom().setX(x4);
        quad.getRightBottom().setY(y4);
        return quad;
    }

    /**
     * Reordering is passed straight to the GL view; the sticker view's list is not touched here.
     */
    public void moveLayer(int fromIndex, int toIndex) {
        layerView.switchLayer(fromIndex, toIndex);
    }

    /**
     * Sends nothing while paused or when the layer has no bitmap. BitmapSticker layers are sent as
     * Modify and every other layer as Add.
     */
    public void updateLayer(Layer layer, int index, boolean isEditing) {
        if (layer != null && !paused) {
            if (layer.getBitmap() == null) {
                return;
            }
            LayerAction action = layer instanceof BitmapSticker ? LayerAction.Modify : LayerAction.Add;
            LayerConfig edit = buildEdit(layer, index, action, isEditing);
            layerView.submitOperation(edit);
        }
    }

    /**
     * Builds a full render description of one layer: id, target, geometry, picture, visibility,
     * blend, adjustment, filter, shape, and a cleared brush. Index -1 on a BitmapSticker targets
     * the background; in every other case the index, even -1, is set as the position.
     */
    public final LayerConfig buildEdit(Layer layer, int index, LayerAction action, boolean isEditing) {
        boolean isBitmapSticker = layer instanceof BitmapSticker;
        LayerConfig edit = new LayerConfig();
        edit.setAction(action);
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        layerData.setIndex(layer.getId());

        if (index == -1 && isBitmapSticker) {
            edit.setNetwork(LayerType.Background);
        } else {
            edit.setIndex(index);
        }
        edit.setLayerType(layerData);

        Matrix matrix = layer.getMatrix();

        EffectRenderParams params;
        ImageEditState flags;
        if (isBitmapSticker) {
            BitmapSticker bitmapLayer = (BitmapSticker) layer;
            int fitType = bitmapLayer.getMode();
            // Mask layers write the mask parameters and record their fit mode with the same
            // 1-is-Shear rule.
            params = layerData.getMask().getMask();
            params.setMaskType(fitType == 1 ? FitMode.Shear : FitMode.Cover);
            flags = edit.getImageEditHolder().getAfter();
            // Mask edits always mark the "after" state visible; their picture and quad come from
            // the mask bitmap.
            flags.setVisible(true);
            params.getPicture().setBitmap(bitmapLayer.getMaskBitmap());
            Quad quad = buildQuad(matrix, bitmapLayer.getMaskBitmap());
            if (quad != null) {
                params.getPicture().setRect(quad);
            }
        } else {
            params = layerData.getMask().getOrigin();
            flags = edit.getImageEditHolder().getBefore();
            params.getPicture().setBitmap(layer.getBitmap());
            Quad quad = buildQuad(matrix, layer.getBitmap());
            if (quad != null) {
                params.getPicture().setRect(quad);
            }
        }

        // isEditing drives both the picture and, further down, the blend enabled state.
        params.getPicture().setEnabled(isEditing);

        flags.getBlend().setFlag(true);
        flags.getBlend().setFlagTwo(true);
        flags.getBlend().setFlagOne(true);
        flags.getPicture().setFlag(true);
        flags.getPicture().setFlagOne(true);
        flags.getPicture().setFlagTwo(true);

        PromoItem info = layer.getItem();
        // Only origin pictures carry the item's visible flag, with one extra flag marked for it.
        if (!isBitmapSticker) {
            flags.getPicture().setFlagThree(true);
            params.getPicture().setVisible(info.visible);
        }

        // Opacity is a percentage mapped to 0..1, so 75 becomes 0.75. Without blend parameters
        // only the enabled state is set.
        if (info.blendParams != null) {
            params.getBlend().setBlendMode(info.blendParams.getBlendType());
            params.getBlend().setStrength(info.blendParams.opacity / 100.0f);
            params.getBlend().setEnabled(isEditing);
        } else {
            params.getBlend().setEnabled(isEditing);
        }

        markAdjustChanged(flags);
        applyAdjustParams(params, info.adjustItem);
        markFilterChanged(flags);
        applyFilterParams(params, info.filterItem, layer.getBitmap());
        markShapeChanged(flags);
        applyShapeParams(params, info.shape);
        // The brush is reset on every full build: a null bitmap disables erase.
        markBrushChanged(flags);
        setBrushBitmap(params, null);

        return edit;
    }

    /**
     * Sends a per-layer filter. BitmapSticker masks refresh their bitmap before the overlay is
     * applied. A null filter clears the overlay with intensity 1; type 0 sends a decoded texture
     * overlay, type 1 sends LUT bytes when present, and any other type does nothing.
     */
    public void setLayerFilter(Layer layer, FilterInfo filter, float intensity) {
        int index = findLayerIndex(layer);
        boolean isBitmapSticker = layer instanceof BitmapSticker;
        if (isBitmapSticker) {
            ((BitmapSticker) layer).refreshMask();
        }
        if (filter == null) {
            layerView.addBitmapOverlay(index, isBitmapSticker, null, 1.0f, null);
            return;
        }
        switch (filter.type) {
            case 0:
                Bitmap bitmap = loadFilterBitmap(filter);
                layerView.addBitmapOverlay(index, isBitmapSticker, bitmap, intensity, filter.name);
                break;
            case 1:
                byte[] bytes = filter.textureBytes;
                if (bytes != null) {
                    layerView.setLut(index, intensity, bytes);
                }
                break;
        }
    }

    public void setBackgroundAdjust(AdjustItem adjust) {
        if (adjust == null) {
            // A null adjust is sent as a new AdjustItem() rather than as null.
            layerView.applyBackgroundFilter(new AdjustItem(), null);
        } else {
            layerView.applyBackgroundFilter(adjust, null);
        }
    }

    /**
     * Pausing only sets the flag. Resuming clears the flag first, so updateLayer in the first pass
     * is not blocked, then resends every layer.
     */
    public void setPaused(boolean value) {
        this.paused = value;
        if (!value) {
            List<Layer> layers = stickerView.getLayersList();
            for (int i = 0; i < layers.size(); i++) {
                Layer layer = layers.get(i);
                // First pass: Add or Modify edits built with isEditing false, for each layer and
                // then its cutout mask. Layers without a bitmap are skipped here.
                updateLayer(layer, i, false);
                if (layer instanceof CutoutSticker) {
                    BitmapSticker brushSticker = ((CutoutSticker) layer).getMask();
                    if (brushSticker != null) {
                        updateLayer(brushSticker, i, false);
                    }
                }
            }
            for (int i = 0; i < layers.size(); i++) {
                Layer layer = layers.get(i);
                // Second pass: Modify edits from createEdit with isEditing true, so the last state
                // sent for each layer has picture and blend enabled.
                updateLayerEdit(layer);
                if (layer instanceof CutoutSticker) {
                    BitmapSticker brushSticker = ((CutoutSticker) layer).getMask();
                    if (brushSticker != null) {
                        this.updateLayerEdit(brushSticker);
                    }
                }
            }
            // The redraw is posted on the sticker view and runs 500 ms later.
            this.stickerView.postDelayed(() -> {
                LayerGLSurfaceView renderView = layerView;
                if (renderView != null) {
                    renderView.requestRender();
                }
            }, 500L);
        }
    }

    /**
     * A null bitmap turns erase off and a non-null one turns it on; either way the bitmap is
     * stored.
     */
    public final void setBrushBitmap(EffectRenderParams params, Bitmap bitmap) {
        if (bitmap == null) {
            params.getErase().setEnabled(false);
        } else {
            params.getErase().setEnabled(true);
        }
        params.getErase().setBitmap(bitmap);
    }

    /**
     * Geometry-only edit: it sets the target and the quad from the current matrix, marks two
     * picture flags, and carries no bitmap, adjustment or blend. Targeting follows the buildEdit
     * rule, so -1 on a BitmapSticker means the background.
     */
    public final LayerConfig createSourceEdit(Layer layer, int index, LayerAction action) {
        boolean isBitmapSticker = layer instanceof BitmapSticker;
        LayerConfig edit = new LayerConfig();
        edit.setAction(action);
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        layerData.setIndex(layer.getId());
        if (index == -1 && isBitmapSticker) {
            edit.setNetwork(LayerType.Background);
        } else {
            edit.setIndex(index);
        }
        edit.setLayerType(layerData);

        Matrix matrix = layer.getMatrix();

        ImageEditState flags;
        if (isBitmapSticker) {
            EffectRenderParams params = layerData.getMask().getMask();
            flags = edit.getImageEditHolder().getAfter();
            Quad quad = buildQuad(matrix, ((BitmapSticker) layer).getMaskBitmap());
            if (quad != null) {
                params.getPicture().setRect(quad);
            }
        } else {
            EffectRenderParams params = layerData.getMask().getOrigin();
            flags = edit.getImageEditHolder().getBefore();
            Quad quad = buildQuad(matrix, layer.getBitmap());
            if (quad != null) {
                params.getPicture().setRect(quad);
            }
        }
        flags.getPicture().setFlag(true);
        flags.getPicture().setFlagTwo(true);
        return edit;
    }

    public void resetRender() {
        LayerGLSurfaceView renderView = layerView;
        if (renderView != null) {
            // Asks the GL view to process the operations it has queued.
            renderView.processOperations();
        }
    }

    /**
     * Modify edit aimed at the background that marks only the blur flags and fills only the shape
     * parameters.
     */
    public void applyBackgroundShape(ShapeParams shapeParams) {
        LayerConfig edit = new LayerConfig();
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        edit.setAction(LayerAction.Modify);
        edit.setNetwork(LayerType.Background);
        edit.setLayerType(layerData);
        EffectRenderParams params = layerData.getMask().getOrigin();
        markShapeChanged(edit.getImageEditHolder().getBefore());
        applyShapeParams(params, shapeParams);
        layerView.submitOperation(edit);
    }

    /**
     * A null bitmap is ignored. currentBitmap is assigned before the background edit is built,
     * because applyShapeParams inside buildBitmapEdit reads it to scale the shape. The renderer's
     * layers are cleared before the new background is submitted, and the sticker view is given the
     * image last.
     */
    public void setBackgroundBitmap(Bitmap bitmap, PromoItem info, boolean disabled) {
        if (bitmap == null) {
            return;
        }
        currentBitmap = bitmap;
        layerView.clearAllLayers();
        submitBitmapEdit(info, bitmap, disabled);
        stickerView.setImageBitmap(bitmap);
    }

    public void applyCropLayer(Layer layer, ShapeParams shapeParams, boolean isBackground) {
        LayerConfig layerEdit = new LayerConfig();
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        // The shape is stored on the layer item as well, so later full builds by buildEdit reuse
        // it.
        layer.getItem().shape = shapeParams;
        layerEdit.setAction(LayerAction.Modify);

        // For the background the type is set to Background, and the list position is still set.
        if (isBackground) {
            layerEdit.setNetwork(LayerType.Background);
        }
        layerEdit.setIndex(findLayerIndex(layer));
        layerEdit.setLayerType(layerData);

        EffectRenderParams params = layerData.getMask().getOrigin();
        ImageEditState flags = layerEdit.getImageEditHolder().getBefore();

        // Mask stickers write the mask parameters and the "after" state instead of the origin
        // defaults chosen above.
        if (layer instanceof BitmapSticker) {
            params = layerData.getMask().getMask();
            flags = layerEdit.getImageEditHolder().getAfter();
        }
        markShapeChanged(flags);
        applyShapeParams(params, shapeParams);
        layerView.submitOperation(layerEdit);
    }

    /**
     * Fills the magnifier's erase rectangles. The touch rectangle is half the brush size square at
     * the touch point and the show rectangle is full size at the magnifier point; size 40 gives
     * 20x20 and 40x40, and size 41 gives 20 by integer division. Right and bottom of the show
     * rectangle are fixed values. A non-null touch point also needs a non-null magnifier point.
     */
    public final void applyBrushPoints(EffectRenderParams params, Point touchPoint, Point magnifierPoint, int size) {
        params.getErase().setEnabled(true);
        if (touchPoint != null) {
            params.getErase().getShowRect().setEnabled(true);
            params.getErase().getTouchRect().setEnabled(true);
            Bounds innerCircle = params.getErase().getTouchRect();
            int halfSize = size / 2;
            innerCircle.setWidth(halfSize);
            params.getErase().getTouchRect().setHeight(halfSize);
            params.getErase().getTouchRect().setLeft(touchPoint.x);
            params.getErase().getTouchRect().setTop(touchPoint.y);

            params.getErase().getShowRect().setRight(-1);
            params.getErase().getShowRect().setBottom(-3);
            params.getErase().getShowRect().setWidth(size);
            params.getErase().getShowRect().setHeight(size);
            params.getErase().getShowRect().setLeft(magnifierPoint.x);
            params.getErase().getShowRect().setTop(magnifierPoint.y);
        } else {
            params.getErase().getShowRect().setEnabled(false);
            params.getErase().getTouchRect().setEnabled(false);
        }
    }

    // 按 (0,0) (w,0) (0,h) (w,h) 顺序映射位图四角
    public void mapBitmapPoints(Matrix matrix, Bitmap bitmap, @NonNull float[] dst) {
        // Writes the corners into the shared matrixPoints array; Matrix.mapPoints then maps the
        // four source pairs into dst, so both arrays must hold eight floats.
        float[] src = matrixPoints;
        src[0] = 0.0f;
        src[1] = 0.0f;
        src[2] = bitmap.getWidth();
        src[3] = 0.0f;
        src[4] = 0.0f;
        src[5] = bitmap.getHeight();
        matrixPoints[6] = bitmap.getWidth();
        matrixPoints[7] = bitmap.getHeight();
        matrix.mapPoints(dst, matrixPoints);
    }

    /**
     * Marks the two erase flags that setBrushBitmap's output needs.
     */
    public final void markBrushChanged(ImageEditState flags) {
        flags.getErase().setFlag(true);
        flags.getErase().setSecondFlag(true);
    }

    /**
     * Full Modify edit with isEditing true at the layer's current list position.
     */
    public void updateLayerEdit(Layer layer) {
        LayerConfig edit = createEdit(layer, findLayerIndex(layer), LayerAction.Modify);
        layerView.submitOperation(edit);
    }

    /**
     * Minimal edit that sets only the picture's enabled state, which is off when the layer is
     * hidden, and marks a single picture flag. Targeting follows the same -1 background rule as
     * buildEdit.
     */
    public final LayerConfig createVisibilityEdit(Layer layer, int index) {
        boolean isBitmapSticker = layer instanceof BitmapSticker;
        LayerConfig edit = new LayerConfig();
        edit.setAction(LayerAction.Modify);
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        layerData.setIndex(layer.getId());
        if (index == -1 && isBitmapSticker) {
            edit.setNetwork(LayerType.Background);
        } else {
            edit.setIndex(index);
        }
        edit.setLayerType(layerData);

        EffectRenderParams params;
        ImageEditState flags;
        if (isBitmapSticker) {
            params = layerData.getMask().getMask();
            flags = edit.getImageEditHolder().getAfter();
        } else {
            params = layerData.getMask().getOrigin();
            flags = edit.getImageEditHolder().getBefore();
        }
        if (layer.hidden) {
            params.getPicture().setEnabled(false);
        } else {
            params.getPicture().setEnabled(true);
        }
        flags.getPicture().setFlag(true);
        return edit;
    }

    /**
     * Position in the sticker view's list; callers treat -1 as not found.
     */
    public final int findLayerIndex(Layer layer) {
        return stickerView.indexOfLayer(layer);
    }

    /**
     * Converts shape parameters from bitmap coordinates to view coordinates. A null shape disables
     * blur and returns. The ratio is bitmap width over display width, and coordinates are divided
     * by it and shifted by the rect's top-left. Bitmap 2000 wide, rect 500 wide at (20,40): ratio
     * 4, centerX 1000 becomes 270, centerY 800 becomes 240, radius 400 becomes 100.
     */
    public final void applyShapeParams(EffectRenderParams params, ShapeParams shapeParams) {
        boolean enabled = false;
        if (shapeParams == null) {
            params.getBlur().setEnabled(false);
            return;
        }

        RectF rect = stickerView.getDisplayRect();
        Bitmap bitmap = currentBitmap;
        float ratio = 1.0f;
        if (bitmap != null && rect != null) {
            ratio = bitmap.getWidth() * 1.0f / rect.width();
        }
        // With a rect but no bitmap, the ratio stays 1 but the offsets still apply; with no rect
        // both offsets are 0.
        int offsetX = rect != null ? (int) rect.left : 0;
        int offsetY = rect != null ? (int) rect.top : 0;

        // Size is a percentage, so 50 gives an intensity of 0.5.
        float strength = shapeParams.size / 100f;
        int radius = (int) (shapeParams.radius / ratio);
        int centerX = (int) (shapeParams.centerX / ratio) + offsetX;
        int centerY = (int) (shapeParams.centerY / ratio) + offsetY;
        float rotation = shapeParams.angle;
        ShapeType shapeType = ShapeType.None;
        BlurType blurType = BlurType.None;
        float motion = 0;
        // Types 101 and 102 pair a shape with Gaussian blur, type 0 leaves blur off, and types 1
        // to 6 choose a blur with no shape. An unknown type enables blur with both kinds left at
        // None.
        switch (shapeParams.type) {
            case 101:
                shapeType = ShapeType.Circle;
                blurType = BlurType.Gaussian;
                enabled = true;
                break;
            case 102:
                shapeType = ShapeType.TwoLines;
                blurType = BlurType.Gaussian;
                enabled = true;
                break;
            case 0x0000:
                shapeType = ShapeType.None;
                blurType = BlurType.None;
                break;
            case 0x0001:
                shapeType = ShapeType.None;
                blurType = BlurType.Gaussian;
                enabled = true;
                break;
            case 0x0002:
                shapeType = ShapeType.None;
                blurType = BlurType.Motion;
                // Motion amount is blurAngle times 1.8, so 50 gives 90; it is truncated to int
                // when stored as samples.
                motion = shapeParams.blurAngle * 1.8f;
                enabled = true;
                break;
            case 0x0003:
                shapeType = ShapeType.None;
                blurType = BlurType.RadialSpin;
                enabled = true;
                break;
            case 0x0004:
                shapeType = ShapeType.None;
                blurType = BlurType.RadialZoom;
                enabled = true;
                break;
            case 0x0005:
                shapeType = ShapeType.None;
                blurType = BlurType.Pixelation;
                enabled = true;
                break;
            case 0x0006:
                shapeType = ShapeType.None;
                blurType = BlurType.Boken;
                enabled = true;
                break;
            default:
                enabled = true;
                break;
        }
        params.getBlur().setEnabled(enabled);
        params.getBlur().setIntensity(strength);
        params.getBlur().setBlurType(blurType);
        params.getBlur().setSamples((int) motion);
        params.getBlur().setShapeType(shapeType);
        // Fields are paired as the code writes them: centerX goes to X, centerY to segments,
        // radius to Y, and motion to samples.
        params.getBlur().setX(centerX);
        params.getBlur().setSegments(centerY);
        params.getBlur().setAngle(rotation);
        params.getBlur().setY(radius);
    }

    /**
     * Sends only the visibility state of the layer at its current list position.
     */
    public void updateLayerVisibility(Layer layer) {
        LayerConfig edit = createVisibilityEdit(layer, findLayerIndex(layer));
        layerView.submitOperation(edit);
    }

    public void setLayerMask(Layer layer, BitmapSticker mask) {
        Bitmap texture = mask.getMaskBitmap();
        // Without a mask bitmap there is no geometry to send, so nothing is set.
        if (texture == null) {
            return;
        }
        Quad quad = buildQuad(mask.getMatrix(), texture);
        int layerIndex = findLayerIndex(layer);
        FitMode fitMode = mask.getMode() == 1 ? FitMode.Shear : FitMode.Cover;
        // The layer's list position, the mask texture, its normalised quad and its fit mode (1 is
        // Shear, otherwise Cover) are sent in one call.
        layerView.setBitmapLayer(layerIndex, texture, quad, fitMode);
    }

    public void applyBackgroundMaskAdjust(AdjustItem adjust) {
        if (adjust == null) {
            return;
        }
        Layer backgroundLayerMask = stickerView.getBackgroundLayerMask();
        // Nothing happens when no background mask exists or the adjust is null.
        if (backgroundLayerMask != null) {
            layerView.applyBackgroundFilter(adjust, (BitmapSticker) backgroundLayerMask);
        }
    }

    public void clearWatermark() {
        layerView.clearWatermark();
    }

    public void applyHandingLayerBlend(BlendParams blendParams) {
        int index = findLayerIndex(stickerView.getHandingLayer());
        boolean isBitmapLayer = stickerView.getHandingLayer() instanceof BitmapSticker;
        // Both the position and the BitmapSticker check come from the handled layer; opacity
        // percent maps to 0..1.
        layerView.setBlendMode(index, blendParams.getBlendType(), blendParams.opacity / 100F, isBitmapLayer);
    }

    public void applyLayerBlend(Layer layer, BlendParams blendParams, int index) {
        boolean isBitmapLayer = layer instanceof BitmapSticker;
        // Here the caller supplies the position; it is not looked up from the layer.
        layerView.setBlendMode(index, blendParams.getBlendType(), blendParams.opacity / 100F, isBitmapLayer);
    }

    public void refreshLayerSource(Layer layer) {
        // Sends only the new geometry, which is enough after a move or resize.
        LayerConfig edit = createSourceEdit(layer, findLayerIndex(layer), LayerAction.Modify);
        layerView.submitOperation(edit);
    }

    public void setBackgroundCropShape(boolean enabled, ShapeParams cropShape) {
        // When disabled, a default ShapeParams is sent rather than null, so applyShapeParams goes
        // through the type switch instead of its null branch.
        applyBackgroundShape(enabled ? cropShape : new ShapeParams());
    }

    /**
     * Returns null for an invalid bitmap. A renderer is created for each call and released after
     * processing, so the filtered bitmap is its only output.
     */
    public final Bitmap applyFilterToBitmap(Bitmap bitmap, SceneFilterGroup filter) {
        if (BitmapUtil.isInvalid(bitmap)) {
            return null;
        }
        FilterRenderer renderer = new FilterRenderer();
        renderer.setSource(bitmap);
        Bitmap filtered = renderer.process(filter);
        renderer.release();
        return filtered;
    }

    /**
     * Maps the bitmap corners through the matrix, then has the quad turn itself into a rectangle
     * relative to the GL view's width and height. Returns null when the bitmap is null.
     */
    public Quad buildQuad(Matrix matrix, Bitmap bitmap) {
        Quad quad = mapQuad(matrix, bitmap);
        if (quad == null) {
            return null;
        }
        return quad.getRect(layerView.getWidth(), layerView.getHeight());
    }

    public void applyEraserStroke(Layer layer, BrushStroke path, List<BrushStroke> paths) {
        // Null points and size 0 send the stroke without any magnifier rectangles.
        applyEraser(layer, path, paths, null, null, 0);
    }

    public void refreshLayer(Layer layer, int index) {
        // Same as updateLayer with isEditing true; paused and missing-bitmap checks still apply.
        updateLayer(layer, index, true);
    }

    /**
     * Marks the erase flag and the state flags of both rectangles written by applyBrushPoints.
     */
    public final void markBrushPointsChanged(ImageEditState flags) {
        flags.getErase().setFlag(true);
        flags.getErase().getShowRect().setEnabled(true);
        flags.getErase().getShowRect().setLocked(true);
        flags.getErase().getShowRect().setSelected(true);
        flags.getErase().getShowRect().setHidden(true);
        flags.getErase().getTouchRect().setEnabled(true);
        flags.getErase().getTouchRect().setSelected(true);
        flags.getErase().getTouchRect().setHidden(true);
    }

    public void addFilterItem(int index, boolean isRotation, FilterItem filter) {
        layerView.setLayerBitmap(index, isRotation, filter);
    }

    /**
     * Marks every adjust entry that applyAdjustParams may enable or disable.
     */
    public final void markAdjustChanged(ImageEditState flags) {
        flags.getAdjust().getBrightness().setFlag(true);
        flags.getAdjust().getBrightness().setSecondFlag(true);
        flags.getAdjust().getContrast().setFlag(true);
        flags.getAdjust().getContrast().setSecondFlag(true);
        flags.getAdjust().getSaturation().setFlag(true);
        flags.getAdjust().getSaturation().setSecondFlag(true);
        flags.getAdjust().getTemperature().setFlag(true);
        flags.getAdjust().getTemperature().setFlagOne(true);
        flags.getAdjust().getTemperature().setFlagTwo(true);
        flags.getAdjust().getHue().setFlag(true);
        flags.getAdjust().getHue().setSecondFlag(true);
        flags.getAdjust().getSharpness().setFlag(true);
        flags.getAdjust().getSharpness().setSecondFlag(true);
        flags.getAdjust().getShadows().setFlag(true);
        flags.getAdjust().getShadows().setSecondFlag(true);
        flags.getAdjust().getHighlights().setFlag(true);
        flags.getAdjust().getHighlights().setSecondFlag(true);
    }

    /**
     * Marks the 2D LUT, 3D LUT and cartoon groups that applyFilterParams writes.
     */
    public final void markFilterChanged(ImageEditState flags) {
        flags.getLut().setGradeFlag(true);
        flags.getLut().setFlagOne(true);
        flags.getLut().setFlagTwo(true);
        flags.getLut().setFlag(true);
        flags.getLut3d().setFlag(true);
        flags.getLut3d().setFlagTwo(true);
        flags.getLut3d().setFlagOne(true);
        flags.getCartoon().setFlag(true);
        flags.getCartoon().setSecondFlag(true);
    }

    /**
     * Each value disables its entry at its neutral point, checked by exact float equality: 1.0 for
     * most values and 0 for highlights and shadows. Entries are paired as written: exposure sets
     * Temperature's start and end, hue sets Sharpness, and temperature sets Hue. Brightness 1.4
     * gives 0.2, highlights 0.6 gives 0.3, shadows 0.6 gives 0.7. A null adjust disables all eight
     * entries.
     */
    public final void applyAdjustParams(EffectRenderParams params, AdjustItem adjust) {
        if (adjust != null) {
            if (adjust.brightness == 1.0f) {
                params.getAdjust().getBrightness().setEnabled(false);
            } else {
                params.getAdjust().getBrightness().setEnabled(true);
                params.getAdjust().getBrightness().setAmount((adjust.brightness - 1.0f) * 0.5f);
            }
            if (adjust.contrast == 1.0f) {
                params.getAdjust().getContrast().setEnabled(false);
            } else {
                params.getAdjust().getContrast().setEnabled(true);
                params.getAdjust().getContrast().setAmount(adjust.contrast);
            }
            if (adjust.saturation == 1.0f) {
                params.getAdjust().getSaturation().setEnabled(false);
            } else {
                params.getAdjust().getSaturation().setEnabled(true);
                params.getAdjust().getSaturation().setAmount(adjust.saturation);
            }
            if (adjust.exposure == 1.0f) {
                params.getAdjust().getTemperature().setEnabled(false);
            } else {
                params.getAdjust().getTemperature().setEnabled(true);
                params.getAdjust().getTemperature().setStart(adjust.exposure - 1.0f);
                params.getAdjust().getTemperature().setEnd(adjust.exposure - 1.0f);
            }
            if (adjust.hue == 1.0f) {
                params.getAdjust().getSharpness().setEnabled(false);
            } else {
                params.getAdjust().getSharpness().setEnabled(true);
                params.getAdjust().getSharpness().setAmount(adjust.hue - 1.0f);
            }
            if (adjust.temperature == 1.0f) {
                params.getAdjust().getHue().setEnabled(false);
            } else {
                params.getAdjust().getHue().setEnabled(true);
                params.getAdjust().getHue().setAmount(adjust.temperature - 1.0f);
            }
            if (adjust.highlights == 0.0f) {
                params.getAdjust().getHighlights().setEnabled(false);
            } else {
                params.getAdjust().getHighlights().setEnabled(true);
                params.getAdjust().getHighlights().setAmount(adjust.highlights * 0.5f);
            }
            if (adjust.shadows == 0.0f) {
                params.getAdjust().getShadows().setEnabled(false);
            } else {
                params.getAdjust().getShadows().setEnabled(true);
                params.getAdjust().getShadows().setAmount(1.0f - adjust.shadows * 0.5f);
            }
        } else {
            params.getAdjust().getBrightness().setEnabled(false);
            params.getAdjust().getContrast().setEnabled(false);
            params.getAdjust().getSaturation().setEnabled(false);
            params.getAdjust().getHighlights().setEnabled(false);
            params.getAdjust().getHue().setEnabled(false);
            params.getAdjust().getSharpness().setEnabled(false);
            params.getAdjust().getShadows().setEnabled(false);
            params.getAdjust().getTemperature().setEnabled(false);
        }
    }

    public void setWatermark(Layer layer) {
        // A null layer sends nothing; so does a layer whose bitmap is null, once that bitmap has
        // been read.
        if (layer == null) {
            return;
        }
        app.gpu.editor.render.layer.Layer layerData = new app.gpu.editor.render.layer.Layer();
        layerData.getMask().getOrigin().getPicture().setBitmap(layer.getBitmap());
        layerData.setIndex(layer.getId());
        Bitmap texture = layer.getBitmap();
        if (texture == null) {
            return;
        }
        Quad quad = buildQuad(layer.getMatrix(), texture);
        if (quad != null) {
            layerData.getMask().getOrigin().getPicture().setRect(quad);
        }
        layerView.setWatermarkLayer(layerData);
    }

    public void applyLayerAdjust(AdjustItem adjust, int index, BitmapSticker mask) {
        // Direct pass-through; the caller picks the position and optional mask.
        layerView.applyFilterRenderer(adjust, index, mask);
    }

    /**
     * Effect type 0 is a LUT looked up by id, first by getFilterById and then by findFilter; id
     * 200070 skips the lookup, which turns the 2D LUT off. A found filter of type 0 sets a 2D
     * texture, and type 1 sets 3D cube bytes. Any other effect type builds a filter from the
     * factory, renders it over the source bitmap and sends the result as the cartoon texture. Any
     * missing piece turns the group off, and a null effect turns off both LUT and cartoon.
     */
    public final void applyFilterParams(EffectRenderParams params, app.sticker.model.FilterItem effect, Bitmap bitmap) {
        if (effect != null) {
            if (effect.type == 0) {
                FilterInfo filterItem = null;
                int filterId = effect.id;
                // 200070 不在滤镜缓存中查找
                if (filterId != 200070) {
                    filterItem = FilterCache.INSTANCE.getFilterById(filterId);
                    if (filterItem == null) {
                        filterItem = FilterCache.INSTANCE.findFilter(effect.id);
                    }
                }
                if (filterItem != null) {
                    int sourceType = filterItem.type;
                    if (sourceType == 0) {
                        Bitmap texture = loadFilterBitmap(filterItem);
                        params.getLut().setBitmap(texture);
                        params.getLut().setRadius(effect.progress);
                        params.getLut().setEnabled(true);
                    } else if (sourceType == 1) {
                        if (filterItem.textureBytes == null) {
                            // Cube bytes are read from the filter's file on first use and stored
                            // back on the FilterInfo, so later calls reuse them.
                            filterItem.textureBytes = FileBytesLoader.load(new File(filterItem.onLineFilterPath)).data;
                        }
                        if (filterItem.textureBytes != null) {
                            params.getLut3d().setCube(filterItem.textureBytes);
                            params.getLut3d().setIntensity(effect.progress);
                            params.getLut3d().setEnabled(true);
                        } else {
                            params.getLut3d().setEnabled(false);
                        }
                    }
                } else {
                    params.getLut().setEnabled(false);
                }
                // The LUT path always turns the cartoon texture off.
                params.getCartoon().setEnabled(false);
            } else {
                params.getLut().setEnabled(false);
                FilterItem item = FilterFactory.createFilter(CameraApp.getGlobalContext(), effect.id);
                if (item != null) {
                    SceneFilterGroup filter = item.filter;
                    if (filter != null) {
                        if (bitmap != null) {
                            Bitmap filteredBitmap = applyFilterToBitmap(bitmap, filter);
                            if (filteredBitmap != null) {
                                params.getCartoon().setEnabled(true);
                                params.getCartoon().setBitmap(filteredBitmap);
                                // Return is used so the cartoon stays enabled; every other path
                                // through this branch ends with it disabled.
                                return;
                            }
                            params.getCartoon().setEnabled(false);
                            return;
                        }
                        params.getCartoon().setEnabled(false);
                        return;
                    }
                }
                params.getCartoon().setEnabled(false);
            }
        } else {
            params.getLut().setEnabled(false);
            params.getCartoon().setEnabled(false);
        }
    }

    public void applyBackgroundBlend(BlendParams blendParams) {
        // The background uses position -1 and is always treated as a bitmap layer; opacity percent
        // maps to 0..1.
        layerView.setBlendMode(-1, blendParams.getBlendType(), blendParams.opacity / 100F, true);
    }

    public void setBackgroundMask(BitmapSticker mask) {
        Bitmap texture = mask.getMaskBitmap();
        // Without a mask bitmap nothing is sent; otherwise the texture, its normalised quad and
        // its fit mode go to the GL view's watermark bitmap.
        if (texture == null) {
            return;
        }
        Quad quad = buildQuad(mask.getMatrix(), texture);
        FitMode fitMode = mask.getMode() == 1 ? FitMode.Shear : FitMode.Cover;
        layerView.setWatermarkBitmap(texture, quad, fitMode);
    }

    public void setCropShape(Layer layer, ShapeParams cropShape) {
        // Per-layer crop shape, never aimed at the background.
        applyCropLayer(layer, cropShape, false);
    }

    /**
     * Marks all eight blur flags, matching the blur fields that applyShapeParams writes.
     */
    public final void markShapeChanged(ImageEditState flags) {
        flags.getBlur().setFlag(true);
        flags.getBlur().setBlurFlag5(true);
        flags.getBlur().setBlurFlag4(true);
        flags.getBlur().setBlurFlag7(true);
        flags.getBlur().setBlurFlag6(true);
        flags.getBlur().setBlurFlag1(true);
        flags.getBlur().setBlurFlag2(true);
        flags.getBlur().setBlurFlag3(true);
    }
}
