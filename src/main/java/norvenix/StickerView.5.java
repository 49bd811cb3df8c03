package norvenix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.photo.editor.sticker.effect.EffectLayer;
import app.promo.ui.tab.model.PromoItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.HistoryItem;
import app.photo.editor.sticker.layer.items.SnapGuide;
import app.common.util.editor.layer.item.StickerLayer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.StickerHolder;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import app.photo.editor.sticker.layer.view.InteractiveSticker;
import app.graphics.editor.layer.controller.LayerController;
import app.graphics.editor.layer.controller.SelectionHelper;

public class StickerView extends View implements app.photo.editor.sticker.layer.StickerView {
    public Drawable borderDrawable;
    public boolean showBorder;
    public float rotationOffset;
    public boolean guidesHidden;
    public boolean disallowIntercept;
    public BitmapSticker mainSticker;
    public float downX;
    public SnapGuide snapGuide;
    public float lastScale;
    public StickerLayer hoveredItem;
    public ChangeListener changeListener;
    public StickerLayer deleteIcon;
    public float downY;
    public StickerLayer flipIcon;
    public Paint borderPaint;
    public StickerLayer scaleIcon;
    public float lastAngle;
    public SelectionHelper callback;
    public StickerLayer editIcon;
    public Layer currentMask;
    public int editMode;
    public float lastX;
    public EditListener editListener;
    public int currentIndex;
    public LayerController glDataHelper;
    public StickerHolder stickerHolder;
    public float minScale;
    public float lastY;
    public boolean isLocked = false;
    public int editType = 0;
    public int selectMode = 0;
    public final LinkedList<HistoryItem> history = new LinkedList<>();
    public boolean deleteIconEnable = true;
    public boolean allowSelect = true;
    public final List<Layer> stickers = new ArrayList<>();
    public final Paint textPaint = new Paint();
    public final Matrix baseMatrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    public PointF midPoint = new PointF();
    public float startDistance = 0f, startAngle = 0f;
    public int touchMode = 0;
    public Layer selectedSticker = initialSelection();
    public long lastTapTime = 0;
    public long downTime = 0;
    public PromoItem promoItem = new PromoItem();
    public final int touchSlop;
    public boolean editable;

    @Override
    public void onReset() {
        resetSelectMode();
        invalidate();
    }

    public final void resetSelectMode() {
        selectedSticker = null;
        // Mode 0 is used when guides are hidden, mode 2 otherwise.
        if (guidesHidden) {
            setSelectMode(0);
        } else {
            setSelectMode(2);
        }
    }

    public final boolean isWithinCenter(MotionEvent event, float centerX, float centerY) {
        return isWithin(event, centerX, centerY, getWidth() / 2f, getHeight() / 2f);
    }

    public void handleTap(@NonNull MotionEvent event) {
        long upTime = SystemClock.uptimeMillis();
        // A release counts as a tap only if the gesture was a drag (mode 1), a sticker is
        // selected, and the finger moved less than touchSlop on both axes since the down event.
        if (touchMode == 1
                && Math.abs(event.getX() - downX) < touchSlop
                && Math.abs(event.getY() - downY) < touchSlop
                && selectedSticker != null) {
            // Mode 4 keeps the long-press branch below from firing for a short tap. Only a hold
            // longer than 1000 ms restores mode 1 so it is reported as a long press.
            touchMode = 4;
            // A double tap is a second tap within 300 ms of the previous release. It is ignored
            // while locked and must land on the sticker or its drawable.
            if (upTime - lastTapTime < 300L && editListener != null && !isLocked) {
                if (selectedSticker.contains(event.getX(), event.getY())
                        || isPointOnDrawable(event.getX(), event.getY())) {
                    editListener.onDoubleTap(selectedSticker);
                }
            }
            if (upTime - downTime > 1000L) {
                touchMode = 1;
            }
        }
        if (touchMode == 1 && selectedSticker != null && editListener != null) {
            editListener.onLongPress(selectedSticker);
        }
        touchMode = 0;
        // The time is recorded on every release, including drags and pinches, so a quick tap after
        // any gesture can count as a double tap.
        lastTapTime = upTime;
    }

