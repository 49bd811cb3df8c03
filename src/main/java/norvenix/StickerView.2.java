package norvenix;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.promo.ui.tab.model.PromoItem;
import app.render.core.core.core.adjust.AdjustItem;
import app.sticker.model.FilterItem;
import app.blend.ui.dialog.BlendParams;
import app.feed.holder.FontUtils;
import app.editor.core.ui.matrix.MatrixChangeListener;
import app.editor.core.ui.matrix.OnScaleChangeListener;
import app.editor.core.ui.matrix.OnViewDragListener;
import app.graphics.editor.layer.controller.SelectionHelper;
import app.editor.core.ui.widget.controller.TemplateFeedPresenter;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import app.editor.core.ui.sticker.IStickerView;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.editor.core.ui.sticker.layer.WatermarkLayer;

public class StickerView extends View implements IStickerView {
    public SelectionHelper callback;
    public int drawMode = 0;
    public int selectMode = 0;
    public int templateMode = 0;
    public int eraserType;
    public int pointerCount;
    public boolean lockedHandlingLayer = false;
    public boolean copyIconEnable = true;
    public boolean deleteIconEnable = true;
    public boolean backgroundDeleteEnable = true;
    public boolean watermarkClickEnable = true;
    public boolean allowSelect = true;
    public final List<Layer> layers = new ArrayList<>();
    public boolean doubleClickTip = false;
    public boolean singleClickTip = false;
    public boolean operationIconTurnDown = false;
    public boolean guidesHidden;
    public EditListener layerOperationListener;
    public MatrixChangeListener matrixChangeListener;
    public ChangeListener layerChangeListener;
    /**
     * May be null; null means the background is the target of edits and touch handling.
     */
    public Layer handingLayer = createDefaultLayer(); //最后选中或正在编辑的图层；
    public Bitmap bgImageBitmap; //背景图片bitmap
    public final Rect clipRect = new Rect(); //绘制范围；
    public PromoItem backgroundElement = new PromoItem();//背景配置样式
    @Nullable
    public WatermarkLayer watermarkLayer;
    public BitmapSticker backgroundMask; //背景蒙图
    public RectF bounds = new RectF();
    public TemplateFeedPresenter glDataHelper;
    public GestureDetector gestureDetector;
    public boolean border;
    public int penSize;
    public int penType = 1;
    public final ValueAnimator animator = ValueAnimator.ofInt(0, ANIMATION_MAX);
    public boolean editable;

    /**
     * Returns the first layer that has type 3 and is a CutoutSticker, or null when there is none.
     */
    @Override
    public CutoutSticker getCurrentEffectsSticker() {
        if (layers != null) {
            for (Layer layer : layers) {
                if (layer.type == 3 && layer instanceof CutoutSticker) {
                    return (CutoutSticker) layer;
                }
            }
        }
        return null;
    }

    /**
     * 获取所有扣图图层对象
     */
    @Override
    public List<CutoutSticker> getCutoutLayerList() {
        List<CutoutSticker> cutoutStickers = new ArrayList<>();
        for (Layer layer : layers) {
            if (layer instanceof CutoutSticker) {
                if (layer.isLocked()) {
                    continue;
                }
                PromoItem promoItem = layer.getPromoItem();
                if (promoItem.type == 1) {
                    cutoutStickers.add((CutoutSticker) layer);
                    continue;
                }
                if (promoItem.mode == 1) {
                    cutoutStickers.add((CutoutSticker) layer);
                }
            }
        }
        return cutoutStickers;
    }

    public RectF getDisplayRect() {
        return callback.getRect();
    }

    /**
     * With a layer in hand, its own renderer bean is used; other layer types get a fresh,
     * unattached AdjustItem, so edits made to it are not stored anywhere. With no layer, the
     * background bean is created on first use so callers never get null.
     */
    @Override
    public AdjustItem getEditRendererBean() {
        if (handingLayer != null) {
            if (handingLayer instanceof CutoutSticker) {
                return ((CutoutSticker) handingLayer).getEditRendererBean();
            } else if (handingLayer instanceof BitmapSticker) {
                return ((BitmapSticker) handingLayer).getEditRendererBean();
            } else {
                return new AdjustItem();
            }
        } else {
            if (backgroundElement.editRendererBean == null) {
                backgroundElement.editRendererBean = new AdjustItem();
            }
            return backgroundElement.editRendererBean;
        }
    }

    /**
     * When the handled layer reports a non-zero kind, the layer whose id equals that value is
     * returned in its place. If no id matches, or the kind is 0, the handled layer itself is
     * returned, which may be null.
     */
    @Override
    @Nullable
    public Layer getHandingGroupLayer() {
        if (handingLayer != null) {
            int id = handingLayer.kind();
            if (id != 0) {
                for (Layer layer : layers) {
                    if (layer.getId() == id) {
                        return layer;
                    }
                }
            }
        }
        return handingLayer;
    }

    @Override
    public Layer getHandingLayer() {
        return handingLayer;
    }

