/*
 * Declares the operations of a layered sticker canvas. These cover adding, removing, ordering and
 * transforming layers, selection and focus, background, cutout and watermark state, pen and eraser
 * settings, undo and redo, and drawing options. Layer parameters marked @NonNull must not be null,
 * while containsLayer, removeSticker and setLayerOperationListener accept null. Several static
 * helpers in StickerViewHelpers have names close to these methods but empty bodies, so the only
 * way to apply those settings is to call the interface methods directly.
 */
package editor.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.feed.holder.WatermarkBean;
import app.promo.ui.tab.model.PromoItem;
import app.sticker.model.FilterItem;
import photo.editor.model.AdjustItem;
import app.photo.core.editor.listener.LayerDragListener;
import app.photo.core.editor.listener.ScaleChangeListener;
import app.photo.core.editor.listener.StringDecoder;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;

public interface StickerView {
    StickerView addLayer(@NonNull Layer layer);

    StickerView setHandleVisible(boolean visible);

    boolean isLocked();

    void clearSelection();

    StickerView setHandlingEnabled(boolean enabled);

    void recycle();

    boolean containsLayer(@Nullable Layer layer);

    boolean isEditing();

    Layer getHandingGroupLayer();

    StickerView setLayerVisible(@NonNull Layer layer, boolean visible);

    void cancelSelect(Layer layer);

    StickerView setEditable(boolean editable);

    void moveLayerDown(Layer layer);

    void selectLayer(Layer layer);

    void release();

    void setLayerBounds(Layer layer, float f, float f2, float f3, float f4);

    void moveLayerUp(Layer layer);

    void clearLayers();

    /** Removes the effect stickers, leaving the other layers. */
    void clearStickers();

    Layer getFocusedLayer();

    void resetMatrix();

    void refresh();

    /**
     * StickerViewHelpers.deselectLayer passes null here to clear the selection.
     */
    void setSelectedLayer(Layer layer);

    boolean canSelectLayer(Layer layer);

    void invalidateView();

    StickerView setLayerAlpha(@NonNull Layer layer, int i, float f);

    void update();

    void removeAllLayers();

    void onMotionEvent(@NonNull MotionEvent motionEvent);

    StickerView setLayerOperationListener(@Nullable EditListener editListener);

    StickerView setLayerZIndex(@NonNull Layer layer, int zIndex);

    boolean isInEditMode();

    void moveLayer(Layer layer, float dx, float dy);

    boolean hasSticker();

    void focusLayer(@NonNull Layer layer);

    boolean isMultiSelect();

    void destroy();

    void setApplyTemplateFlag(boolean applyTemplate);

    void clearCache();

    void removeLayer(Layer layer);

    void refreshLayer(Layer layer);

    void resetView();

    void commit();

    boolean isEmpty();

    List<Layer> getLayersList();

    void restore();

    void setClipRect(int left, int top, int right, int bottom);

    BitmapSticker createBitmapSticker(Bitmap bitmap);

    int indexOfLayer(Layer layer);

    void clear();

    /**
     * The three booleans z, z2 and z3 are told apart only by position, so each call site must keep
     * their order.
     */
    StickerHolder createHolder(Bitmap bitmap, boolean z, boolean z2, WatermarkBean watermarkBean, boolean z3);

    boolean flip();

    void moveToFront(Layer layer);

    /**
     * StickerViewHelpers.checkBounds returns false for any arguments and does not call this.
     */
    boolean isInClipRect(int i, int i2, int i3, int i4);

    void rotateLayer(float f, StringDecoder stringDecoder);

    void setBackgroundLayerElement(PromoItem promoItem);

    void setEditRendererBean(AdjustItem adjustItem);

    void setIcons(boolean showIcons);

    void setTransparentBackgroundResId(int resId);

    CutoutSticker getMainCutoutSticker();

    void setBackgroundLayerMask(BitmapSticker bitmapSticker);

