/*
 * A custom Android view that holds an ordered list of sticker layers, picks the one under a touch,
 * snaps the focused sticker to the edges of the image's on-screen rect while drawing red guide
 * lines, reorders layers, and keeps an undo list of brush strokes. Touch coordinates in downX and
 * downY feed the hit test in findSelectedSticker. tempMatrix carries the focused sticker's working
 * transform, which handleEdgeDrag adjusts and getMappedCenter reads. handleEdgeDrag writes the
 * snap mode and positions into guideState, and drawGuides reads them back. Each list reorder and
 * each history commit is passed on to glDataHelper so the layer controller stays in step with the
 * list.
 */
package norvenix;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.imaging.bitmap.DensityUtils;
import app.photo.editor.core.model.StickerInfo;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.BrushStroke;
import app.photo.editor.core.sticker.StickerView;
import app.photo.editor.sticker.layer.items.SnapGuide;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.graphics.editor.layer.controller.LayerController;
import app.graphics.editor.layer.controller.SelectionHelper;

public class StickerCanvasView extends View implements StickerView {
    /**
     * Shared result object of getMappedCenter: each call overwrites it, so callers that keep the
     * point must copy it.
     */
    public final PointF mappedPoint = new PointF();
    public final RectF bounds = new RectF();
    public final int edgeThreshold; // threshold for snapping to the display edges
    public boolean canSelect = true; // Default to true
    public EditListener editListener;
    /**
     * Drawing and hit-test order: later entries sit on top, which is why findSelectedSticker scans
     * from the end.
     */
    public final List<Layer> stickers = new ArrayList<>();
    public final Paint overlayPaint = new Paint();
    public boolean deleteIconVisible = false; // Flag to track if icon is visible
    public int screenWidth;
    public Drawable borderDrawable;
    public int borderWidth; // Width of the border
    public int iconSize;
    public int rotateIconSize;
    public float cornerRadius;
    public float handleSize;
    public float cornerSize;
    public boolean dirty = false;
    /**
     * Snapshot of tempMatrix taken only when handleEdgeDrag enters a new snap mode, together with
     * fresh downX/downY, so later movement is measured from the snapped position.
     */
    public final Matrix dragMatrix = new Matrix();
    /**
     * Working transform of the focused sticker; handleEdgeDrag adds its snap translation here and
     * getMappedCenter maps the center through it.
     */
    public final Matrix tempMatrix = new Matrix();
    public final Paint clearPaint = new Paint();

    // Variables for handling touch events
    public float downX;
    public float downY;
    public float xOffset;
    public float yOffset;
    public final float[] pointBuffer = new float[2];
    public final float[] mapBuffer = new float[2];
    /**
     * Reused by getSelectedCenter on every call, like mappedPoint.
     */
    public PointF selectedCenter = new PointF();
    /**
     * Evaluated during field initialization, when the sticker list is still empty and
     * selectedHolder is still null, so it always starts out null.
     */
    public @Nullable Layer focusSticker = findSelectedSticker();
    // Gesture detector for double tap
    public GestureDetector gestureDetector;
    /**
     * drawGuides clips to the intersection of this rect and clipBounds, so guides show only where
     * both overlap.
     */
    public final Rect clipRect = new Rect();
    public final Rect clipBounds = new Rect();
    public String languageCode;
    // Mode constants
    private static final int MODE_NONE = 0;
    private static final int MODE_HORIZONTAL = 1;
    private static final int MODE_VERTICAL = 2;
    private static final int MODE_BOTH = 3;
    private static final int MODE_LEFT_EDGE = 4;
    private static final int MODE_RIGHT_EDGE = 6;
    private static final int MODE_TOP_EDGE = 5;
    private static final int MODE_BOTTOM_EDGE = 7;
    private static final int MODE_TOP_LEFT_CORNER = 8;
    private static final int MODE_TOP_RIGHT_CORNER = 10;
    private static final int MODE_BOTTOM_LEFT_CORNER = 9;
    private static final int MODE_BOTTOM_RIGHT_CORNER = 11;

