package norvenix;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.promo.ui.tab.model.PromoItem;
import app.sticker.edit.BitmapCache;
import app.graphics.editor.layer.controller.LayerController;
import app.photo.editor.sticker.layer.AliasDao;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.Frame;
import app.photo.editor.sticker.layer.StickerEditor;
import app.photo.editor.sticker.layer.item.BaseLayer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerLayer;
import app.photo.editor.sticker.layer.item.TouchState;
import app.photo.editor.sticker.layer.render.RenderBitmapLayer;
import app.photo.editor.sticker.layer.render.RenderImageLayer;
import app.photo.editor.sticker.layer.render.RenderLayer;

/**
 * A sticker view
 */
public class StickerView extends View implements StickerEditor {
    public Drawable borderDrawable;
    public boolean editable;
    public float lastScale;
    public Paint paint;
    public boolean eraseEnabled;
    public BitmapSticker bitmapSticker;
    public float lastTouchX;
    public StickerLayer stickerLayer;
    public TouchState pointerInfo;
    public float rotationOffset;
    public ChangeListener changeListener;
    public float lastTouchY;
    public Layer currentMask;
    public float startAngle;
    public EditListener editListener;
    public LayerController glDataHelper;
    public Bitmap backgroundBitmap;
    public Frame activeFrame;
    public int touchState = 0;
    public final RectF bounds = new RectF();
    public int lastIndex = 0;
    public boolean backgroundDeleteEnable = true;
    public boolean showBorder = true;
    public final List<Layer> layers = new ArrayList<>();
    public final Matrix savedMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public Layer selectedLayer = createEmptyLayer();
    public PromoItem aliasItem = new PromoItem();
    public final List<Frame> frames = new ArrayList<>();
    public int activePointer = MotionEvent.INVALID_POINTER_ID;
    public final List<Frame> frameSelection = new ArrayList<>();
    public final int touchSlop;
    public boolean locked;
    public boolean dragging;

    @Override
    public boolean flip() {
        // A BitmapSticker is activated and reported as selected before its change is announced.
        // Other layer types go to handleOther.
        if (selectedLayer instanceof BitmapSticker) {
            selectedLayer.setActive(true);
            if (editListener != null) {
                editListener.onSelect(selectedLayer);
            }
            // The shared bitmap sticker is reported with index -1 because it is not looked up in
            // layers.
            if (selectedLayer == bitmapSticker) {
                clearBitmapSticker();
                if (changeListener != null) {
                    changeListener.onLayerChanged(selectedLayer, -1);
                }
            } else {
                // The linked layer is found by matching its id to the sticker id. If several
                // layers match, the last one wins; an id of 0 means no link.
                Layer cutoutSticker = null;
                final int bitmapStickerId = selectedLayer.getStickerId();
                if (bitmapStickerId != 0) {
                    for (Layer item : layers) {
                        final int id = item.getId();
                        if (id == bitmapStickerId) {
                            cutoutSticker = item;
                        }
                    }
                }
                if (changeListener != null) {
                    changeListener.onLayerChanged(selectedLayer, indexOfLayer(cutoutSticker));
                }
            }
            invalidate();
            return true;
        }
        return handleOther(selectedLayer);
    }