    @Override
    public int getImageAlphaVal() {
        BlendParams blendParams = backgroundElement.blendParams;
        // Opacity is a percentage scaled to the 0..255 alpha range, e.g. 50 gives 50 * 255 / 100 =
        // 127 after integer division. With no blend params the image is fully opaque.
        return blendParams != null ? blendParams.opacity * 255 / 100 : 255;
    }

    @Override
    public Matrix getImageMatrix() {
        return callback.getMatrix();
    }

    @Override
    @Nullable
    public EditListener getLayerOperationListener() {
        return layerOperationListener;
    }

    @Override
    public List<Layer> getLayersList() {
        return layers;
    }

    /**
     * Picks the layer used as the main cutout. An unlocked cutout whose promo type is 1 wins at
     * once, even if it comes after others; otherwise the first unlocked cutout with mode 1 is
     * returned, or null if none matches.
     */
    @Override
    public CutoutSticker getMainCutoutSticker() {
        CutoutSticker lastStickerLayer = null;
        for (Layer layer : layers) {
            if (layer instanceof CutoutSticker) {
                if (layer.isLocked()) {
                    continue;
                }
                PromoItem promoItem = layer.getPromoItem();
                if (promoItem.type == 1) {
                    return (CutoutSticker) layer;
                }
                // Only the first mode-1 match is kept, so later mode-1 layers cannot replace it
                // while a type-1 layer is still being searched for.
                if (lastStickerLayer == null && promoItem.mode == 1) {
                    lastStickerLayer = (CutoutSticker) layer;
                }
            }
        }
        return lastStickerLayer;
    }

    @Override
    public float getScale() {
        return callback.getScale();
    }

    @Override
    public int getSelectMode() {
        return this.selectMode;
    }

    @Override
    public Rect getStickerClipRect() {
        return clipRect;
    }

    @Override
    public int getStickerCount() {
        return layers.size();
    }

    @Override
    public boolean getTransparentBackground() {
        return guidesHidden;
    }

    @Override
    @Nullable
    public Layer getWatermarkLayer() {
        return watermarkLayer;
    }

    /**
     * Draw mode 2 draws the cutout view; any other value draws the normal content. The overlay is
     * drawn last in both cases, so it stays on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (drawMode != 2) {
            drawContent(canvas);
        } else {
            drawCutout(canvas);
        }
        drawOverlay(canvas);
    }

    /**
     * Re-applies the background after a layout change so the display rect and bounds follow the
     * new size.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bgImageBitmap != null) {
            setBgImageBitmap(bgImageBitmap);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public float downX;
    public float downY;

    /**
     * Tracks pointers by hand because the selection helper needs the count. Long press is always
     * turned off before the gesture detector sees the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pointerCount = 1;
                onTouchDown(downX, downY);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                // A second finger ends erasing, so the gesture turns into a pan or zoom instead of
                // a stroke.
                if (eraserType != 0) {
                    animator.cancel();
                    stopErase();
                }
                break;
            case MotionEvent.ACTION_UP:
                pointerCount = 1;
                if (eraserType != 0) {
                    animator.cancel();
                    stopErase();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }
        callback.setPointerCount(pointerCount);
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.onTouchEvent(event);
        // Outside eraser mode, single-finger dragging applies only when nothing is handled and
        // select mode is not 1. In eraser mode only multi-finger events reach the helper, so one
        // finger keeps erasing.
        if (eraserType == 0) {
            if (selectMode != 1 && handingLayer == null) { //单指拖动
                onSingleTouch(event);
            } else {
                handleTouch(event);
            }
        } else if (pointerCount > 1) {
            callback.onTouch(event);
        }
        // The event is always consumed so that later MOVE and UP events arrive.
        return true;
    }

    @Override
    public void setApplyTemplateFlag(boolean value) {
        if (glDataHelper != null) {
            glDataHelper.setApplyTemplate(value);
        }
    }

    @Override
    public void setBackgroundDeleteEnable(boolean enable) {
        backgroundDeleteEnable = enable;
    }

    @Override
    public void setBackgroundEditRendererBean(AdjustItem adjustItem) {
        backgroundElement.editRendererBean = adjustItem;
        if (glDataHelper != null) {
            glDataHelper.setBackgroundBean(adjustItem);
        }
    }

    @Override
    public void setBackgroundFilterData(FilterItem filterItem) {
        backgroundElement.filterItem = filterItem;
    }

    /**
     * A null element is ignored. A non-null element needs glDataHelper set, because it is used
     * here without a null check.
     */
    @Override
    public void setBackgroundLayerElement(PromoItem element) {
        if (element != null) {
            backgroundElement = element;
            glDataHelper.applyBackground(element, bgImageBitmap, getTransparentBackground());
        }
    }

