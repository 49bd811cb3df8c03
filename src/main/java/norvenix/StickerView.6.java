package norvenix;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.photo.editor.core.common.util.AdCloseListener;
import app.graphics.editor.layer.controller.LayerController;
import app.graphics.editor.layer.controller.SelectionHelper;
import app.promo.ui.tab.model.PromoItem;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.Frame;
import app.photo.editor.core.sticker.StickerEditView;
import app.photo.editor.core.sticker.item.AdSettings;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.StickerHolder;
import app.common.util.editor.layer.item.StickerLayer;

public class StickerView extends View implements StickerEditView {

    public int subMode = 0;
    public BitmapSticker bitmapSticker;

    public SelectionHelper callback;


    public final PointF mappedPoint = new PointF();
    public LayerController glDataHelper;


    public final List<StickerLayer> visibleIcons = new ArrayList<>(4);
    public boolean deleteIconEnable = true;
    public boolean resizeVisible = true;    //是否显示联系缩放的按钮
    public float baseX, baseY, drawY;

    public StickerLayer zoomIcon, alignIcon, copyIcon, resizeIcon,
            flipIcon, deleteIcon, rotateIcon;

    public StickerLayer moveHandle;

    public StickerLayer edgeHandle;

    public StickerHolder holder;
    public boolean rotateEnabled = false;
    public EditListener editListener;

    public PromoItem promoItem = new PromoItem();
    public int handleMode = 0;

    public int touchCount;

    public int handleMargin = 0;

    public int iconSize;
    public boolean inTopLeft;
    public boolean guidesHidden;
    public int handleSize = 0;
    public GestureDetector gestureDetector;

    public final int borderWidth = AdCloseListener.dp(CameraApp.getGlobalContext(), 2.0f), touchSlop;

    public final Paint framePaint = new Paint();


    public PointF midPoint = new PointF();
    public final List<Frame> frames = new ArrayList<>();
    public int frameIndex = -1;

    public ChangeListener changeListener;
    public Point pointA = new Point(), pointB = new Point();


    public Paint dotPaint;

    public final List<AdSettings> layers = new ArrayList<>();
    public AdSettings currentLayer = createInitialLayer();

    public boolean editing;

    public StickerLayer mirrorIcon;

    public boolean touchMoved = false;

    public boolean stickerSelected;


    /**
     * Uniform scale factor taken as the length of the matrix's first column, sqrt(MSCALE_X² +
     * MSKEW_Y²). Rotation does not change it: a 2x scale rotated 90° has MSCALE_X 0 and MSKEW_Y 2,
     * which still gives 2.
     */
    public final float getMatrixScale(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }


    public final void syncHolder() {
        if (callback != null && holder != null) {
            holder.clear();
            holder.setLayer(callback.getResizeIcon());
            if (changeListener != null) {
                changeListener.onLayerUpdated(holder, holder.getMatrix());
            }
        }
    }

    @Override
    public void onEditAction() {
        if (null != editListener) {
            editListener.onAction();
        }
    }

    public final void updateTopLeftFlag(float x, float y) {
        // The flag is true only when the point lies in the top-left quarter of the view.
        inTopLeft = x < getWidth() / 2.0 && y < getHeight() / 2.0;
    }

    public boolean isEditing() {
        return editing;
    }

    @Override
    public void removeDeleted() {
        // The selection is cleared first so no icon state refers to a layer that is about to be
        // removed.
        selectSticker(null);
        int index = 0;
        // Only the first layer with state 3 is removed; the loop stops after it. The index
        // reported to the listener is the position the layer held before removal.
        while (index < layers.size()) {
            AdSettings layer = layers.get(index);
            if (layer.state == 3) {
                layers.remove(layer);
                if (null != changeListener) {
                    changeListener.onLayerChangedAt(layer, index);
                }
                break;
            } else {
                ++index;
            }
        }
        invalidate();
    }

    public boolean dispatchTouch(MotionEvent event) {
        // While guides are hidden, touches are not consumed and selection mode is reset to 0.
        if (guidesHidden) {
            setSelectMode(0);
            return false;
        }
        return callback.onTouch(event);
    }