    @Override
    public void onDataChanged() {
        if (stickerHolder != null) {
            stickerHolder.update();
            invalidate();
        }
    }

    public final PointF getTouchPoint(MotionEvent event) {
        PointF point = mapPoint(event);
        if (isPointInSticker(selectedSticker, point.x, point.y)) {
            return point;
        }
        return selectedSticker.getCenterPoint();
    }

    public final void drawOverlay(Canvas canvas) {
        if (selectedSticker instanceof BitmapSticker && !selectedSticker.locked) {
            BitmapSticker bitmapSticker = (BitmapSticker) selectedSticker;
            if (bitmapSticker.getMode() == 1) {
                bitmapSticker.drawEditMode(canvas, editType);
            }
        }
        drawSticker(canvas, selectedSticker);
    }

    @Override
    public void onDeselect() {
        // A locked view ignores deselection entirely.
        if (isLocked) {
            return;
        }
        selectedSticker = null;
        int previous = selectMode;
        setSelectMode(0);
        // The listener hears about the mode only when it actually changed.
        if (editListener != null && selectMode != previous) {
            editListener.onModeChange(selectMode, selectedSticker);
        }
        invalidate();
    }

    @Override
    public void setEffectValue(float value, EffectLayer layer) {
        callback.onValueChanged(value, layer);
    }