    /**
     * If the old mask was the handled layer, the new mask takes its place before the field
     * changes, so the handled layer never points at a mask that was replaced. A null mask clears
     * the background mask instead.
     */
    @Override
    public void setBackgroundLayerMask(BitmapSticker bitmapSticker) {
        if (handingLayer == backgroundMask) {
            handingLayer = bitmapSticker;
        }
        backgroundMask = bitmapSticker;
        if (bitmapSticker == null) {
            clearBackgroundMask();
        } else {
            glDataHelper.setBackgroundMask(bitmapSticker);
        }
    }

    @Override
    public void setBackgroundLayerSelectEnable(boolean enable) {
        this.allowSelect = enable;
    }

    /**
     * The image is applied before the renderer is told, so the bounds are already up to date when
     * the background is refreshed.
     */
    @Override
    public void setBgImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
        if (glDataHelper != null) {
            glDataHelper.setBackgroundBitmap(bitmap, backgroundElement, guidesHidden);
        }
        refreshBackground();
    }

    @Override
    public void setBorder(boolean border) {
        this.border = border;
        invalidate();
    }

    public void setCopyIconEnable(boolean visibility) {
        copyIconEnable = visibility;
    }

    @Override
    public void setDeleteIconEnable(boolean visibility) {
        deleteIconEnable = visibility;
    }

    @Override
    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
        invalidate();
    }

    /**
     * A null bean is ignored. Otherwise it goes to the handled layer's promo item, or to the
     * background when nothing is handled, and is then pushed to the renderer if there is one.
     */
    @Override
    public void setEditRendererBean(AdjustItem adjustItem) {
        if (adjustItem == null) return;
        if (handingLayer != null) {
            handingLayer.getPromoItem().editRendererBean = adjustItem;
        } else {
            backgroundElement.editRendererBean = adjustItem;
        }
        if (glDataHelper != null) {
            glDataHelper.setRendererBean(adjustItem);
        }
    }

    @Override
    public void setEnableDoubleClickTip(boolean enable) {
        doubleClickTip = enable;
    }

    @Override
    public void setEnableSingleClickTip(boolean enable) {
        singleClickTip = enable;
    }

    /**
     * Any non-zero type turns on eraser mode in the helper; 0 turns it off.
     */
    @Override
    public void setEraserType(int eraserType) {
        this.eraserType = eraserType;
        callback.setEraserMode(eraserType != 0);
    }

    public void setGLDataHelper(TemplateFeedPresenter glDataHelper) {
        this.glDataHelper = glDataHelper;
    }

    @Override
    public void setIcons(boolean icons) {
        this.editable = icons;
        postInvalidate();
    }

    /**
     * A null bitmap is ignored and the current one is kept. The watermark is released only when
     * the new bitmap differs from the current one, checked before the field is overwritten.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        if (this.watermarkLayer != null && isBitmapChanged(bgImageBitmap, bitmap)) {
            watermarkLayer.release();
        }
        bgImageBitmap = bitmap;
        if (callback != null) {
            callback.setBitmap(bitmap);
            callback.refresh();
            // The display rect is read after refresh so bounds match the new bitmap; a null rect
            // leaves the old bounds in place.
            RectF displayRect = getDisplayRect();
            if (displayRect != null) {
                bounds.set(displayRect);
            }
        }
        if (watermarkLayer == null) {
            // Release the shared resources if still no watermark layer has been set
            postDelayed(() -> {
                if (this.watermarkLayer == null) {
                    FontUtils.INSTANCE.release();
                }
            }, 500L);
        }
    }

    @Override
    public void setLockedHandlingLayer(boolean lockedHandlingLayer) {
        // Setting the same value again does nothing, which avoids a needless redraw.
        if (this.lockedHandlingLayer == lockedHandlingLayer) return;
        this.lockedHandlingLayer = lockedHandlingLayer;
        this.invalidate();
    }

    public void setOnLayerListener(ChangeListener listener) {
        layerChangeListener = listener;
    }

    public void setOnMatrixChangeListener(MatrixChangeListener listener) {
        this.matrixChangeListener = listener;
        if (callback != null) {
            callback.setMatrixChangeListener(listener);
        }
    }

    /**
     * These delegate to callback without a null check, so the selection helper must be set before
     * they are called.
     */
    @Override
    public void setOnScaleChangeListener(OnScaleChangeListener scaleChangeListener) {
        callback.setOnScaleChangeListener(scaleChangeListener);
    }

    @Override
    public void setOnViewDragListener(OnViewDragListener listener) {
        callback.setOnViewDragListener(listener);
    }

    @Override
    public void setOperationIconTurnDownEnable(boolean enable) {
        operationIconTurnDown = enable;
    }

    @Override
    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }

    @Override
    public void setPenType(int type) {
        this.penType = type;
    }

    @Override
    public void setTemplateMode(int templateMode) {
        this.templateMode = templateMode;
    }

    @Override
    public void setTransparentBackground(boolean transparentBackground) {
        this.guidesHidden = transparentBackground;
    }

    @Override
    public void setWatermarkClickEnable(boolean enable) {
        watermarkClickEnable = enable;
    }

    @Override
    public void setZoomable(boolean isZoomable) {
        callback.setZoomable(isZoomable);
    }
}