    @Override
    public void selectLayer(AdSettings layer) {
        // Passing the current bitmapSticker clears it along with the selection and returns to mode
        // 0. Processing then continues, so a BitmapSticker also goes through the parent lookup
        // below.
        if (layer == bitmapSticker) {
            bitmapSticker = null;
            notifyLayerCleared();
            currentLayer = null;
            setSelectMode(0);
            invalidate();
        }

        if (layer instanceof BitmapSticker) {
            int parentId = layer.getParentId();
            AdSettings parentLayer = null;
            // A parentId of 0 means there is no parent. If several layers share the id, the last
            // match wins because the loop does not stop.
            if (0 != parentId) {
                for (AdSettings candidate : layers) {
                    if (candidate.getId() == parentId) {
                        parentLayer = candidate;
                    }
                }
            }

            // Only a CutoutSticker parent takes the layer. It becomes the current layer and
            // selection mode switches to 1. The listener is notified before attaching, with the
            // parent's index.
            if (parentLayer instanceof CutoutSticker) {
                if (null != changeListener) {
                    changeListener.onLayerChangedAt(layer, layers.indexOf(parentLayer));
                }

                CutoutSticker cutout = (CutoutSticker) parentLayer;
                cutout.attachLayer(layer);

                currentLayer = parentLayer;
                setSelectMode(1);
                invalidate();
            }
        }
    }