    @NonNull
    @Override
    public StickerEditor addSticker(@NonNull Layer layer) {
        if (!layer.isLocked()) {
            selectedLayer = layer;
        }
        // New stickers go right after the first layer of type 3, if there is one
        boolean hasFixed = false;
        int insertIndex = 0;
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).type == 3) {
                insertIndex = i;
                hasFixed = true;
                break;
            }
        }
        if (hasFixed) {
            layers.add(insertIndex + 1, layer);
            glDataHelper.insert(layer, insertIndex + 1);
        } else {
            addLayer(layer);
        }
        // Every added sticker switches to select mode 1, even a locked one that did not become
        // selectedLayer.
        setSelectMode(1);
        if (editListener != null) {
            editListener.onAdd(layer);
        }
        invalidate();
        return this;
    }

    public float pointerAngle(@Nullable MotionEvent event) {
        // Fewer than two pointers, or a null event, yield 0.
        if (event != null && event.getPointerCount() >= 2) {
            return angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0f;
    }

    @Override
    public void clearStickers() {
        // layers and glDataHelper are cleared together so that their orders stay matched.
        layers.clear();
        glDataHelper.clear();
        setSelectMode(0);
        postInvalidate();
    }

    public float distance(float x0, float y0, float x1, float y1) {
        final double x = x0 - x1;
        final double y = y0 - y1;
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Moves along the axes whose movement stays within the touch slop and
     * records which axes are locked; returns false when neither is.
     */
    public final boolean handleMove(MotionEvent event, final float fromX, final float fromY, final float toX, final float toY) {
        // Each axis counts as locked when its movement is within touchSlop. Both axes locked gives
        // mode 3, only Y gives 1 and only X gives 2. Returns false, with nothing moved, when both
        // axes move further than the slop.
        final boolean x = Math.abs(fromX - toX) <= touchSlop;
        final boolean y = Math.abs(fromY - toY) <= touchSlop;
        final boolean intercept;
        if (x && y) {
            final TouchState info = pointerInfo;
            info.y = toY;
            info.x = toX;
            // A locked axis follows the pointer exactly, so the translation is the full from-to
            // delta on that axis.
            moveMatrix.postTranslate(toX - fromX, toY - fromY);
            // The anchor touch point and savedMatrix are captured only when the mode changes.
            // Repeated moves in the same mode keep the first snapshot instead of overwriting it on
            // every event.
            if (info.ctaConfig != 3) {
                info.ctaConfig = 3;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(moveMatrix);
            }
            intercept = true;
        } else if (y) {
            final TouchState info = pointerInfo;
            info.y = toY;
            moveMatrix.postTranslate(0, toY - fromY);
            if (info.ctaConfig != 1) {
                info.ctaConfig = 1;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(moveMatrix);
            }
            intercept = true;
        } else {
            if (x) {
                final TouchState info = pointerInfo;
                info.x = toX;
                moveMatrix.postTranslate(toX - fromX, 0);
                if (info.ctaConfig != 2) {
                    info.ctaConfig = 2;
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    savedMatrix.set(moveMatrix);
                }
                intercept = true;
            } else {
                intercept = false;
            }
        }
        return intercept;
    }

    @Override
    public BitmapSticker addBitmapSticker(Bitmap bitmap) {
        final BitmapSticker sticker;
        // There is at most one BitmapSticker. Later calls reuse it with the new bitmap,
        // deactivated, instead of building another base layer.
        if (bitmapSticker == null) {
            final BaseLayer image = new BaseLayer(new PromoItem(), backgroundBitmap);
            image.getInfo().cacheKey = getBackgroundBitmapToCacheKey();
            image.setBaseMatrix(getImageMatrix());
            sticker = bitmapSticker = new BitmapSticker(image, new PromoItem(), bitmap);
        } else {
            bitmapSticker.setBitmap(bitmap);
            bitmapSticker.setActive(false);
            sticker = bitmapSticker;
        }
        // The matrix is reset so that an earlier transform of the reused sticker does not add to
        // the new fit scale.
        sticker.getMatrix().reset();
        attachLayer(sticker, 1);
        final Rect clipRect = getStickerClipRect();
        // The clip rect width is 0 when there is no clip area yet; the fit scale is skipped then.
        if (clipRect.width() != 0) {
            // The scale fits the whole bitmap inside the clip rect, keeping its aspect ratio. A
            // 1000x500 clip and a 2000x500 bitmap give min(0.5, 1.0) = 0.5, scaled about the view
            // centre.
            final float scale = Math.min(clipRect.width() * 1f / bitmap.getWidth(), clipRect.height() * 1f / bitmap.getHeight());
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        selectedLayer = sticker;
        setSelectMode(1);
        invalidate();

        glDataHelper.add(sticker);
        return sticker;
    }

    @Override
    public boolean removeSticker(@Nullable Layer layer) {
        if (layer instanceof BitmapSticker) {
            final BitmapSticker sticker = (BitmapSticker) layer;
            // The single bitmap sticker is handled apart from the layers list. Removing it clears
            // the field and the selection and switches to mode 2.
            if (bitmapSticker == layer) {
                bitmapSticker = null;
                selectedLayer = null;
                clearBitmapSticker();
                setSelectMode(2);
                invalidate();
                return true;
            } else {
                // Any other BitmapSticker is found through the layer whose id equals its sticker
                // id. It returns true on that id match even when the layer is not a CutoutSticker.
                final int stickerId = sticker.getStickerId();
                for (Layer item : layers) {
                    if (item.getId() == stickerId) {
                        if (item instanceof CutoutSticker) {
                            final CutoutSticker cutout = (CutoutSticker) item;
                            cutout.setLinkedSticker(null);
                            if (changeListener != null) {
                                changeListener.onLayerChanged(layer, indexOfLayer(layer));
                            }
                            selectedLayer = item;
                            invalidate();
                        }
                        return true;
                    }
                }
                return false;
            }
        } else if (layers.contains(layer)) {
            if (changeListener != null) {
                changeListener.onLayerChanged(layer, indexOfLayer(layer));
            }
            // The listener hears about the removal first, so indexOfLayer still sees the layer in
            // the list.
            layers.remove(layer);
            if (selectedLayer == layer) {
                selectedLayer = null;
                setSelectMode(0);
            }
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean finishErase() {
        // The frame state is cleared before the checks, so it is reset even when the method
        // returns false.
        frameSelection.clear();
        frames.clear();
        activeFrame = null;
        if (activePointer == MotionEvent.INVALID_POINTER_ID) {
            return false;
        } else if (selectedLayer == null) {
            return false;
        } else if (selectedLayer instanceof CutoutSticker) {
            // Only a CutoutSticker with an active pointer commits; every other case returns false.
            return ((CutoutSticker) selectedLayer).commit(true);
        }
        return false;
    }

    @Override
    public void scaleLayer(Layer layer, float scaleX, float scaleY, float px, float py) {
        // Linked layers get the same scale and pivot so that they stay aligned with the scaled
        // layer.
        layer.getMatrix().postScale(scaleX, scaleY, px, py);
        if (layer == bitmapSticker) {
            bitmapSticker.getBaseLayer().getMatrix().postScale(scaleX, scaleY, px, py);
        }
        if (layer instanceof CutoutSticker) {
            final CutoutSticker sticker = (CutoutSticker) layer;
            final BitmapSticker bitmap = sticker.getBitmapSticker();
            if (bitmap != null) {
                bitmap.getMatrix().postScale(scaleX, scaleY, px, py);
                bitmap.update();
                updateLayerMatrix(bitmap);
            }
        }
        updateLayerMatrix(layer);
    }

    public final boolean isPrimaryBitmapSticker(Layer layer) {
        if (layer != null) {
            // This needs type 1, non-null info and primaryState 1; a null layer is false.
            return layer.type == 1 && layer.getInfo() != null && layer.getInfo().primaryState == 1;
        }
        return false;
    }

    public float pointerDistance(@Nullable MotionEvent event) {
        // Fewer than two pointers, or a null event, yield 0.
        if (event != null && event.getPointerCount() >= 2) {
            return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0f;
    }

    @Override
    public void fitLayerToView(Layer sticker) {
        final float originScale = getMatrixValue(getImageMatrix(), Matrix.MSCALE_X);
        final PointF point = sticker.getCenter();
        final float stickerScale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        // This rescales about the sticker centre so that its X scale matches the image matrix.
        // With an image scale of 2 and a sticker scale of 0.5, the post-scale is 4, leaving the
        // sticker at 2.
        sticker.getMatrix().postScale(originScale / stickerScale, originScale / stickerScale, point.x, point.y);
        changeListener.onMatrixChanged(sticker, sticker.getMatrix());
    }

    @Override
    public void cacheBitmap() {
        if (backgroundBitmap != null) {
            // Each call stores the background under a new key from AliasDao.nextId.
            aliasItem.cacheKey = String.valueOf(AliasDao.nextId());
            BitmapCache.getInstance().put(aliasItem.cacheKey, backgroundBitmap);
        }
    }

    @Override
    public Layer findSelectedSticker() {
        // This returns the first layer whose selectState is 1, or null if there is none.
        for (Layer item : layers) {
            if (item.getInfo().selectState == 1) return item;
        }
        return null;
    }

    public final boolean isSelectable(StickerLayer layer) {
        if (layer == null) {
            return false;
        }
        final RenderLayer sticker = layer.getLayer();
        // Only render layers of type RenderBitmapLayer or RenderImageLayer are selectable.
        return sticker instanceof RenderBitmapLayer || sticker instanceof RenderImageLayer;
    }

    @Override
    public void refreshEffects() {
        // An existing mask is reselected through selectSticker. Otherwise the current effects
        // sticker becomes both the mask and the selection.
        if (currentMask != null) {
            selectSticker(currentMask);
        } else {
            currentMask = getCurrentEffectsSticker();
            selectedLayer = currentMask;
            invalidate();
        }
    }
}