    void setTransparentBackground(boolean transparent);

    /**
     * StickerViewHelpers.enableZoom returns the view without calling this.
     */
    void setZoomable(boolean zoomable);

    Layer getWatermarkLayer();

    void setTemplateMode(int mode);

    /**
     * StickerViewHelpers.setDeleteIconEnable has an empty body, so only this method applies the
     * setting.
     */
    void setDeleteIconEnable(boolean enable);

    boolean getTransparentBackground();

    void setPenSize(int size);

    AdjustItem getBackgroundEditRendererBean();

    /**
     * StickerViewHelpers.setPenType has an empty body and does not forward here.
     */
    void setPenType(int type);

    BitmapSticker createStickerFromCutout(CutoutSticker cutoutSticker, Bitmap bitmap);

    int getImageAlphaVal();

    float getScale();

    Rect getStickerClipRect();

    void setEnableSingleClickTip(boolean enable);

    void setEnableDoubleClickTip(boolean enable);

    void setDrawMode(int mode);

    void setBringToFrontCurrentSticker(Layer layer);

    int getSelectMode();

    /**
     * StickerViewHelpers.setScaleType has an empty body and does not forward here.
     */
    void setScaleType(ImageView.ScaleType scaleType);

    PromoItem getBackgroundLayerElement();

    void setOperationIconTurnDownEnable(boolean enable);

    /**
     * StickerViewHelpers.getColorFilter returns null rather than calling this.
     */
    ColorFilter getColorFilter();

    boolean hasBorder();

    int getStickerCount();

    CutoutSticker getCurrentEffectsSticker();

    Layer getHandingLayer();

    void setEraserType(int type);

    AdjustItem getEditRendererBean();

    void setBgImageBitmap(Bitmap bitmap);

    /**
     * StickerViewHelpers.setLayerLocked has an empty body, so locking must go through this method.
     */
    void setLockedHandlingLayer(boolean locked);

    void setBackgroundLayerSelectEnable(boolean enable);

    /**
     * StickerViewHelpers.setBorderEnabled has an empty body and does not forward here.
     */
    void setBorder(boolean border);

    void setBackgroundDeleteEnable(boolean enable);

    void setOnScaleChangeListener(ScaleChangeListener scaleChangeListener);

    void setBackgroundEditRendererBean(AdjustItem adjustItem);

    Matrix getImageMatrix();

    Layer getBackgroundLayerMask();

    void setViewVisibility(int visibility);

    void setWatermarkClickEnable(boolean enable);

    List<CutoutSticker> getCutoutLayerList();

    void setOnViewDragListener(LayerDragListener layerDragListener);

    void setBackgroundFilterData(FilterItem filterItem);

    EditListener getLayerOperationListener();

    void onEditChanged();

    void moveSelectedForward();

    void moveSelectedBackward();

    void setPreviewMode(boolean preview);

    boolean setMargins(int left, int top, int right, int bottom);

    /**
     * Accepts a null layer and reports its outcome as a boolean, whereas removeLayer returns
     * nothing.
     */
    boolean removeSticker(@Nullable Layer layer);

    boolean finishErase();

    void scaleLayer(Layer layer, float scaleX, float scaleY, float px, float py);

    void fitLayerToView(Layer layer);

    void matchImageScale(Layer layer);

    void alignRight(Layer layer);

    void alignTop(Layer layer);

    void cacheBitmap();

    void refreshEffects();

    boolean selectSticker(Layer layer);

    void onEditAction();

    void removeDeleted();

    boolean undo();

    boolean redo();

    boolean hasPreviousFrame();

    void requestRelayout();

    void onReset();

    void onDataChanged();

    void onDeselect();

    void onFlip(Layer layer);

    StickerView addStickerDeferred(@NonNull Layer layer, int type, float size);

    /** Whether the canvas holds edits not yet saved. */
    boolean isDirty();
}