    public final void startAnimation() {
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            animOffset = (Integer) animation.getAnimatedValue();
            drawY = baseY - animOffset;

            invalidate();

            // The anchor and layer adjustment run only on the last animated value. Earlier ticks
            // only move drawY and redraw.
            if (animOffset == animDistance) {
                pointA.set((int) baseX, (int) (baseY - animOffset));
                computeAnchor();
                // When frameIndex is behind the newest frame, the adjustment is given
                // trailingFrames instead of the full history.
                if (frameIndex < (frames.size() - 1)) {
                    glDataHelper.adjustLayer(currentLayer, null, trailingFrames, pointA,
                            pointB, handleSize);
                } else {
                    glDataHelper.adjustLayer(currentLayer, null, frames, pointA,
                            pointB, handleSize);
                }
            }
        });

        animator.start();
    }


    // Places the anchor at the top-left of the display rect, or at the top-right when the
    // dragged point lies close to the top-left corner.
    public final void computeAnchor() {
        RectF rect = getDisplayRect();
        // A rect that starts off-screen (negative left or top) is clamped so the anchor stays
        // inside the view. The offset is the margin plus half a handle: with margin 4 and handle
        // 20, leftX is rect.left + 14.
        int leftX = rect.left < 0 ? handleMargin + handleSize / 2 : (int) rect.left + handleMargin + handleSize / 2;
        int topY = rect.top < 0 ? handleMargin + handleSize / 2 : (int) rect.top + handleMargin + handleSize / 2;

        // If the dragged point sits within half a handle plus five margins of the default anchor,
        // the anchor jumps to the right edge so it is not hidden under the finger. The right edge
        // is clamped to the view width in the same way.
        if ((pointA.y < topY + handleSize / 2 + handleMargin * 5) &&
                pointA.x < leftX + handleSize / 2 + handleMargin * 5) {
            leftX = rect.right > getWidth() ? getWidth() - handleMargin - handleSize / 2 : (int) rect.right - handleMargin - handleSize / 2;
        }

        pointB.x = leftX;
        pointB.y = topY;
    }

    @Override
    public boolean undo() {
        // frameIndex of -1 means no frame is applied. Undo can step down to -1, so
        // hasPreviousFrame and undo share the test frameIndex >= 0.
        if (frameIndex >= 0) {
            frameIndex--;
            applyCurrentFrame();
            return true;
        }
        return false;
    }


    public final void updateVisibleIcons() {
        visibleIcons.clear();
        if (currentLayer == null) {
            return;
        }
        // Control type 0 chooses icons by layer state and source type. State 3 (deleted) gets no
        // icons, and state 2 gets the move-handle set. Type 4 shows icons only in subMode 2, and
        // type 6 leaves out the edge handle for locked layers.
        switch (currentLayer.getControlType()) {
            case 0:
                if (currentLayer.state == 3) {
                    break;
                }
                if (currentLayer.state == 2) {
                    if (deleteIconEnable) {
                        visibleIcons.add(flipIcon);
                    }
                    visibleIcons.add(edgeHandle);
                    // moveHandle is shared between cases, so its mode is set each time it is
                    // added. Here it uses mode 2, and control type 6 uses mode 0.
                    moveHandle.setMode(2);
                    visibleIcons.add(moveHandle);
                    // Rotate and resize never appear together; rotate takes precedence when
                    // enabled.
                    if (rotateEnabled) {
                        visibleIcons.add(rotateIcon);
                    } else if (resizeVisible) {
                        visibleIcons.add(resizeIcon);
                    }
                    break;
                }
                switch (currentLayer.getSource().typeId) {
                    case 1:
                    case 60003:
                        if (handleMode == 1) {
                            if (deleteIconEnable) {
                                visibleIcons.add(flipIcon);
                            }
                            visibleIcons.add(edgeHandle);
                            visibleIcons.add(copyIcon);
                            visibleIcons.add(zoomIcon);
                            break;
                        } else if (handleMode == 2) {
                            visibleIcons.add(edgeHandle);
                            visibleIcons.add(copyIcon);
                            visibleIcons.add(mirrorIcon);
                            visibleIcons.add(alignIcon);
                            break;
                        } else if (currentLayer.getSource().kind == 1 && promoItem.state == 1) {
                            visibleIcons.add(zoomIcon);
                            break;
                        } else {
                            if (deleteIconEnable) {
                                visibleIcons.add(flipIcon);
                            }
                            visibleIcons.add(edgeHandle);
                            visibleIcons.add(copyIcon);
                            visibleIcons.add(zoomIcon);
                            break;
                        }
                    default:
                        if (handleMode == 2) {
                            visibleIcons.add(edgeHandle);
                            visibleIcons.add(copyIcon);
                            visibleIcons.add(mirrorIcon);
                            visibleIcons.add(alignIcon);
                        } else {
                            if (deleteIconEnable) {
                                visibleIcons.add(flipIcon);
                            }
                            visibleIcons.add(edgeHandle);
                            visibleIcons.add(copyIcon);
                            if (handleMode == 1) {
                                if (rotateEnabled) {
                                    visibleIcons.add(rotateIcon);
                                }
                            } else if (rotateEnabled) {
                                visibleIcons.add(rotateIcon);
                            } else if (resizeVisible) {
                                visibleIcons.add(resizeIcon);
                            }
                        }
                        break;
                }
                break;
            case 4:
                if (subMode == 2) {
                    visibleIcons.add(flipIcon);
                    visibleIcons.add(edgeHandle);
                    return;
                }
                return;
            case 6:
                if (currentLayer.state != 4) {
                    moveHandle.setMode(0);
                    visibleIcons.add(moveHandle);
                }
                if (!currentLayer.isLocked()) {
                    visibleIcons.add(edgeHandle);
                    return;
                }
                return;
            default:
                if (deleteIconEnable) {
                    visibleIcons.add(flipIcon);
                }
                visibleIcons.add(edgeHandle);
                visibleIcons.add(moveHandle);
                if (rotateEnabled) {
                    visibleIcons.add(rotateIcon);
                } else if (resizeVisible) {
                    visibleIcons.add(resizeIcon);
                }
                return;
        }
    }

    public final void notifyLayerCleared() {
        if (null != changeListener) {
            changeListener.onSelectionCleared();
        }
    }

    public final List<Frame> trailingFrames = new ArrayList<>();
    public int animOffset = 0;

    public final void drawAnchor(Canvas canvas) {
        // Nothing is drawn until the animation has moved. The pointB anchor circle is drawn only
        // on the final frame, matching the listener.
        if (animOffset == 0) {
            return;
        }

        // The paint is created lazily on first draw and reused after that; its color is switched
        // on each call.
        if (dotPaint == null) {
            dotPaint = new Paint();
            dotPaint.setColor(Color.WHITE);
            dotPaint.setAntiAlias(true);
            dotPaint.setStrokeJoin(Paint.Join.ROUND);
            dotPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        // Translucent dark circles are drawn first and borderWidth larger, so they read as an
        // outline around the white circles drawn over them.
        dotPaint.setColor(Color.parseColor("#1E000000"));
        canvas.drawCircle(baseX, baseY - animOffset, iconSize / 2 + borderWidth, dotPaint);

        if (animOffset == animDistance) {
            canvas.drawCircle(pointB.x, pointB.y, iconSize + borderWidth, dotPaint);
        }

        dotPaint.setColor(Color.WHITE);
        canvas.drawCircle(baseX, baseY - animOffset, iconSize / 2, dotPaint);

        if (animOffset == animDistance) {
            canvas.drawCircle(pointB.x, pointB.y, iconSize, dotPaint);
        }
    }

    public final boolean isDifferentSize(Bitmap bmp, Bitmap img) {
        // A missing bitmap on either side counts as a different size.
        return bmp == null || img == null ||
                (bmp.getWidth() != img.getWidth() || bmp.getHeight() != img.getHeight());
    }

    @Override
    public StickerEditView setEditable(boolean enable) {
        editing = enable;
        return this;
    }

    public final boolean isNear(PointF m1, PointF m2) {
        // Both axes must lie within touchSlop; this is a square test, not a distance.
        return Math.abs(m1.x - m2.x) <= touchSlop &&
                Math.abs(m1.y - m2.y) <= touchSlop;
    }

    @NonNull
    public PointF getMidPoint(@Nullable MotionEvent m) {
        // With fewer than two pointers the shared midPoint is reset to (0,0). The same PointF
        // instance is always returned, so callers must copy it if they keep it.
        if (m == null || m.getPointerCount() < 2) {
            midPoint.set(0, 0);
            return midPoint;
        }
        float x = (m.getX(0) + m.getX(1)) / 2;
        float y = (m.getY(0) + m.getY(1)) / 2;
        midPoint.set(x, y);

        return midPoint;
    }

    @Override
    public boolean redo() {
        // Redo stops at the last stored frame. With three frames, frameIndex can reach 2 at most.
        if (frameIndex >= frames.size() - 1) {
            return false;
        }
        frameIndex++;
        applyCurrentFrame();
        return true;
    }

    @Override
    public void requestRelayout() {
        requestLayout();
    }

    @NonNull
    @Override
    public StickerEditView setLayerEnabled(@NonNull AdSettings layer, boolean enable) {
        applyLayerEnabled(layer, enable);
        return this;
    }

    @Override
    public boolean hasPreviousFrame() {
        return frameIndex >= 0;
    }


    /**
     * The animation runs from 0 up to the frame limit. The update listener and drawAnchor both
     * test for equality with this value to detect the final tick, so it must stay the animator's
     * end value.
     */
    public final int animDistance = Frame.getFrameLimit();
    public final ValueAnimator animator = ValueAnimator.ofInt(0, animDistance);

    @Override
    public void fitLayerToView(AdSettings layer) {
        RectF rect = getDisplayRect();
        layer.getMatrix().reset();
        float width = rect.width();
        float height = rect.height();
        int bottomHeight = layer.getImageHeight();
        // Scales the layer to the display width, then pins its bottom to the rect's bottom. A
        // 1000×500 image in a 500×800 rect at top 100 gets scale 0.5 and sits at y = 100 + 800 −
        // 250 = 650.
        float scale = width / layer.getImageWidth();

        layer.getMatrix().postScale(scale, scale);
        layer.getMatrix().postTranslate(rect.left, rect.top);
        layer.getMatrix().postTranslate(0, height - bottomHeight * scale);

        changeListener.onLayerUpdated(layer, layer.getMatrix());
    }


    @Override
    public void alignRight(AdSettings layer) {
        RectF rect = getDisplayRect();
        float scale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        float y = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_Y);
        float targetX = rect.right - layer.getImageWidth() * scale;
        // The matrix is rebuilt as translate followed by scale about the translated point. The
        // result keeps the old MSCALE_X, and any rotation or skew is dropped. The right edge lands
        // at rect.right because targetX subtracts the scaled width.
        layer.getMatrix().setTranslate(targetX, y);
        layer.getMatrix().postScale(scale, scale, targetX, y);
        changeListener.onLayerUpdated(layer, layer.getMatrix());
    }

    @Override
    public void alignTop(AdSettings layer) {
        RectF rect = getDisplayRect();
        float scale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        float x = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_X);
        float targetY = rect.top;
        // The same rebuild keeps x and the scale and moves the top edge to rect.top, again
        // discarding rotation.
        layer.getMatrix().setTranslate(x, targetY);
        layer.getMatrix().postScale(scale, scale, x, targetY);
        changeListener.onLayerUpdated(layer, layer.getMatrix());
    }

}