    // Guide state variables
    public SnapGuide guideState;
    /**
     * Stroke waiting to be committed; commitEdit appends it to history and clears it.
     */
    public BrushStroke pendingFrame;
    public final List<BrushStroke> history = new ArrayList<>();
    /**
     * Index of the last applied entry in history; -1 means none. Entries after it can be redone.
     */
    public int historyIndex = -1;
    public LayerController glDataHelper;
    public SelectionHelper callback;
    public int moveCount = 0;
    public Paint guidePaint;
    public StickerInfo contextHolder;
    public final Matrix scaleMatrix = new Matrix();
    public StickerHolder selectedHolder;
    public Paint greenPaint;

    /** Double taps reach it only once touches are handed to gestureDetector; nothing here handles them yet. */
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener();

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the platform touch slop in pixels as the snap distance, so a sticker snaps once
        // an edge is within that many pixels of the image edge.
        edgeThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
        initDimensions();
        // When called from here, contextHolder has not been assigned yet, so initView skips
        // setInfo.
        initView();
    }

    /** The image's bounds on the view (the image helper's), or null without an image. */
    public RectF getDisplayRect() {
        return callback.getRect();
    }

    /** Whether sendBackward may move the sticker: one a tap can pick (guess: not the holder, not type 3). */
    public final boolean matchesSticker(Layer layer) {
        return !(layer instanceof StickerHolder) && layer.getType() != 3;
    }

    /**
     * Spans the full view width; drawGuides clips the result.
     */
    public final void drawHorizontalGuide(Canvas canvas, float y) {
        canvas.drawLine(0, y, getWidth(), y, guidePaint);
    }

    public final void drawVerticalGuide(Canvas canvas, float x) {
        canvas.drawLine(x, 0, x, getHeight(), guidePaint);
    }

    /**
     * Reads downX/downY, so they must hold the touch position before this is called. Stickers of
     * type 3 and hidden ones are never picked by the list scan.
     */
    @Nullable
    public Layer findSelectedSticker() {
        // Hit-test priority: the currently focused sticker wins first, then the selected holder
        // (only if selection is enabled and it is unlocked), then the top-most visible non-type-3
        // sticker, searching from the end of the list down.
        if (focusSticker != null && focusSticker.contains(downX, downY) ) {
            return focusSticker;
        }
        if (canSelect && selectedHolder != null && selectedHolder.contains(downX, downY)) {
            if (!selectedHolder.locked) {
                return selectedHolder;
            }
        }
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).type != 3 && !stickers.get(i).isHidden() ) {
                if (stickers.get(i).contains(downX, downY)) {
                    return stickers.get(i);
                }
            }
        }
        return null;
    }

    @NonNull
    public PointF getSelectedCenter() {
        // With no focused sticker the shared point is reset to the origin instead of returning
        // null.
        if (focusSticker == null) {
            selectedCenter.set(0, 0);
            return selectedCenter;
        }
        selectedCenter.set(focusSticker.getCenter());
        return selectedCenter;
    }

    // Snap the focused sticker to the edges of the display rect
    public final boolean handleEdgeDrag(MotionEvent event) {
        RectF displayRect = getDisplayRect();
        // Without an image there is nothing to snap against, but the method still reports true to
        // its caller.
        if (displayRect == null) return true;

        // Fills bounds with the focused sticker's rect under tempMatrix; the method needs a
        // non-null focusSticker.
        focusSticker.mapRect(tempMatrix, bounds);

        // Check which sticker edges are close to the display rect edges
        boolean nearLeftEdge = Math.abs(displayRect.left - bounds.left) <= edgeThreshold;
        boolean nearRightEdge = Math.abs(displayRect.right - bounds.right) <= edgeThreshold;
        boolean nearTopEdge = Math.abs(displayRect.top - bounds.top) <= edgeThreshold;
        boolean nearBottomEdge = Math.abs(displayRect.bottom - bounds.bottom) <= edgeThreshold;

        // Determine which edges are being touched based on sticker position
        boolean stickerLeftAtScreenEdge = nearLeftEdge;
        boolean stickerRightAtScreenEdge = nearRightEdge;
        boolean stickerTopAtScreenEdge = nearTopEdge;
        boolean stickerBottomAtScreenEdge = nearBottomEdge;

        // Handle corner cases with two edges
        if (stickerLeftAtScreenEdge && stickerBottomAtScreenEdge) {
            // Bottom-left corner - horizontal and vertical movement
            float deltaX = displayRect.left - bounds.left;
            float deltaY = displayRect.bottom - bounds.bottom;

            // Set guide lines to left and bottom
            guideState.left = displayRect.left;
            guideState.bottom = displayRect.bottom;

            // Moves the sticker by the gap on both axes so that both edges land exactly on the
            // image corner.
            tempMatrix.postTranslate(deltaX, deltaY);

            // Drag origin and snapshot reset only on entering this mode; repeating the reset on
            // every move within the same mode would keep re-basing the drag on the snapped
            // position.
            if (guideState.mode != MODE_BOTTOM_LEFT_CORNER) {
                guideState.mode = MODE_BOTTOM_LEFT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
            }
        } else if (stickerLeftAtScreenEdge && stickerTopAtScreenEdge) {
            // Top-left corner
            float deltaX = displayRect.left - bounds.left;
            float deltaY = displayRect.top - bounds.top;

            // Set guide lines to left and top
            guideState.left = displayRect.left;
            guideState.top = displayRect.top;

            tempMatrix.postTranslate(deltaX, deltaY);

            if (guideState.mode != MODE_TOP_LEFT_CORNER) {
                guideState.mode = MODE_TOP_LEFT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
            }
        } else if (stickerTopAtScreenEdge && stickerRightAtScreenEdge) {
            // Top-right corner - horizontal and vertical movement
            float deltaX = displayRect.right - bounds.right;
            float deltaY = displayRect.top - bounds.top;

            // Set guide lines to right and top
            guideState.right = displayRect.right;
            guideState.top = displayRect.top;

            tempMatrix.postTranslate(deltaX, deltaY);

            if (guideState.mode != MODE_TOP_RIGHT_CORNER) {
                guideState.mode = MODE_TOP_RIGHT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
            }
        } else if (stickerBottomAtScreenEdge && stickerRightAtScreenEdge) {
            // Bottom-right corner
            float deltaX = displayRect.right - bounds.right;
            float deltaY = displayRect.bottom - bounds.bottom;

            // Set guide lines to right and bottom
            guideState.right = displayRect.right;
            guideState.bottom = displayRect.bottom;

            tempMatrix.postTranslate(deltaX, deltaY);

            if (guideState.mode != MODE_BOTTOM_RIGHT_CORNER) {
                guideState.mode = MODE_BOTTOM_RIGHT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
            }
        } else {
            // Single edge cases
            if (stickerLeftAtScreenEdge) {
                // Left edge - horizontal movement only
                float deltaX = displayRect.left - bounds.left;

                // Set guide line to left side
                guideState.left = displayRect.left;

                tempMatrix.postTranslate(deltaX, 0);

                if (guideState.mode != MODE_LEFT_EDGE) {
                    guideState.mode = MODE_LEFT_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                }
            } else if (stickerRightAtScreenEdge) {
                // Right edge - horizontal movement only
                float deltaX = displayRect.right - bounds.right;

                tempMatrix.postTranslate(deltaX, 0);

                // Set guide line to right side
                guideState.right = displayRect.right;

                if (guideState.mode != MODE_RIGHT_EDGE) {
                    guideState.mode = MODE_RIGHT_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                }
            } else if (stickerTopAtScreenEdge) {
                // Top edge - vertical movement only
                float deltaY = displayRect.top - bounds.top;

                tempMatrix.postTranslate(0, deltaY);

                // Set guide line to top
                guideState.top = displayRect.top;

                if (guideState.mode != MODE_TOP_EDGE) {
                    guideState.mode = MODE_TOP_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                }
            } else if (stickerBottomAtScreenEdge) {
                // Bottom edge - vertical movement only
                float deltaY = displayRect.bottom - bounds.bottom;

                tempMatrix.postTranslate(0, deltaY);

                // Set guide line to bottom
                guideState.bottom = displayRect.bottom;

                if (guideState.mode != MODE_BOTTOM_EDGE) {
                    guideState.mode = MODE_BOTTOM_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                }
            }
        }

        // True when any edge snapped. When none did, guideState.mode is left as it was, so the
        // caller must clear it.
        return stickerLeftAtScreenEdge || stickerRightAtScreenEdge ||
                stickerTopAtScreenEdge || stickerBottomAtScreenEdge;
    }

    public final boolean isPointOnDrawable(float x, float y) {
        // Hits count only while the delete icon is visible; the coordinates are truncated to ints
        // before the bounds test.
        return deleteIconVisible && borderDrawable != null && borderDrawable.getBounds().contains((int)x, (int)y);
    }

    @Override
    public boolean flipSelected() {
        // Locked or absent holders are refused, and the caller is told through the false result.
        if (selectedHolder == null || selectedHolder.locked) {
            return false;
        }
        // Passes true on every call, so each call sets the flipped state to true rather than
        // toggling it.
        selectedHolder.setFlipped(true);
        selectedHolder.invalidate();
        invalidate();
        // Hands the changed holder to the layer controller after both the holder and this view
        // have been invalidated.
        glDataHelper.setWatermark(selectedHolder);
        return true;
    }

    public final void initView() {
        callback = new SelectionHelper(this);
        if (contextHolder != null) {
            callback.setInfo(contextHolder);
        }
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        guidePaint = new Paint();
        guidePaint.setAntiAlias(true);
        guidePaint.setColor(Color.RED);
        guidePaint.setStyle(Paint.Style.FILL);
        guidePaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.bl));
        guideState = new SnapGuide();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        // SRC_OUT with a transparent colour keeps destination pixels only where nothing is drawn,
        // so shapes drawn with this paint clear the area they cover.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    }

    public final void initDimensions() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        borderWidth = DensityUtils.dpToPx(getContext(), 2.0F);
        iconSize = DensityUtils.dpToPx(getContext(), 20.0F);
        rotateIconSize = DensityUtils.dpToPx(getContext(), 20.0F);
        cornerRadius = getResources().getDimension(R.dimen.cb);
        handleSize = getResources().getDimension(R.dimen.c9);
        // Fixed 2× scale in both directions, set once here.
        scaleMatrix.setScale(2,2);
        // Keeps an existing paint if this method runs more than once.
        if (greenPaint == null) {
            greenPaint = new Paint();
            greenPaint.setColor(Color.GREEN);
        }
    }

    /**
     * Moves the sticker down to the position of the first matching sticker
     */
    @Override
    public void sendBackward(@NonNull Layer sticker) {
        // Because the sticker itself must match, the first matching index found below can never be
        // above the sticker's own index, so the downward loop always reaches it.
        if (!matchesSticker(sticker)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < this.stickers.size(); i++) {
            if (matchesSticker(this.stickers.get(i))) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int otherIndex = this.stickers.indexOf(sticker);
        if (otherIndex == -1) {
            return;
        }
        if (index == otherIndex) {
            return;
        }
        // Bubbles the sticker down one slot at a time and mirrors each swap to the controller.
        // Example: with [holder, A, B, C] and sticker C, index = 1 and otherIndex = 3; the swaps
        // 3↔2 and 2↔1 give [holder, C, A, B].
        for (int i = otherIndex; i != index; i--) {
            Collections.swap(this.stickers, i, i - 1);
            glDataHelper.moveLayer(i, i - 1);
        }
        invalidate();
    }

    @Override
    public boolean canRedo() {
        // Example: with 3 entries and historyIndex 1, 1 < 2 allows redo; at historyIndex 2 it does
        // not.
        return historyIndex < history.size() - 1;
    }

    public final void drawGuides(Canvas canvas) {
        if (guideState.mode == MODE_NONE) return;
        canvas.save();
        // The second clip intersects with the first, and save/restore keeps both clips from
        // affecting later drawing.
        canvas.clipRect(clipBounds);
        canvas.clipRect(clipRect, Region.Op.INTERSECT);

        // Edge modes draw at the stored edge positions and corner modes draw one line on each
        // axis; any mode not listed draws nothing.
        if (guideState.mode == MODE_HORIZONTAL ) {
            drawHorizontalGuide(canvas, guideState.horizontalY);
        } else if (guideState.mode == MODE_VERTICAL ) {
            drawVerticalGuide(canvas, guideState.verticalX);
        } else if (guideState.mode == MODE_BOTH){
            drawHorizontalGuide(canvas, guideState.horizontalY);
            drawVerticalGuide(canvas, guideState.verticalX);
        } else if (guideState.mode == MODE_LEFT_EDGE) {
            drawVerticalGuide(canvas, guideState.left);
        } else if (guideState.mode == MODE_RIGHT_EDGE) {
            drawVerticalGuide(canvas, guideState.right);
        } else if (guideState.mode == MODE_TOP_EDGE) {
            drawHorizontalGuide(canvas, guideState.top);
        } else if (guideState.mode == MODE_BOTTOM_EDGE) {
            drawHorizontalGuide(canvas, guideState.bottom);
        } else if (guideState.mode == MODE_BOTTOM_LEFT_CORNER) {
            drawHorizontalGuide(canvas, guideState.bottom);
            drawVerticalGuide(canvas, guideState.left);
        } else if (guideState.mode == MODE_TOP_LEFT_CORNER) {
            drawHorizontalGuide(canvas, guideState.top);
            drawVerticalGuide(canvas, guideState.left);
        } else if (guideState.mode == MODE_TOP_RIGHT_CORNER) {
            drawHorizontalGuide(canvas, guideState.top);
            drawVerticalGuide(canvas, guideState.right);
        } else if (guideState.mode == MODE_BOTTOM_RIGHT_CORNER) {
            drawHorizontalGuide(canvas, guideState.bottom);
            drawVerticalGuide(canvas, guideState.right);
        }
        canvas.restore();
    }

    @NonNull
    public PointF getMappedCenter() {
        if (focusSticker == null) {
            mappedPoint.set(0, 0);
            return mappedPoint;
        }
        mappedPoint.set(focusSticker.getCenter());
        pointBuffer[0] = mappedPoint.x;
        pointBuffer[1] = mappedPoint.y;
        // Maps the sticker's raw center through the working transform, so any snap offset already
        // added to tempMatrix is included.
        tempMatrix.mapPoints(mapBuffer, pointBuffer);
        mappedPoint.set(mapBuffer[0], mapBuffer[1]);
        return mappedPoint;
    }

    public final void commitEdit() {
        // Drops the redo tail before appending: at -1 the whole list is cleared, otherwise entries
        // after historyIndex are removed from the end backward so the indices still to be visited
        // stay valid. Example: size 5 and historyIndex 2 remove entries 4 and 3, leaving 3.
        if (this.historyIndex == -1) {
            this.history.clear();
        } else {
            int size = this.history.size() - 1;
            if (this.historyIndex < size) {
                for (int i = size; i > this.historyIndex; i--) {
                    this.history.remove(i);
                }
            }
        }
        // With no pending stroke the history is still trimmed, but the index does not advance and
        // the listener is not notified.
        if (this.pendingFrame != null) {
            this.history.add(this.pendingFrame);
            this.historyIndex++;
            this.pendingFrame = null;
            if (this.editListener != null) {
                this.editListener.onAction();
            }
        }
        // Clears per-gesture drag state so that the next gesture starts from zero.
        this.xOffset = 0.0f;
        this.yOffset = 0.0f;
        this.moveCount = 0;
        // Passes the whole history to the controller after each commit and needs glDataHelper to
        // be assigned.
        this.glDataHelper.applyEraserStroke(this.focusSticker, null, this.history);
    }

}