    @Override
    public void onFlip(Layer sticker) {
        RectF displayRect = getDisplayRect();
        // The X scale is applied to both axes and the vertical position is kept. Any rotation in
        // the old matrix is discarded by setTranslate.
        float scale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float translateY = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_Y);
        sticker.getMatrix().setTranslate(displayRect.left, translateY);
        sticker.getMatrix().postScale(scale, scale, displayRect.left, translateY);
        changeListener.onChange(sticker, sticker.getMatrix());
    }

    @NonNull
    @Override
    public app.photo.editor.sticker.layer.StickerView setEditListener(@Nullable EditListener listener) {
        editListener = listener;
        return this;
    }

    public boolean handleTouch(MotionEvent event) {
        if (disallowIntercept) {
            return super.onTouchEvent(event);
        }
        // Each guard below gives the event to the plain View handler and skips sticker handling.
        if (selectedSticker != null && selectedSticker.isGesturing()) {
            return super.onTouchEvent(event);
        } else if (selectedSticker != null && selectedSticker.locked) {
            return super.onTouchEvent(event);
        } else if (selectedSticker != null && selectedSticker.getState() == null) {
            return super.onTouchEvent(event);
        } else if (selectedSticker instanceof BitmapSticker && editType != 2) {
            return super.onTouchEvent(event);
        } else if (selectedSticker != null && selectedSticker.getState().type == 1 && promoItem.type == 1) {
            return super.onTouchEvent(event);
        }
        // Masking drops the pointer index bits so that secondary-finger down and up events match
        // their cases.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (onActionDown(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == 2 && selectedSticker != null && editListener != null) {
                    editListener.onTouchEnd(selectedSticker);
                    touchMode = 0;
                    return true;
                }
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedSticker != null) {
                    handleMove(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selectedSticker != null) {
                    startDistance = getSpacing(event);
                    startAngle = getAngle(event);
                    // The pivot for the pinch is the mapped touch point when it lies inside the
                    // sticker, otherwise the sticker's center.
                    midPoint = getTouchPoint(event);
                    // A pinch starts only when no hover target is hit, so handle icons keep their
                    // own gesture.
                    if (selectedSticker != null && findHoverTarget() == null) {
                        touchMode = 2;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (selectedSticker != null && editable) {
                    if (hoveredItem != null && hoveredItem.getContent() instanceof InteractiveSticker) {
                        hoveredItem.onActionUp(this, event);
                    }
                    snapGuide.hide();
                    handleTap(event);
                    return true;
                }
                break;
        }
        return false;
    }

    @NonNull
    public StickerView addSticker(@NonNull Layer sticker, boolean aboveText) {
        if (aboveText) {
            // insert right after the first layer of type 3
            int pos = -1;
            for (int s = 0; s < stickers.size(); s++) {
                if (stickers.get(s).type == 3) {
                    pos = s;
                    break;
                }
            }
            // With no type 3 layer, pos stays -1 and the sticker goes to index 0. With a type 3
            // layer at index 2, it goes to index 3.
            stickers.add(pos + 1, sticker);
            glDataHelper.insert(sticker, pos + 1);
            return this;
        }
        stickers.add(sticker);
        glDataHelper.insert(sticker, 0);
        return this;
    }

    @Override
    public app.photo.editor.sticker.layer.StickerView addStickerDeferred(@NonNull Layer layer, int type, float size) {
        // Before layout the view size is still 0, so adding is posted until the view is laid out.
        if (ViewCompat.isLaidOut(this)) {
            addStickerImmediate(layer, type, size);
        } else {
            post(() -> addStickerImmediate(layer, type, size));
        }
        return this;
    }

    public void positionLayer(@NonNull StickerLayer layer, float x, float y, float angle) {
        // rotationOffset is taken once, from the first layer positioned, and later feeds the
        // minimum pinch scale.
        if (rotationOffset == 0f) {
            rotationOffset = layer.getStickerSize() * 2f;
        }
        layer.setPosX(x);
        layer.setPosY(y);
        layer.getMatrix().reset();
        // The matrix rotates about the sticker's own center, then translates so that center sits
        // at (x, y).
        layer.getMatrix().postRotate(angle, layer.getStickerWidth() / 2f, layer.getStickerHeight() / 2f);
        layer.getMatrix().postTranslate(x - layer.getStickerWidth() / 2f, y - layer.getStickerHeight() / 2f);
    }

    @Override
    public void onTranslate(Layer sticker, float dx, float dy) {
        sticker.getMatrix().postTranslate(dx, dy);
        // The main sticker's inner layer is moved by the same amount so the two stay aligned.
        if (sticker == this.mainSticker) {
            this.mainSticker.getLayer().getMatrix().postTranslate(dx, dy);
        }
        if (sticker instanceof CutoutSticker) {
            // A cutout's linked sticker follows the same move and is refreshed before both are
            // updated.
            BitmapSticker linked = ((CutoutSticker) sticker).getLinkedSticker();
            if (linked != null) {
                linked.getMatrix().postTranslate(dx, dy);
                linked.refresh();
                updateSticker(linked);
            }
        }
        updateSticker(sticker);
    }

    public void alignSticker(@NonNull Layer sticker, int alignment) {
        float w = getWidth();
        float h = getHeight();
        float spareW = w - sticker.getStickerWidth();
        float spareH = h - sticker.getStickerHeight();
        float offsetY = spareH / 2f;
        // Bit 2 takes priority over bit 0x10 for the vertical offset, and bit 4 over bit 8 for the
        // horizontal one. With no bit set the sticker is centered.
        if ((alignment & 2) > 0) {
            offsetY = spareH / 4f;
        } else if ((alignment & 0x10) > 0) {
            offsetY = spareH * 0.75f;
        }
        // Example: a 1000 px wide view and a 200 px sticker leave 800 px spare, giving 400
        // centered, 200 with bit 4 and 600 with bit 8.
        float offsetX = spareW / 2f;
        if ((alignment & 4) > 0) {
            offsetX = spareW / 4f;
        } else if ((alignment & 8) > 0) {
            offsetX = spareW * 0.75f;
        }
        // The offset is added to the existing matrix, so the result depends on the sticker
        // starting at the origin.
        sticker.getMatrix().postTranslate(offsetX, offsetY);
    }

    public void handleMove(@NonNull MotionEvent event) {
        switch (touchMode) {
            case 1:
                if (selectedSticker != null) {
                    // tempMatrix restarts from baseMatrix on every move, so the translation added
                    // in moveSticker is the total offset since the down event, not an increment.
                    tempMatrix.set(baseMatrix);
                    moveSticker(event);
                    if (changeListener != null) {
                        changeListener.onChange(selectedSticker, tempMatrix);
                    }
                    if (editListener != null) {
                        editListener.onEdit(selectedSticker);
                    }
                }
                break;
            case 2:
                if (selectedSticker != null) {
                    float touchX = getSpacing(event);
                    float touchY = getAngle(event);
                    // minScale never exceeds 1. For example, rotationOffset 40 and a 200x300
                    // sticker give 40 * 1.5 / 200 = 0.3.
                    minScale = Math.min(1f, rotationOffset * 3f / 2f / Math.min(selectedSticker.getStickerWidth(),
                            selectedSticker.getStickerHeight()));
                    float currentScale = getMatrixScale(baseMatrix);
                    // Once the sticker is at minScale it can still grow when the fingers spread,
                    // but it cannot shrink further.
                    if (touchX > startDistance || currentScale > minScale) {
                        tempMatrix.set(baseMatrix);
                        float scale = touchX / startDistance;
                        // The factor is clamped so the resulting scale lands exactly on minScale,
                        // never below it.
                        if (currentScale * scale < minScale) {
                            scale = minScale / currentScale;
                        }
                        tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        // Rotation is the change in finger angle since the second finger went
                        // down, applied around the same pivot as the scale.
                        tempMatrix.postRotate(touchY - startAngle, midPoint.x, midPoint.y);
                        if (changeListener != null) {
                            changeListener.onChange(selectedSticker, tempMatrix);
                        }
                    }
                }
                break;
            case 3:
                if (selectedSticker != null && hoveredItem != null) {
                    hoveredItem.onTouch(this, event);
                }
                break;
        }
    }

    public final void drawLabel(Canvas canvas, float x, float y, float angle, String text) {
        // The label is drawn only when the sticker is tilted 10 degrees or less either way.
        if (angle > 10f || angle < -10f) {
            return;
        }
        float tipH = borderDrawable.getIntrinsicHeight();
        // y is clamped to at least the bubble height, keeping the label from being pushed above
        // the top edge.
        if (y < tipH) {
            y = tipH;
        }
        float textW = textPaint.measureText(text) / 2f;
        float padding = 45;
        float cy = y - padding;
        borderDrawable.setBounds((int) (x - textW - padding), (int) (cy - tipH),
                (int) (x + textW + padding), (int) cy);
        borderDrawable.draw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline is shifted by half the text size, plus 3 px, so the text sits roughly
        // centered inside the bubble.
        canvas.drawText(text, x, cy - tipH / 2f + textPaint.getTextSize() / 2f - 3f, textPaint);
    }

    public final float getStickerScale() {
        // With nothing selected the scale reads 0.
        if (selectedSticker == null) {
            return 0f;
        }
        return selectedSticker.getScale(tempMatrix);
    }

    public final void moveSticker(MotionEvent event) {
        float gx = event.getX() - downX;
        float gy = event.getY() - downY;
        tempMatrix.postTranslate(gx, gy);
        PointF center = getCenter();
        boolean inCenter = isWithinCenter(event, center.x, center.y);
        // The guides stay visible while the drag snaps near the center, an edge or a history
        // point. They are hidden only when none applies.
        if (inCenter) {
            return;
        }
        boolean onEdge = false;
        if (selectedSticker.canDragEdge()) {
            onEdge = handleEdgeDrag(event);
        }
        if (onEdge) {
            return;
        }
        for (int i = 0; i < history.size(); i++) {
            PointF h = history.get(i).getPoint();
            if (isWithin(event, center.x, center.y, h.x, h.y)) {
                return;
            }
        }
        snapGuide.hide();
    }

    public float angleBetween(float x1, float y1, float x2, float y2) {
        // The result is in degrees, from -180 to 180, for the direction from point 2 to point 1.
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }
}
