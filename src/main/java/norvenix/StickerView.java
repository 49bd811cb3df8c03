package norvenix;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.bramerel.edit.free.CameraApp;
import java.util.ArrayList;

import app.photo.edit.adjust.LayerConfig;
import java.util.LinkedList;
import java.util.List;
import app.promo.ui.tab.model.PromoItem;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.BrushStroke;
import app.common.util.editor.layer.item.BitmapSticker;
import app.photo.editor.core.layer.model.FocusIndicator;
import app.common.util.editor.layer.item.HistoryItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.common.util.editor.layer.item.StickerLayer;
import app.graphics.editor.layer.controller.LayerController;
import app.graphics.editor.layer.controller.SelectionHelper;
import app.photo.editor.core.util.MatrixChangeListener;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.normetra.cameraorpcts.R;
import java.util.Collections;
import app.common.util.editor.layer.item.CutoutSticker;
import editor.sticker.layer.core.view.StickerEditViewDefaults;
import app.feed.holder.WatermarkBean;
import app.imaging.bitmap.DensityUtils;
import photo.editor.model.AdjustItem;
import app.sticker.model.FilterItem;
import app.blend.ui.dialog.BlendParams;
import app.feed.holder.FontUtils;
import app.photo.core.editor.listener.ScaleChangeListener;
import app.photo.core.editor.listener.LayerDragListener;
import app.photo.core.editor.listener.StringDecoder;
import app.sticker.edit.BitmapCache;
import editor.sticker.layer.LayerIdCounter;
import app.common.util.editor.layer.item.BrushLayer;
import app.photo.editor.sticker.layer.item.TouchState;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.Shader;
import java.util.Random;
import androidx.core.view.ViewCompat;
import app.photo.editor.sticker.layer.items.SnapGuide;

/**
 * Custom view that draws and edits layers over a background and turns touch gestures into
 * selection, icon taps and brush strokes; the selection state lives in selectedSticker and
 * selectMode.
 */
public class StickerView extends View implements editor.sticker.layer.StickerView {
    public Drawable drawable;
    public boolean initialized;
    public float baseScale;
    public boolean guidesHidden;
    public Paint maskPaint;
    public boolean layoutDone;
    public BitmapSticker backgroundMask;
    /**
     * Position of the last ACTION_DOWN, set in onTouchEvent. The tap handler hit-tests icons and
     * layers against it and moveSticker measures the drag offset from it. handleEdgeDrag moves it
     * to the current point when a new snap begins, so later drags start from the snapped place.
     */
    public float downX;
    public StickerLayer rotateIcon;
    /**
     * Start of the current brush segment. onTouchDown sets it and eventY to zero, so the first
     * onScroll of a touch takes the scroll's first event as the segment start; later scrolls start
     * from the previous end point (eventX, baseY). drawGraffiti also centres its magnifier on it.
     */
    public float touchX;
    public FocusIndicator focusIndicator;
    /**
     * Y of the latest finger position for the brush; onDown and onScroll update it. The brush
     * point drawn by drawAnchor sits animOffset pixels above it, and startAnimation derives drawY
     * and pointA from it.
     */
    public float baseY;
    public MatrixChangeListener matrixChangeListener;
    public float eventY;
    public StickerLayer hoveredLayer;
    public String cacheKey;
    public final Paint textPaint = new Paint();
    public ChangeListener changeListener;
    public StickerLayer flipIcon;
    public float downY;
    public StickerLayer editIcon;
    public Paint outlinePaint;
    public int pressCount;
    public StickerLayer scaleIcon;
    /**
     * X of the latest finger position for the brush, paired with baseY. onScroll copies it into
     * touchX before reading the new position, so each segment runs from the previous event to the
     * current one.
     */
    public float eventX;
    /**
     * Holds the background image's display rect, matrix and scale, and handles touches on the
     * background (panning, zooming, pointer count, eraser mode). initLayers creates it, so it
     * exists once the constructor has finished.
     */
    public SelectionHelper callback;
    public StickerLayer mirrorIcon;
    public Layer currentMask;
    public int lastMode;
    public float scale;
    public StickerLayer deleteIcon;
    /**
     * Copy of the eraser type made by setEraserType. While it is zero, onScroll and onShowPress
     * return at once, so no stroke is drawn and no press animation starts.
     */
    public int scrollState;
    public GestureDetector gestureDetector;
    public EditListener editListener;
    public int touchState;
    public StickerLayer resizeIcon;
    public StickerLayer copyIcon;
    /**
     * Renderer-side controller whose layer order mirrors layers by index; refreshLayer, moveLayer
     * and applyEraser keep the two in step. Only some callers check it for null, so set it through
     * setGLDataHelper before layers are added, moved, cleared or erased.
     */
    public LayerController glDataHelper;
    public StickerLayer tempItem;
    public StickerLayer rootItem;
    public StickerHolder holder;
    public float rotation;
    public Bitmap bitmap;
    public int viewWidth;
    public int pointerCount;
    public String bitmapKey;
    public float offsetY;
    /**
     * Stroke being built by the current touch. onTouchDown clears it, so each new touch opens a
     * new BrushStroke on its first drawn segment.
     */
    public BrushStroke currentFrame;
    public int viewHeight;
    public float rotationOffset;
    public BitmapShader shader;
    public boolean moving = false;
    public int touchMode = 0;
    /**
     * Holds SELECT_MODE_NONE (0), SELECT_MODE_LAYER (1) or SELECT_MODE_RECT (2, the background
     * frame). Change it through setSelectMode so that the focus indicator is reset when layer mode
     * is left.
     */
    public int selectMode = 0;
    public PointF midPoint = new PointF();
    public final RectF bounds = new RectF();
    /**
     * Recorded layer states. moveSticker compares their centres with the dragged layer's centre,
     * and a match within the touch slop ends the move step before the snap guides are hidden.
     */
    public final LinkedList<HistoryItem> history = new LinkedList<>();
    public final float[] matrixValues = new float[9];
    public int index = 0;
    public int lastAction = 0;
    public int historyIndex = 0;
    public final List<StickerLayer> icons = new ArrayList<>(4);
    public boolean showBorder = true;
    public boolean holderHidden = true;
    /**
     * Gates the background's delete icon: onSingleTapConfirmed acts on it and drawFrame draws it
     * only while this is true.
     */
    public boolean backgroundDeleteEnable = true;
    public boolean deleteIconEnable = true;
    /**
     * When false, a tap on empty space clears the selection and drops to mode 0 instead of
     * selecting the background, and canSelectLayer answers false.
     */
    public boolean allowSelect = true;
    /**
     * Layers from bottom to top. findTouchedLayer scans from the end so the last one drawn wins a
     * hit, and moveToFront moves a layer to the last index. Indices in this list are the indices
     * passed to glDataHelper.
     */
    public final List<Layer> layers = new ArrayList<>();
    public final Paint framePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint secondBorderPaint = new Paint();
    public boolean drawing = false;
    public boolean editMode = false;
    public boolean editable = false;
    public final Paint dashPaint = new Paint();
    public final Matrix matrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final Paint tapPaint = new Paint();
    public Rect drawRect = new Rect();
    public final float[] corners = new float[8];
    public final float[] mappedCorners = new float[8];
    public final float[] touchPoint = new float[2];
    public final float[] mappedTouch = new float[2];
    public PointF lastPoint = new PointF();
    public float startDistance = 0.0F;
    public float startRotation = 0.0F;
    public int touchCount = 0;
    public long upTime = 0L;
    public long downTime = 0L;
    public final Rect clipRect = new Rect();
    /**
     * Multi-selection list; isMultiSelect reports true once it holds more than one layer.
     */
    public final List<Layer> selected = new ArrayList<>();
    /**
     * Background settings. Its cover path is the cache key from initCache, and its adjust item,
     * filter item and blend params feed the renderer and getImageAlphaVal.
     * setBackgroundLayerElement replaces the whole object.
     */
    public PromoItem backgroundElement = new PromoItem();
    public RectF layerRect = new RectF();
    public final Rect tempRect = new Rect();
    /**
     * 2 dp converted to pixels for the device's density.
     */
    public final int density = DensityUtils.dpToPx(CameraApp.getGlobalContext(),
            2.0F);
    public int maxCount = 1;
    /**
     * Eraser strokes of the selected layer, in order. frameIndex marks the last one applied: undo
     * and redo move frameIndex, and updateSelectedFrames hands frames 0..frameIndex to the
     * renderer. finishErase clears the list.
     */
    public final List<BrushStroke> frames = new ArrayList<>();
    public int lastIndex = -1;
    public Point pointA = new Point();
    public Point pointB = new Point();
    /**
     * How far the brush point is raised above the finger, copied from animOffset by the press
     * animation. onScroll draws only once it equals maxMode, and then shifts every stroke point
     * upward by it.
     */
    public int yOffset = 0;
    public final int maxMode = BrushStroke.getMaxSize();
    /**
     * Counts from 0 up to maxMode. startAnimation runs it over 300 ms when a press is shown; a
     * confirmed tap cancels it, and so do a second pointer or a lift while an eraser type is set.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(0, maxMode);
    public final List<BrushStroke> pendingFrames = new ArrayList<>();
    /**
     * Gesture callbacks: onDown and onScroll build eraser strokes, onShowPress raises the brush
     * point, and onSingleTapConfirmed handles watermark, icon and selection taps. onDown and
     * onScroll return false and the tap returns true; onTouchEvent ignores the detector's result
     * either way.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            // Seeds the latest brush point with the down position; the next onScroll shifts it
            // into touchX and eventY as the segment start.
            eventX = event.getX();
            baseY = event.getY();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent event, MotionEvent event1, float f, float f1) {
            // Eraser strokes are drawn only while an eraser type is set, with a single finger
            // down, and with a layer to erase.
            if (scrollState == 0) {
                return false;
            }
            if (pointerCount > 1) {
                return false;
            }
            if (selectedSticker == null) {
                return false;
            }
            // Both values zero means onTouchDown has just reset the segment, so the segment starts
            // at the first event of the scroll; otherwise it continues from the previous end
            // point. A touch at exactly (0, 0) is read the same way.
            if (touchX == 0.0F && eventY == 0.0F) {
                touchX = event.getX();
                eventY = event.getY();
            } else {
                touchX = eventX;
                eventY = baseY;
            }
            eventX = event1.getX();
            baseY = event1.getY();
            // Nothing is drawn until the press animation has raised the brush point the full
            // maxMode pixels; before that, finger moves only update the tracked points. Every
            // drawn point sits yOffset pixels above the finger, so the finger does not cover it.
            if (yOffset == maxMode) {
                // A new BrushStroke is opened on the first segment only; later segments keep extending
                // the same path.
                if (currentFrame == null) {
                    currentFrame = new BrushStroke(pressCount, maxCount, selectedSticker.getMatrix());
                    currentFrame.path
                            .moveTo(touchX,
                            eventY - yOffset);
                }
                // Extend the current frame's path with a smoothed segment to the new touch point
                currentFrame.path
                        .quadTo((eventX + touchX) / 2.0F,
                        (baseY - yOffset * 2
                        + eventY) / 2.0F, eventX,
                        baseY - yOffset);
                // offsetY holds the raised end of the segment just added. With previous point
                // (100, 400), new point (120, 410) and yOffset 60, the curve bends through control
                // point (110, 345) and ends at (120, 350); updateBrushPoint and pointA get that
                // same end point.
                offsetY = baseY - yOffset;
                updateBrushPoint(eventX, offsetY);
                pointA
                        .set((int) eventX,
                        (int) (baseY - yOffset));
                refresh();
                // The renderer erases the selected layer along the stroke. It gets all strokes so
                // far, the raised brush point pointA, and the anchor pointB that computeAnchor
                // places during the press animation.
                glDataHelper
                        .applyEraser(selectedSticker, currentFrame,
                        frames, pointA,
                        pointB, index);
                // Recording a pointer id marks that a stroke was drawn; finishErase commits the
                // cutout's edits only when it is set.
                activePointer = event1.getPointerId(0);
            }
            StickerView.this.invalidate();
            return false;
        }

        // A press raises the brush point above the finger. Like onScroll, this is skipped when no
        // eraser type is set or when more than one finger is down.
        @Override
        public void onShowPress(MotionEvent event) {
            if (scrollState == 0) {
                return;
            }
            if (pointerCount > 1) {
                return;
            }
            StickerView.this.startAnimation();
            showPressed();
        }

        // Taps are tried in order and the first match wins: the watermark holder when shown, a
        // handle icon of a selected BitmapSticker or StickerHolder, the background's delete icon
        // in rect mode, any handle icon, and finally a change of selection.
        @Override
        @SuppressLint("WrongConstant")
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // A confirmed tap ends any running press animation, so the brush point stops rising.
            animator.cancel();
            if (!holderHidden) {
                if (isHolderHit(holder, event.getX(), event.getY())) {
                    if (editListener != null) {
                        editListener.onHolderTapped(holder);
                    }
                    return true;
                }
            }
            if (selectedSticker instanceof BitmapSticker
                    || selectedSticker instanceof StickerHolder) {
                StickerLayer touchedIcon = findTouchedIcon();
                if (touchedIcon != null && selectedSticker != null) {
                    touchedIcon.onUp(StickerView.this, event);
                    return true;
                }
            }
            if (selectMode == 2 && !moving && backgroundDeleteEnable) {
                // Hit test for the background delete icon against the down point, using a circle
                // of twice the icon's radius: radius 20 accepts a down point within 40 px of the
                // icon centre.
                float dx = deleteIcon.getX() - downX;
                float dy = deleteIcon.getY() - downY;
                if (dx * dx + dy * dy <= Math.pow(deleteIcon.getRadius()
                        + deleteIcon.getRadius(), 2.0)) {
                    deleteIcon.onUp(StickerView.this, event);
                    return true;
                }
            }
            StickerLayer touchedIcon = findTouchedIcon();
            if (touchedIcon != null && selectedSticker != null) {
                touchedIcon.onUp(StickerView.this, event);
                return true;
            }
            // The selection changes only when no drag took place and the tap comes more than 300
            // ms after the last tap release.
            if (!moving && !isQuickTouch()) {
                int oldMode = selectMode;
                Layer oldSelected = selectedSticker;
                int noHash = 0;
                // The old and new selections are compared by hash code, with 0 standing for no
                // selection. The listener below fires only when the mode or that hash changed.
                int oldHash = oldSelected != null ? selectedSticker.hashCode() : 0;
                Layer touchedLayer = findTouchedLayer();
                // Tap on empty space. With selection disabled the selection is cleared; in rect
                // mode the background frame is left; otherwise the layer selection is dropped. In
                // that last case the background frame is selected only if guidesHidden is off and
                // the tap falls inside the SelectionHelper's tool bounds.
                if (touchedLayer == null) {
                    if (!allowSelect) {
                        selectedSticker = null;
                        setSelectMode(0);
                    } else if (selectMode == 2) {
                        setSelectMode(0);
                    } else {
                        selectedSticker = null;
                        if (guidesHidden) {
                            setSelectMode(0);
                        } else {
                            RectF toolBounds = callback.getToolBounds();
                            float x = event.getX();
                            float y = event.getY();
                            if (toolBounds != null && toolBounds.contains(x, y)) {
                                setSelectMode(2);
                            } else {
                                setSelectMode(0);
                            }
                        }
                    }
                } else if (touchedLayer == selectedSticker) {
                    // Tap on the layer already selected: in edit mode it asks the listener for
                    // editing; otherwise it deselects, unless hoveredLayer is set.
                    if (editMode) {
                        if (editListener != null) {
                            editListener.onLayerEdit(selectedSticker);
                        }
                    } else if (hoveredLayer == null) {
                        selectedSticker = null;
                        setSelectMode(0);
                    }
                } else {
                    // A tap on another layer moves the selection to it, in layer mode.
                    selectedSticker = touchedLayer;
                    setSelectMode(1);
                }
                int newMode = selectMode;
                int newHash = selectedSticker != null ? selectedSticker.hashCode() : noHash;
                if ((oldMode != newMode || oldHash != newHash) && editListener != null) {
                    editListener
                            .onSelectModeChanged(selectMode, selectedSticker);
                }
                StickerView.this.invalidate();
            }
            return true;
        }
    };
    public final Matrix tempMatrix = new Matrix();
    /**
     * Platform touch slop in pixels. handleMove, isNear, isWithin, handleTap and handleEdgeDrag
     * treat moves within it as taps, locked axes or snaps.
     */
    public final int touchSlop;
    public boolean attached;
    public boolean dirty;
    public int iconSize;

    public StickerView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * Only a real change of mode has any effect. Any new mode other than 1 resets focusIndicator,
     * which initLayers creates in the constructor.
     */
    private void setSelectMode(int i) {
        if (selectMode != i) {
            selectMode = i;
            if (i != 1) {
                focusIndicator.reset();
            }
        }
    }

    /**
     * Key made once in initCache from LayerIdCounter.nextId.
     */
    public String getBackgroundBitmapToCacheKey() {
        return backgroundElement.coverPath;
    }

    @Override
    public AdjustItem getBackgroundEditRendererBean() {
        return backgroundElement.adjustItem;
    }

    @Override
    public PromoItem getBackgroundLayerElement() {
        return backgroundElement;
    }

    @Override
    public Layer getBackgroundLayerMask() {
        return backgroundMask;
    }

    public boolean hidden;
    public BitmapSticker bitmapSticker;
    public float lastTouchX;
    public StickerLayer hoveredItem;
    public float lastTouchY;
    public Layer targetLayer;
    public float distance;
    public StickerLayer edgeHandle;
    public StickerHolder stickerHolder;
    public int padding;
    public String label;
    public int viewMode;
    public float scaleBase;
    public boolean locked = false;
    /**
     * 每一个可编辑圈默认的大小
     */
    public int handleSize = 0;
    public int deleteSize = 0;
    /**
     * Handles of the current selection. prepareHandles refills it on every drawLayer, and
     * findHoveredItem and findTouchedIcon hit-test against it, so hits use the positions from the
     * last draw.
     */
    public final List<StickerLayer> controls = new ArrayList<>(4);
    public boolean interactive = true;
    public final Paint stickerPaint = new Paint();
    public boolean showHint = false;
    public boolean showLabel = false;
    public final Matrix viewMatrix = new Matrix();
    public final Paint highlightPaint = new Paint();
    public final float[] cornerPoints = new float[8];
    public PointF anchor = new PointF();
    public float startAngle = 0.0F;
    public int actionState = 0;
    public int frameIndex = -1;
    public Point center = new Point();
    public int mode = 0;
    /**
     * When mode equals this value, drawLayer draws the outline inside an offscreen layer, with a
     * square of handleSize at center.
     */
    public final int multiMode = BrushStroke.getDefaultMode();
    public final List<BrushStroke> selectedFrames = new ArrayList<>();
    public final Matrix m = new Matrix();
    /**
     * 是否可编辑
     */
    /**
     * 是否显示边框
     */
    public boolean showOutline;
    /**
     * Frame color from the styled attributes. drawFrame sets framePaint back to it, because
     * drawLayer repaints framePaint white.
     */
    public final int frameColor;

    /**
     * 查找图层
     *
     * @param layer {@link Layer}
     */
    @Override
    public int indexOfLayer(Layer layer) {
        // A BitmapSticker passed here is matched through its tag against the layers' ids, so a
        // mask reports its owner's index. If no id matches, and for every other layer type, the
        // index by identity is returned: -1 when the layer is absent or null.
        if (layer == null) {
            return -1;
        }
        if (layer instanceof BitmapSticker) {
            for (int i = 0; i < layers.size(); i++) {
                if (layers.get(i).getId() == layer.getTag()) {
                    return i;
                }
            }
        }
        return layers.indexOf(layer);
    }

    /**
     * Rotation and scale of the selected layer relative to viewMatrix; both are 0 with nothing
     * selected.
     */
    public final float getCurrentRotation() {
        return selectedSticker == null ? 0 : selectedSticker.getRotation(viewMatrix);
    }

    public final float getCurrentScale() {
        return selectedSticker == null ? 0 : selectedSticker.getScaleFor(viewMatrix);
    }

    @Override
    public void onEditChanged() {
        if (editListener != null && selectedSticker != null) {
            editListener.onLayerChanged(selectedSticker);
        }
    }

    /**
     * Starts a drag on ACTION_DOWN. It records the down point, hit-tests the handle icons, and
     * sets touchMode 3 for a handle press or 1 otherwise. The selected layer's matrix is copied
     * into matrix and baseMatrix, so handleMove can rebuild each move from the state at down.
     * Returns true when a handle or a selected layer can take the gesture.
     */
    public boolean handleTouchDown(@NonNull MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        hoveredItem = findHoveredItem();
        // While locked is set, a handle press is refused unless the selected layer is a
        // BitmapSticker or a CutoutSticker.
        if (hoveredItem != null && locked && !isSelectable(hoveredItem)) {
            return false;
        }
        actionState = 1;
        touchMode = 1;
        downTime = SystemClock.uptimeMillis();
        // Angle and distance are measured from the selected layer's centre (or the previous
        // anchor) to the touch. Centre (200, 200) and touch (300, 200) give distance 100 and angle
        // 180, because angleBetween takes atan2 of anchor minus touch.
        anchor = selectedSticker != null ? selectedSticker.getCenter() : anchor;
        startAngle = angleBetween(anchor.x, anchor.y, lastTouchX, lastTouchY);
        startDistance = distance(anchor.x, anchor.y, lastTouchX, lastTouchY);
        boolean boo = false;
        if (hoveredItem != null) {
            actionState = 3;
            touchMode = 3;
            hoveredItem.onDown(this, event);
        } else if (selectedSticker != null) {
            boo = true;
        }

        if (selectedSticker != null) {
            matrix.set(selectedSticker.getMatrix());
            // baseMatrix is the fixed starting point of the drag. handleMove copies it into
            // tempMatrix on each move and adds the total offset since down, so per-event offsets
            // do not pile up.
            baseMatrix.set(selectedSticker.getMatrix());
            updateTransform();
        }
        invalidate();
        if (hoveredItem != null || selectedSticker != null) {
            return true;
        }
        return boo;
    }

    public final float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int index) {
        // Reads one of the nine matrix entries (Matrix.MSCALE_X, MTRANS_Y and so on) through the
        // shared matrixValues buffer.
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    /**
     * Fills dst with the layer's corners through its matrix as four x,y pairs: top-left,
     * top-right, bottom-left, bottom-right, so corners 0 and 3 and corners 1 and 2 are opposite.
     */
    public final void computeCorners(Layer layer, float[] dst) {
        float width = layer.getWidth();
        float height = layer.getHeight();
        layer.mapPoints(new float[]{0, 0, width, 0, 0, height, width, height}, dst);
    }

    /**
     * Draws the layer's frame from its four mapped corners, an optional label over its centre, the
     * handle icons on the corners their kinds name, and a hint for cutouts. Returns early for a
     * null or hidden layer, or while the view's hidden flag is set.
     */
    public void drawLayer(Canvas canvas, Layer layer) {
        if (layer == null || hidden || layer.hidden) {
            return;
        }

        computeCorners(layer, cornerPoints);
        float x0 = cornerPoints[0];
        float y0 = cornerPoints[1];
        float x1 = cornerPoints[2];
        float y1 = cornerPoints[3];
        float x2 = cornerPoints[4];
        float y2 = cornerPoints[5];
        float x3 = cornerPoints[6];
        float y3 = cornerPoints[7];
        if (showOutline) {
            if (layer instanceof BitmapSticker) {
                BitmapSticker sticker = (BitmapSticker) layer;
                sticker.setListener(this::invalidate);
                if (sticker.getMode() == 0) {
                    framePaint.setColor(Color.WHITE);
                } else {
                    framePaint.setColor(Color.WHITE);
                }
            } else {
                framePaint.setColor(Color.WHITE);
            }


            // In multi mode the frame lines and the square at center are drawn into a layer saved
            // with framePaint, which is then restored onto the canvas.
            if (mode == multiMode) {
                int layerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), framePaint);
                // Edges in corner order: top 0-1, left 0-2, right 1-3 and bottom 3-2.
                canvas.drawLine(x0, y0, x1, y1, framePaint);
                canvas.drawLine(x0, y0, x2, y2, framePaint);
                canvas.drawLine(x1, y1, x3, y3, framePaint);
                canvas.drawLine(x3, y3, x2, y2, framePaint);
                tempRect.set(0, 0, handleSize, handleSize);
                tempRect.offset(center.x - handleSize / 2, center.y - handleSize / 2);
                canvas.drawRect(tempRect, highlightPaint);
                canvas.restoreToCount(layerCount);
            } else {
                canvas.drawLine(x0, y0, x1, y1, framePaint);
                canvas.drawLine(x0, y0, x2, y2, framePaint);
                canvas.drawLine(x1, y1, x3, y3, framePaint);
                canvas.drawLine(x3, y3, x2, y2, framePaint);
            }

        }

        // The label sits at the midpoint of opposite corners 0 and 3, the layer's centre, and
        // takes the angle of the top edge from corner 0 to corner 1; drawLabel skips it beyond ten
        // degrees.
        if (showLabel) {
            drawLabel(canvas, (x0 + x3) / 2, (y0 + y3) / 2, angleBetween(x1, y1, x0, y0), label);
        }

        if (editable) {
            float diagonal = distance(x3, y3, x2, y2);
            // Handles are rebuilt from the selection's type and state on every draw, so a change
            // of handleMode or rotateEnabled shows on the next draw.
            prepareHandles();
            for (int i = 0; i < controls.size(); i++) {
                StickerLayer control = controls.get(i);
                // Kind 0 to 3 picks the corner in computeCorners order; a handle of any other kind
                // keeps its last position.
                int action = control.getKind();
                switch (action) {
                    case 0:
                        positionLayer(control, x0, y0, diagonal);
                        break;
                    case 1:
                        positionLayer(control, x1, y1, diagonal);
                        break;
                    case 2:
                        positionLayer(control, x2, y2, diagonal);
                        break;
                    case 3:
                        positionLayer(control, x3, y3, diagonal);
                        break;
                }

                control.draw(canvas, stickerPaint);
            }
            if (showHint) {
                // The cutout hint shows only for a cutout whose item mode is not 1 and whose shape
                // type is not 3, 6, 7 or 8; a missing shape counts as type 0.
                if (layer instanceof CutoutSticker && controls.size() > 0 && layer.getItem().mode != 1) {
                    int shape = layer.getItem().shape != null ? layer.getItem().shape.type : 0;
                    if (shape != 3 && shape != 6 && shape != 7 && shape != 8) {
                        drawLabel(canvas, (x0 + x1) / 2, (y0 + y1) / 2, angleBetween(x1, y1, x0, y0), cacheKey);
                    }
                }
            }
        }
    }

    /**
     * Swaps the selected layer with the one below it, in the list and in the renderer. Nothing
     * happens when the layer is at the bottom or not in the list.
     */
    @Override
    public void moveSelectedBackward() {
        int index = -1 * 1;
        List<Layer> list = layers;

        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i) == selectedSticker) {
                index = i;
                break;
            }
        }

        if (index <= 0) {
            return;
        }
        Collections.swap(list, index, index - 1);
        glDataHelper.moveLayer(index, index - 1);
        invalidate();
    }

    /**
     * Handles respond only when a layer is selected and editable is set; a locked selection has
     * none unless it is the watermark holder. The hit area is a circle of twice the icon radius
     * around the icon centre: radius 24 accepts touches up to 48 px away.
     */
    @Nullable
    public StickerLayer findHoveredItem() {
        if (selectedSticker != null && editable) {
            if (selectedSticker.isLocked() && !(selectedSticker instanceof StickerHolder)) {
                return null;
            }
            for (StickerLayer next : controls) {
                float radius = (next.getX() - lastTouchX) * (next.getX() - lastTouchX) +
                        (next.getY() - lastTouchY) * (next.getY() - lastTouchY);
                if (radius <= Math.pow(next.getRadius() + next.getRadius(), 2.0)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * The handle icon under the down point, with the hit area findHoveredItem uses (a circle of
     * twice the icon's radius).
     */
    @Nullable
    public StickerLayer findTouchedIcon() {
        for (StickerLayer icon : controls) {
            float dx = icon.getX() - downX;
            float dy = icon.getY() - downY;
            if (dx * dx + dy * dy <= Math.pow(icon.getRadius() + icon.getRadius(), 2.0)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost shown layer under the down point, or null. */
    @Nullable
    public Layer findTouchedLayer() {
        // Scans from top to bottom and skips hidden layers.
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!layer.hidden && layer.contains(downX, downY)) {
                return layer;
            }
        }
        return null;
    }

    public final void validateHistory() {
        int len = history.size();
        for (int i = 0; i < len; i++) {
            HistoryItem previous = history.get(i);
            if (!matchesHistory(previous)) {
                continue;
            }
            break;
        }
    }

    /**
     * Reuses one watermark holder across calls and gives it the new bitmap, the watermark and the
     * background's display rect. Its state becomes 4 when fl is set and 5 otherwise. sel decides
     * whether it becomes the selection, while select mode is set to 1 either way. The holder is
     * handed to the renderer and returned.
     */
    @Override
    @NonNull
    public StickerHolder createHolder(Bitmap bmp, boolean fl, boolean sel, WatermarkBean bean, boolean need) {

        if (stickerHolder == null) {
            stickerHolder = new StickerHolder(new PromoItem(), bmp);
        } else {
            stickerHolder.resetInitialized();
            stickerHolder.setBitmap(bmp);
        }

        if (bean != null) {
            stickerHolder.setWatermark(bean, need);
        }

        if (callback != null) {
            if (stickerHolder != null) {
                stickerHolder.updateWatermarkPosition(callback.getRect());
            }
        }
        stickerHolder.state = fl ? 4 : 5;

        if (sel) {
            selectedSticker = stickerHolder;
        }
        setSelectMode(1);
        invalidate();
        glDataHelper.setWatermark(stickerHolder);
        return stickerHolder;
    }

    /**
     * Rebuilds the applied strokes as frames 0..frameIndex inclusive: frameIndex 2 gives three
     * strokes, and -1 gives none, which undoes all erasing. frameIndex must stay below
     * frames.size(). The renderer repaints the selected layer from that list.
     */
    public final void updateSelectedFrames() {
        selectedFrames.clear();
        for (int i = 0; i <= frameIndex; i++) {
            selectedFrames.add(frames.get(i));
        }
        if (selectedSticker != null) {
            glDataHelper.applyEraserStroke(selectedSticker, null, selectedFrames);
        }
    }

    /**
     * Touch-up handed in through the edit interface; handleTouchUp ends the gesture.
     */
    @Override
    public void onMotionEvent(@NonNull MotionEvent event) {
        handleTouchUp(selectedSticker, event);
    }

    /**
     * Reads the handle sizes and styled attributes, sets up the paints, then runs initFrames,
     * initLayers and initCache. The gesture detector, SelectionHelper, icons and focus indicator
     * exist only after initLayers, so every touch, draw and select-mode path needs the constructor
     * to have finished.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleSize = (int) context.getResources().getDimension(R.dimen.sticker_handle_size);
        deleteSize = (int) context.getResources().getDimension(R.dimen.sticker_delete_size);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, com.filter.camera.lite.R.styleable.LayersEditView);
            // Styleable indices read here: 7 editable, 6 showOutline, 1 frame color, 2 frame
            // stroke width, 0 frame alpha, 5 and 4 icon paint color and alpha.
            editable = a.getBoolean(7, false);
            showOutline = a.getBoolean(6, false);

            framePaint.setAntiAlias(true);
            frameColor = a.getColor(1, ContextCompat.getColor(getContext(), R.color.sticker_frame_color));
            framePaint.setColor(frameColor);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setShadowLayer(4, 0.0F, 0.0F, Color.parseColor("#20000000"));
            framePaint.setStrokeWidth(a.getDimensionPixelSize(2, DensityUtils.dpToPx(getContext(), 1.0f)));
            framePaint.setAlpha(a.getInteger(0, 255));

            stickerPaint.setAntiAlias(true);
            stickerPaint.setColor(a.getColor(5, Color.WHITE));
            stickerPaint.setAlpha(a.getInteger(4, 255));

            textPaint.setAntiAlias(true);
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.sticker_frame_color));
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));

            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setAntiAlias(true);
            dashPaint.setColor(Color.RED);
            dashPaint.setStrokeWidth(3);
            dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));
        } finally {
            // A TypedArray must be recycled once it has been read, even when reading throws.
            if (a != null) {
                a.recycle();
            }
        }

        initFrames();
        initLayers();
        initCache();
    }

    /**
     * Brush sizes follow the screen height (BrushStroke's shared small/large sizes); the border and icon
     * sizes are those StickerCanvasView (another piece of this canvas) sets in initDimensions.
     */
    private void initFrames() {
        BrushStroke.initSizes(getContext());
        borderWidth = DensityUtils.dpToPx(getContext(), 2.0F);
        iconSize = DensityUtils.dpToPx(getContext(), 20.0F);
    }

    /**
     * The image helper, gesture detector, guide paint and state and the clearing paint (as
     * StickerCanvasView, another piece of this canvas, sets them in initView), the drag state and
     * focus marker, and the handle icons; the drawables and corners are those the canvas's other
     * piece (StickerView.7 initIcons) gives the same handles (corner 0 top-left ... 3 bottom-right).
     */
    private void initLayers() {
        callback = new SelectionHelper(this);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        guidePaint = new Paint();
        guidePaint.setAntiAlias(true);
        guidePaint.setColor(Color.RED);
        guidePaint.setStyle(Paint.Style.FILL);
        guidePaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.bl));
        snapGuide = new SnapGuide();
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        // A transparent source drawn with SRC_OUT leaves nothing where it lands. drawGraffiti uses
        // this paint to clear the magnifier box before drawing into it.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        pointerInfo = new TouchState();
        focusIndicator = new FocusIndicator();
        // The second argument is the kind that drawLayer's corner switch reads; updateVisibleIcons
        // later changes moveHandle's kind.
        deleteIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a89), 0);
        zoomIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a89), 0);
        flipIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8_), 1);
        mirrorIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8_), 1);
        rootItem = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8e), 1);
        editIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8c), 1);
        copyIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8b), 2);
        moveHandle = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8a), 2);
        alignIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8a), 0);
        edgeHandle = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8d), 3);
        rotateIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8d), 3);
        resizeIcon = new StickerLayer(ContextCompat.getDrawable(getContext(), R.drawable.a8d), 3);
        // scaleIcon is the same object as resizeIcon, so both names place and draw one handle.
        scaleIcon = resizeIcon;
        borderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.auf);
        label = getContext().getResources().getString(R.string.aky);
        cacheKey = getContext().getResources().getString(R.string.rg);
    }

    /** The background gets a cache key of its own (read by getBackgroundBitmapToCacheKey). */
    private void initCache() {
        backgroundElement.coverPath = String.valueOf(LayerIdCounter.nextId());
    }

    /** The handles drawn around the selection are the icons its kind and state show. */
    private void prepareHandles() {
        updateVisibleIcons();
        controls.clear();
        controls.addAll(visibleIcons);
    }

    @Override
    public ColorFilter getColorFilter() {
        return StickerEditViewDefaults.getColorFilter(this);
    }

    public Bitmap getGraffitiBitmap() {
        return null;
    }

    @Override
    public void setBringToFrontCurrentSticker(Layer layer) {

    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        StickerEditViewDefaults.setScaleType(this, scaleType);
    }

    @Override
    public void setTransparentBackgroundResId(int layout) {

    }

    @Override
    public void setViewVisibility(int visibility) {
        StickerEditViewDefaults.setViewVisibility(this, visibility);
    }

    @Override
    public void setPreviewMode(boolean preview) {

    }

    @Override
    public editor.sticker.layer.StickerView setHandlingEnabled(boolean touchEnabled) {
        return StickerEditViewDefaults.setTouchEnabled(this, touchEnabled);
    }

    @Override
    public void refresh() {
        StickerEditViewDefaults.refresh(this);
    }

    @Override
    public boolean setMargins(int left, int top, int right, int bottom) {
        return StickerEditViewDefaults.setMargins(this, left, top, right, bottom);
    }

    public int drawMode = 0;
    public int templateMode = 0;
    public int eraserType;
    public boolean lockedHandlingLayer = false;
    public boolean copyIconEnable = true;
    public boolean watermarkClickEnable = true;
    public boolean doubleClickTip = false;
    public boolean singleClickTip = false;
    public boolean operationIconTurnDown = false;
    public Bitmap bgImageBitmap; //背景图片bitmap
    @Nullable
    public StickerHolder watermarkLayer;
    public boolean border;
    public int penSize;
    public int penType = 1;

    /**
     * Returns the first type 3 cutout from the bottom of the list, or null.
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
        // Collects the unlocked cutouts whose item is type 1 or in mode 1, in list order.
        List<CutoutSticker> cutoutStickers = new ArrayList<>();
        for (Layer layer : layers) {
            if (layer instanceof CutoutSticker) {
                if (layer.isLocked()) {
                    continue;
                }
                PromoItem promoItem = layer.getItem();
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
     * With a layer selected, cutouts and bitmap stickers return their own adjust items, and any
     * other layer gets a fresh one that nothing keeps. With nothing selected, the background's
     * item is created on first use and reused after that.
     */
    @Override
    public AdjustItem getEditRendererBean() {
        if (selectedSticker != null) {
            if (selectedSticker instanceof CutoutSticker) {
                return ((CutoutSticker) selectedSticker).getAdjust();
            } else if (selectedSticker instanceof BitmapSticker) {
                return ((BitmapSticker) selectedSticker).getAdjustItem();
            } else {
                return new AdjustItem();
            }
        } else {
            if (backgroundElement.adjustItem == null) {
                backgroundElement.adjustItem = new AdjustItem();
            }
            return backgroundElement.adjustItem;
        }
    }

    /**
     * A selected layer with a non-zero tag belongs to the layer whose id equals that tag, and that
     * owner is returned; otherwise the selection itself is returned.
     */
    @Override
    @Nullable
    public Layer getHandingGroupLayer() {
        if (selectedSticker != null) {
            int id = selectedSticker.getTag();
            if (id != 0) {
                for (Layer layer : layers) {
                    if (layer.getId() == id) {
                        return layer;
                    }
                }
            }
        }
        return selectedSticker;
    }

    @Override
    public Layer getHandingLayer() {
        return selectedSticker;
    }

    /**
     * Blend opacity is a percentage, turned into 0-255 with integer division: 50 gives 12750 / 100
     * = 127. Without blend params the result is 255.
     */
    @Override
    public int getImageAlphaVal() {
        BlendParams blendParams = backgroundElement.blendParams;
        return blendParams != null ? blendParams.opacity * 255 / 100 : 255;
    }

    @Override
    public Matrix getImageMatrix() {
        return callback.getMatrix();
    }

    @Override
    @Nullable
    public EditListener getLayerOperationListener() {
        return editListener;
    }

    @Override
    public List<Layer> getLayersList() {
        return layers;
    }

    /**
     * A type 1 cutout wins at once; failing that, the first mode 1 cutout seen is returned. Locked
     * cutouts are skipped.
     */
    @Override
    public CutoutSticker getMainCutoutSticker() {
        CutoutSticker lastStickerLayer = null;
        for (Layer layer : layers) {
            if (layer instanceof CutoutSticker) {
                if (layer.isLocked()) {
                    continue;
                }
                PromoItem promoItem = layer.getItem();
                if (promoItem.type == 1) {
                    return (CutoutSticker) layer;
                }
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
        return stickerHolder;
    }

    /**
     * drawOverlay draws the selection last, so it sits over the frame, guides, brush point and
     * magnifier.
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

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A changed layout reapplies the background bitmap, so the display rect and bounds follow
        // the new size.
        if (changed && bgImageBitmap != null) {
            setBgImageBitmap(bgImageBitmap);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pointers are counted from down and up actions before anything else, because the gesture
        // listener and the SelectionHelper read pointerCount.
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
                // While an eraser type is set, a second finger ends the stroke: the press
                // animation stops and finishErase commits and clears the strokes. A lift does the
                // same and redraws.
                if (eraserType != 0) {
                    animator.cancel();
                    finishErase();
                }
                break;
            case MotionEvent.ACTION_UP:
                pointerCount = 1;
                if (eraserType != 0) {
                    animator.cancel();
                    finishErase();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }
        callback.setPointerCount(pointerCount);
        // Long press is switched off on every event, so holding a finger leads to onShowPress and
        // the brush animation only.
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.onTouchEvent(event);
        // Outside eraser mode, a touch with no selection and outside layer mode goes to the
        // background for pan and zoom; any other touch goes to layer handling. In eraser mode only
        // multi-finger touches reach the SelectionHelper, so one finger erases and two fingers
        // move the image.
        if (eraserType == 0) {
            if (selectMode != 1 && selectedSticker == null) { //单指拖动
                dispatchTouch(event);
            } else {
                handleTouch(event);
            }
        } else if (pointerCount > 1) {
            callback.onTouch(event);
        }
        // The event is consumed every time, so the view keeps receiving the rest of the event
        // stream.
        return true;
    }

    @Override
    public void setApplyTemplateFlag(boolean value) {
        if (glDataHelper != null) {
            glDataHelper.setPaused(value);
        }
    }

    @Override
    public void setBackgroundDeleteEnable(boolean enable) {
        backgroundDeleteEnable = enable;
    }

    @Override
    public void setBackgroundEditRendererBean(AdjustItem adjustItem) {
        backgroundElement.adjustItem = adjustItem;
        if (glDataHelper != null) {
            glDataHelper.setBackgroundAdjust(adjustItem);
        }
    }

    @Override
    public void setBackgroundFilterData(FilterItem filterItem) {
        backgroundElement.filterItem = filterItem;
    }

    @Override
    public void setBackgroundLayerElement(PromoItem element) {
        if (element != null) {
            backgroundElement = element;
            // A non-null element replaces the background settings and is sent to the renderer with
            // the current bitmap; glDataHelper must be set.
            glDataHelper.submitBitmapEdit(element, bgImageBitmap, getTransparentBackground());
        }
    }

    @Override
    public void setBackgroundLayerMask(BitmapSticker bitmapSticker) {
        // When the old mask is selected, the selection moves to the new mask, or to null. A null
        // mask goes through clearBackgroundMask instead of the renderer's setBackgroundMask.
        if (selectedSticker == backgroundMask) {
            selectedSticker = bitmapSticker;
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

    @Override
    public void setBgImageBitmap(Bitmap bitmap) {
        // setImageBitmap updates the SelectionHelper and bounds before the renderer takes the
        // bitmap, and refreshBackground then copies the display rect again.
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

    @Override
    public boolean hasBorder() {
        return border;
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

    @Override
    public void setEditRendererBean(AdjustItem adjustItem) {
        if (adjustItem == null) return;
        if (selectedSticker != null) {
            selectedSticker.getItem().adjustItem = adjustItem;
        } else {
            backgroundElement.adjustItem = adjustItem;
        }
        if (glDataHelper != null) {
            glDataHelper.applyAdjust(adjustItem);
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

    @Override
    public void setEraserType(int eraserType) {
        this.eraserType = eraserType;
        // scrollState mirrors the type so the gesture listener knows whether to draw strokes; the
        // SelectionHelper switches its own eraser behaviour.
        scrollState = eraserType;
        callback.setEraserMode(eraserType != 0);
    }

    public void setGLDataHelper(LayerController glDataHelper) {
        this.glDataHelper = glDataHelper;
    }

    /** The GL view hands on the edits its renderer has just applied; the canvas redraws over them. */
    public void setOperations(ArrayList<LayerConfig> operations) {
        if (operations == null || operations.isEmpty()) {
            return;
        }
        postInvalidate();
    }

    @Override
    public void setIcons(boolean icons) {
        this.editable = icons;
        postInvalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        // A bitmap of another size makes the watermark holder release its contents;
        // isDifferentSize also answers true when no bitmap has been set yet.
        if (this.stickerHolder != null && isDifferentSize(bgImageBitmap, bitmap)) {
            stickerHolder.release();
        }
        bgImageBitmap = bitmap;
        if (callback != null) {
            callback.setBitmap(bitmap);
            callback.refresh();
            RectF displayRect = getDisplayRect();
            if (displayRect != null) {
                bounds.set(displayRect);
            }
        }
        if (stickerHolder == null) {
            // Release the shared resources if still no watermark layer has been set
            postDelayed(() -> {
                if (this.stickerHolder == null) {
                    FontUtils.INSTANCE.release();
                }
            }, 500L);
        }
    }

    @Override
    public void setLockedHandlingLayer(boolean lockedHandlingLayer) {
        if (this.lockedHandlingLayer == lockedHandlingLayer) return;
        this.lockedHandlingLayer = lockedHandlingLayer;
        this.invalidate();
    }

    public void setOnLayerListener(ChangeListener listener) {
        changeListener = listener;
    }

    public void setOnMatrixChangeListener(MatrixChangeListener listener) {
        this.matrixChangeListener = listener;
        if (callback != null) {
            callback.setMatrixChangeListener(listener);
        }
    }

    @Override
    public void setOnScaleChangeListener(ScaleChangeListener scaleChangeListener) {
        callback.setOnScaleChangeListener(scaleChangeListener);
    }

    @Override
    public void setOnViewDragListener(LayerDragListener listener) {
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

    public Drawable borderDrawable;
    public float lastScale;
    public Paint paint;
    public boolean eraseEnabled;
    public StickerLayer stickerLayer;
    public TouchState pointerInfo;
    public Bitmap backgroundBitmap;
    public BrushStroke activeFrame;
    public final Matrix savedMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public PromoItem aliasItem = new PromoItem();
    public int activePointer = MotionEvent.INVALID_POINTER_ID;
    public final List<BrushStroke> frameSelection = new ArrayList<>();
    public boolean dragging;

    /**
     * For a BitmapSticker: switches it to mode 1, which drawOverlay draws with the color filter,
     * reports it selected, then reports the change. The standalone bitmapSticker is reported at
     * index -1 with the selection cleared; a mask is reported at its owner's index, -1 when it has
     * no owner. Any other selection goes to handleOther.
     */
    @Override
    public boolean flip() {
        if (selectedSticker instanceof BitmapSticker) {
            ((BitmapSticker) selectedSticker).setMode(1);
            if (editListener != null) {
                editListener.onLayerSelected(selectedSticker);
            }
            if (selectedSticker == bitmapSticker) {
                notifyLayerCleared();
                if (changeListener != null) {
                    changeListener.onLayerChanged(selectedSticker, -1);
                }
            } else {
                Layer cutoutSticker = null;
                final int bitmapStickerId = selectedSticker.getTag();
                if (bitmapStickerId != 0) {
                    // With no break, the last layer with a matching id is the one kept.
                    for (Layer item : layers) {
                        final int id = item.getId();
                        if (id == bitmapStickerId) {
                            cutoutSticker = item;
                        }
                    }
                }
                if (changeListener != null) {
                    changeListener.onLayerChanged(selectedSticker, indexOfLayer(cutoutSticker));
                }
            }
            invalidate();
            return true;
        }
        return handleOther(selectedSticker);
    }

    @NonNull
    @Override
    public editor.sticker.layer.StickerView addLayer(@NonNull Layer layer) {
        // Locked layers are inserted but not selected.
        if (!layer.isLocked()) {
            selectedSticker = layer;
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
            glDataHelper.refreshLayer(layer, insertIndex + 1);
        } else {
            // With no type 3 layer, the layer is appended at the top.
            addSticker(layer, false);
        }
        // Every added sticker switches to select mode 1, even a locked one that did not become
        // selectedSticker.
        setSelectMode(1);
        if (editListener != null) {
            editListener.onAdd(layer);
        }
        invalidate();
        return this;
    }

    /**
     * Angle in degrees from the second pointer to the first: pointers at (0, 0) and (100, 100)
     * give atan2(-100, -100), which is -135. Fewer than two pointers give 0.
     */
    public float pointerAngle(@Nullable MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return angleBetween(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0f;
    }

    /** The effect stickers (the type 3 cut layers) go; the cuts and the other layers stay. */
    @Override
    public void clearStickers() {
        // Removes the first remaining type 3 cutout, then looks again until none is left.
        for (CutoutSticker effect = getCurrentEffectsSticker(); effect != null; effect = getCurrentEffectsSticker()) {
            removeSticker(effect);
        }
    }

    @Override
    public void clearLayers() {
        // The renderer is cleared too and select mode drops to 0; selectedSticker itself is left
        // as it is.
        layers.clear();
        glDataHelper.clearAll();
        setSelectMode(0);
        postInvalidate();
    }

    /**
     * Euclidean distance computed in doubles: (0, 0) to (3, 4) gives 5.
     */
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
        // pointerInfo.ctaConfig records which axes are locked: 3 both, 1 y only, 2 x only. On
        // entering a new state, the current touch becomes lastTouchX/Y and moveMatrix is saved.
        // With slop 8, a move from (100, 100) to (105, 130) locks x only and translates by 5 along
        // x.
        final boolean x = Math.abs(fromX - toX) <= touchSlop;
        final boolean y = Math.abs(fromY - toY) <= touchSlop;
        final boolean intercept;
        if (x && y) {
            final TouchState info = pointerInfo;
            info.y = toY;
            info.x = toX;
            moveMatrix.postTranslate(toX - fromX, toY - fromY);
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

    /**
     * The first call builds bitmapSticker over a BrushLayer of the background bitmap, giving it
     * the background's cache key and image matrix. Later calls give it the new bitmap and mode 0.
     * Either way the matrix is reset, centred and fitted to the clip rect before the sticker is
     * selected and sent to the renderer.
     */
    @Override
    public BitmapSticker createBitmapSticker(Bitmap bitmap) {
        final BitmapSticker sticker;
        if (bitmapSticker == null) {
            final BrushLayer image = new BrushLayer(new PromoItem(), backgroundBitmap);
            image.getItem().coverPath = getBackgroundBitmapToCacheKey();
            image.setTransform(getImageMatrix());
            sticker = bitmapSticker = new BitmapSticker(image, new PromoItem(), bitmap);
        } else {
            bitmapSticker.setBitmap(bitmap);
            bitmapSticker.setMode(0);
            sticker = bitmapSticker;
        }
        sticker.getMatrix().reset();
        applyLayerState(sticker, 1);
        final Rect clipRect = getStickerClipRect();
        if (clipRect.width() != 0) {
            // The bitmap is fitted inside the clip rect about the view centre: a 1000x800 clip and
            // a 2000x1000 bitmap give min(0.5, 0.8) = 0.5. A zero-width clip rect leaves the
            // bitmap at its own size.
            final float scale = Math.min(clipRect.width() * 1f / bitmap.getWidth(), clipRect.height() * 1f / bitmap.getHeight());
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        selectedSticker = sticker;
        setSelectMode(1);
        invalidate();

        glDataHelper.updateLayerEdit(sticker);
        return sticker;
    }

    /**
     * Three cases. The standalone bitmapSticker is dropped and the background frame selected. A
     * mask is detached from the owner whose id equals its tag, and that owner becomes the
     * selection. Any other listed layer is reported at its index, removed and deselected.
     */
    @Override
    public boolean removeSticker(@Nullable Layer layer) {
        if (layer instanceof BitmapSticker) {
            final BitmapSticker sticker = (BitmapSticker) layer;
            if (bitmapSticker == layer) {
                bitmapSticker = null;
                selectedSticker = null;
                notifyLayerCleared();
                setSelectMode(2);
                invalidate();
                return true;
            } else {
                // Returns true once an owner id matches, even when the owner is not a cutout;
                // returns false when no layer has that id.
                final int stickerId = sticker.getTag();
                for (Layer item : layers) {
                    if (item.getId() == stickerId) {
                        if (item instanceof CutoutSticker) {
                            final CutoutSticker cutout = (CutoutSticker) item;
                            cutout.setMask(null);
                            if (changeListener != null) {
                                changeListener.onLayerChanged(layer, indexOfLayer(layer));
                            }
                            selectedSticker = item;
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
            layers.remove(layer);
            if (selectedSticker == layer) {
                selectedSticker = null;
                setSelectMode(0);
            }
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Strokes and selections are cleared first, whether or not anything is committed. The cutout's
     * base layer commits only when a stroke was drawn (activePointer set) and a cutout is
     * selected, and the method returns that commit's answer.
     */
    @Override
    public boolean finishErase() {
        frameSelection.clear();
        frames.clear();
        activeFrame = null;
        int pointer = activePointer;
        activePointer = MotionEvent.INVALID_POINTER_ID;
        if (pointer == MotionEvent.INVALID_POINTER_ID) {
            return false;
        } else if (selectedSticker == null) {
            return false;
        } else if (selectedSticker instanceof CutoutSticker) {
            return ((CutoutSticker) selectedSticker).getBaseLayer().commit(true);
        }
        return false;
    }

    /**
     * Linked layers scale with the same factors about the same pivot: the standalone
     * bitmapSticker's brush layer and a cutout's mask, so they stay aligned. Each changed matrix
     * is reported and the view redrawn.
     */
    @Override
    public void scaleLayer(Layer layer, float scaleX, float scaleY, float px, float py) {
        layer.getMatrix().postScale(scaleX, scaleY, px, py);
        if (layer == bitmapSticker) {
            bitmapSticker.getBrushLayer().getMatrix().postScale(scaleX, scaleY, px, py);
        }
        if (layer instanceof CutoutSticker) {
            final CutoutSticker sticker = (CutoutSticker) layer;
            final BitmapSticker bitmap = sticker.getMask();
            if (bitmap != null) {
                bitmap.getMatrix().postScale(scaleX, scaleY, px, py);
                bitmap.markDirty();
                updateLayerMatrix(bitmap);
            }
        }
        updateLayerMatrix(layer);
    }

    /** Reports the layer's new matrix and redraws. */
    public final void updateLayerMatrix(Layer layer) {
        if (changeListener != null) {
            changeListener.onLayerMatrixChanged(layer, layer.getMatrix());
        }
        invalidate();
    }

    /**
     * True for a type 1 layer whose item has state 1.
     */
    public final boolean isPrimaryBitmapSticker(Layer layer) {
        if (layer != null) {
            return layer.type == 1 && layer.getItem() != null && layer.getItem().state == 1;
        }
        return false;
    }

    public float pointerDistance(@Nullable MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0f;
    }

    /**
     * Scales the layer about its centre so that its x scale equals the image matrix's: image scale
     * 2 and layer scale 0.5 give a factor of 4.
     */
    @Override
    public void matchImageScale(Layer sticker) {
        final float originScale = getMatrixValue(getImageMatrix(), Matrix.MSCALE_X);
        final PointF point = sticker.getCenter();
        final float stickerScale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        sticker.getMatrix().postScale(originScale / stickerScale, originScale / stickerScale, point.x, point.y);
        changeListener.onLayerMatrixChanged(sticker, sticker.getMatrix());
    }

    @Override
    public void cacheBitmap() {
        if (backgroundBitmap != null) {
            // Each call stores the background under a new key from LayerIdCounter.nextId.
            aliasItem.coverPath = String.valueOf(LayerIdCounter.nextId());
            // Only the latest key is kept in aliasItem, and clearCache removes only that one.
            BitmapCache.getInstance().put(aliasItem.coverPath, backgroundBitmap);
        }
    }

    /**
     * Returns the first layer whose item is marked selected, or null.
     */
    @Override
    public Layer getFocusedLayer() {
        for (Layer item : layers) {
            if (item.getItem().selected) return item;
        }
        return null;
    }

    /**
     * The answer depends only on the current selection's type (BitmapSticker or CutoutSticker); a
     * null argument gives false.
     */
    public final boolean isSelectable(StickerLayer layer) {
        if (layer == null) {
            return false;
        }
        final Layer sticker = selectedSticker;
        return sticker instanceof BitmapSticker || sticker instanceof CutoutSticker;
    }

    /**
     * A known effects cutout is selected again through selectSticker. Otherwise the first type 3
     * cutout is looked up, remembered and selected, which may be null.
     */
    @Override
    public void refreshEffects() {
        if (currentMask != null) {
            selectSticker(currentMask);
        } else {
            currentMask = getCurrentEffectsSticker();
            selectedSticker = currentMask;
            invalidate();
        }
    }

    public static final int SELECT_MODE_NONE = 0;
    public static final int SELECT_MODE_LAYER = 1;
    public static final int SELECT_MODE_RECT = 2;
    public boolean mirrored;
    public Paint guidePaint;
    public BitmapSticker backgroundSticker;
    public float lastX;
    public float lastY;
    public Paint clearPaint;
    public int touchSize;
    public SelectionHelper mSelectionHelper;
    public int originX;
    public float cropHeight;
    public int borderWidth;
    public int maskRight;
    public float touchY;
    public float maskWidth;
    public final LinkedList<HistoryItem> historyItems = new LinkedList<>();
    public final Paint contentPaint = new Paint();
    public final Rect viewRect = new Rect();
    public int graffitiCount = 0;
    public final Matrix shaderMatrix = new Matrix();

    /**
     * Places a new layer, then inserts it. Flag bit 0x20 picks a random size and horizontal spot
     * at the bottom of the clip rect; otherwise the layer is centred and scaled to a resource size
     * (one for type 1, another for the rest), or to scale when that is non-zero. The matrix is not
     * reset, so placement adds to any transform the layer already has.
     */
    public void addSticker(@NonNull final Layer layer, int flag, float scale) {
        if ((flag & 0x20) > 0) {
            Rect backRect = getStickerClipRect();
            if (backRect.width() != 0) {
                // Size between 40% and 60% of the longer side, placed at one of three horizontal positions
                Random random = new Random();
                int random_temp = random.nextInt(100);
                float finalSize = 0;
                // The size is 40% of the clip rect's longer side plus up to 20% more: a 1000x600
                // clip with random value 50 gives 400 + 100 = 500, which then fits the layer's
                // longer side.
                if (backRect.height() > backRect.width()) {
                    finalSize = backRect.height() * 0.4F + backRect.height() * 0.20000002F * random_temp / 100.0F;
                } else {
                    finalSize = backRect.width() * 0.4F + backRect.width() * 0.20000002F * random_temp / 100.0F;

                }
                float s = Math.min(finalSize / layer.getWidth(), finalSize / layer.getHeight());
                // The same random value picks the centre at one third, one half or two thirds of
                // the width: 50 % 3 = 2 gives two thirds.
                int temp2 = random_temp % 3;
                float x = 0;
                switch (temp2) {
                    case 0:
                        x = (backRect.left + backRect.width() / 3.0F) - (layer.getWidth() * s / 2);
                        break;
                    case 1:
                        x = (backRect.left + backRect.width() / 2.0F) - (layer.getWidth() * s / 2);
                        break;
                    case 2:
                        x = (backRect.left + backRect.width() * 2.0F / 3.0F) - (layer.getWidth() * s / 2);
                        break;
                }
                //垂直方向上100%底部开始
                float y = backRect.top + backRect.height() - layer.getHeight() * s;
                // Scaling about the origin before translating keeps x and y in view pixels, so an
                // identity matrix ends with the layer's bottom on the clip rect's bottom.
                layer.getMatrix().postScale(s, s, 0, 0);
                layer.getMatrix().postTranslate(x, y);
            }
        } else {
            applyLayerState(layer, flag);
            float s = layer.type == 1 ?
                    Math.min(getResources().getDimension(R.dimen.cj) / layer.getWidth(), getResources().getDimension(R.dimen.cj) / layer.getHeight()) :
                    Math.min(getResources().getDimension(R.dimen.g3) / layer.getWidth(), getResources().getDimension(R.dimen.g3) / layer.getHeight());
            if (scale != 0) {
                s = scale;
            }
            layer.getMatrix().postScale(s, s, getWidth() / 2.0F, getHeight() / 2.0F);
        }
        // Hidden layers are added without being selected, though the mode still becomes 1.
        if (!layer.isHidden()) {
            selectedSticker = layer;
        }
        setSelectMode(SELECT_MODE_LAYER);
        Layer maskTemp = null;
        boolean haveMask = false;
        int index = 0;
        for (int i = 0; i < layers.size(); i++) {
            Layer item = layers.get(i);
            if (item.type == 3) {
                maskTemp = item;
                haveMask = true;
                index = i;
                break;
            }
        }
        // A new type 3 layer takes the place of the existing one at the same index; the old one is
        // reported, then removed. Any other layer goes right above the first type 3 layer, or
        // through insertLayer when there is none.
        if (layer.type == 3) {
            if (haveMask) {
                if (changeListener != null) {
                    changeListener.onLayerChanged(maskTemp, index);
                }
                layers.remove(maskTemp);
                layers.add(index, layer);
                glDataHelper.refreshLayer(layer, index);
            } else {
                insertLayer(layer);
            }
            // Remembered for refreshEffects.
            currentMask = layer;
        } else {
            if (haveMask) {
                layers.add(index + 1, layer);
                glDataHelper.refreshLayer(layer, index + 1);
            } else {
                insertLayer(layer);
            }
        }
        if (editListener != null) {
            editListener.onLayerEdit(layer);
        }
        invalidate();
    }

    /**
     * Draws a 2x magnifier box of the graffiti bitmap around the touch point, on the left side or
     * measured from maskRight when mirrored. Nothing is drawn before the first stroke point, or
     * when the touch is within half of touchSize of an edge.
     */
    public final void drawGraffiti(Canvas canvas) {
        if (graffitiCount == 0) {
            return;
        }
        // Magnified preview around the touch point, skipped near the view edges
        boolean left = touchX <= touchSize / 2.0;
        boolean right = touchX >= getWidth() - touchSize / 2.0;
        boolean top = touchY <= touchSize / 2.0;
        boolean bottom = touchY >= getHeight() - touchSize / 2.0;
        if (left || right || top || bottom) {
            return;
        }
        Bitmap temp = getGraffitiBitmap();
        if (temp == null) {
            return;
        }
        if (!mirrored) {
            canvas.drawRect(originX, offsetY, originX + maskWidth, offsetY + cropHeight, clearPaint);
            shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint painter = new Paint();
            painter.setShader(shader);
            shaderMatrix.reset();
            // Scaling by 2 about p maps a point t to 2t - p. With p = 2*touchX - maskWidth/2 -
            // originX, the touch point lands at originX + maskWidth/2, the box centre. With touchX
            // 300, maskWidth 200 and originX 20, p is 480 and 300 maps to 120.
            shaderMatrix.postScale(2f, 2f, touchX * 2 - maskWidth / 2 - originX, touchY * 2 - cropHeight / 2 - offsetY);
            painter.getShader().setLocalMatrix(shaderMatrix);
            // The box is inset by borderWidth, so the cleared strip around it stays as a border.
            canvas.drawRect(originX + borderWidth, offsetY + borderWidth, maskWidth - borderWidth + originX, cropHeight - borderWidth + offsetY, painter);
        } else {
            canvas.drawRect(maskRight - maskWidth - originX, offsetY, maskRight - originX, offsetY + cropHeight, clearPaint);
            shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint painter = new Paint();
            painter.setShader(shader);
            shaderMatrix.reset();
            shaderMatrix.postScale(2f, 2f, touchX * 2 + maskWidth / 2 - (maskRight - originX), touchY * 2 - cropHeight / 2 - offsetY);
            painter.getShader().setLocalMatrix(shaderMatrix);
            canvas.drawRect(maskRight - maskWidth - originX + borderWidth, offsetY + borderWidth, maskRight - originX - borderWidth, cropHeight - borderWidth + offsetY, painter);
        }
    }

    /**
     * Inserts below the first watermark holder so holders stay on top. A locked layer, or any
     * layer when there is no holder, goes to the bottom at index 0.
     */
    public final void insertLayer(@NonNull final Layer layer) {
        int index = -1;
        for (int i = 0; i < layers.size(); i++) {
            Layer item = layers.get(i);
            boolean isAbove = isAboveLayer(item);
            if (isAbove) {
                index = i;
                break;
            }
        }
        if (!layer.isLocked() && index >= 0) {
            layers.add(index, layer);
            glDataHelper.refreshLayer(layer, index);
        } else {
            layers.add(0, layer);
            glDataHelper.refreshLayer(layer, 0);
        }
    }

    public final void drawHorizontalGuide(Canvas canvas, float y) {
        canvas.drawLine(0, y, getWidth(), y, guidePaint);
    }

    /**
     * Gets or creates the cutout's mask from the bitmap and selects it. It is centred and fitted
     * into the clip rect as createBitmapSticker does, then handed to the renderer as the cutout's
     * mask. Null arguments give null.
     */
    @Override
    public BitmapSticker createStickerFromCutout(CutoutSticker item, Bitmap cutout) {
        if (item == null || cutout == null) {
            return null;
        }
        final BitmapSticker cutoutSticker = item.getOrCreateMask(cutout);
        selectedSticker = cutoutSticker;
        applyLayerState(cutoutSticker, 1);
        Rect result = getStickerClipRect();
        if (result.width() != 0) {
            float s = Math.min(result.width() * 1f / cutout.getWidth(), result.height() * 1f / cutout.getHeight());
            cutoutSticker.getMatrix().postScale(s, s, getWidth() / 2.0F, getHeight() / 2.0F);
        }
        invalidate();
        glDataHelper.setLayerMask(item, cutoutSticker);
        return cutoutSticker;
    }

    /**
     * Records the state of the background mask and of every layer other than the selected one.
     * Nothing happens without a selection.
     */
    public final void rebuildHistory() {
        if (selectedSticker == null) {
            return;
        }
        historyItems.clear();
        if (backgroundMask != null && selectedSticker != backgroundMask) {
            HistoryItem backgroundItem = new HistoryItem();
            backgroundItem.record(backgroundMask);
            historyItems.add(backgroundItem);
        }
        for (int i = 0; i < layers.size(); i++) {
            Layer item = layers.get(i);
            if (item != null && selectedSticker != null && item.getId() != selectedSticker.getId()) {
                if (item instanceof CutoutSticker && ((CutoutSticker) item).getMask() != null) {
                    HistoryItem itemDeep = new HistoryItem();
                    itemDeep.record(item);
                    historyItems.add(itemDeep);
                }
                HistoryItem layerItem = new HistoryItem();
                layerItem.record(item);
                historyItems.add(layerItem);
            }
        }
    }

    /**
     * Lookup order: background mask, watermark holder, then each listed layer and its cutout mask.
     * Returns null when no id matches.
     */
    public final Layer findLayerById(int extra) {
        if (backgroundMask != null && backgroundMask.getId() == extra) {
            return backgroundMask;
        }
        if (stickerHolder != null && stickerHolder.getId() == extra) {
            return stickerHolder;
        }
        for (Layer item : layers) {
            if (item.getId() == extra) {
                return item;
            } else if (item instanceof CutoutSticker) {
                Layer cutout = ((CutoutSticker) item).getMask();
                if (cutout != null && cutout.getId() == extra) {
                    return cutout;
                }
            }
        }
        return null;
    }

    /**
     * Right and bottom are margins from the view's edges: width 1080 and right 40 give clip right
     * 1039, with the extra pixel on each side shrinking the rect. viewRect covers the whole view
     * and is used by drawGuides.
     */
    @Override
    public void setClipRect(int left, int top, int right, int bottom) {
        clipRect.left = left + 1;
        clipRect.top = top;
        clipRect.right = getWidth() - right - 1;
        clipRect.bottom = getHeight() - bottom;
        viewRect.left = 0;
        viewRect.top = 0;
        viewRect.right = getWidth();
        viewRect.bottom = getHeight();
    }

    /**
     * Null clears the selection and returns false. The background mask and the watermark holder
     * are selected directly. Any other layer is selected when it is listed itself, or when some
     * layer's id equals its tag; otherwise the selection is cleared and false returned.
     */
    @Override
    public boolean selectSticker(Layer sticker) {
        if (sticker == null) {
            selectedSticker = null;
            setSelectMode(SELECT_MODE_NONE);
            invalidate();
            return false;
        }
        if (sticker != backgroundMask && sticker != stickerHolder) {
            final int selectId = sticker.getTag();
            for (Layer item : layers) {
                if (item == sticker) {
                    selectedSticker = sticker;
                    setSelectMode(SELECT_MODE_LAYER);
                    invalidate();
                    return true;
                } else if (item.getId() == selectId) {
                    selectedSticker = sticker;
                    setSelectMode(SELECT_MODE_LAYER);
                    invalidate();
                    return true;

                }
            }
            selectedSticker = null;
            setSelectMode(SELECT_MODE_NONE);
            invalidate();
            return false;
        } else {
            selectedSticker = sticker;
            setSelectMode(SELECT_MODE_LAYER);
            invalidate();
            return true;
        }
    }

    public final void drawVerticalGuide(Canvas canvas, float x) {
        canvas.drawLine(x, 0, x, getHeight(), guidePaint);
    }

    /**
     * Swaps the selected layer with the one above it, in the list and in the renderer. Nothing
     * happens at the top or when the layer is not listed.
     */
    @Override
    public void moveSelectedForward() {
        int index = -1;
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i) == selectedSticker) {
                index = i;
                break;
            }
        }
        if (index >= 0 && index != layers.size() - 1) {
            Collections.swap(layers, index, index + 1);
            glDataHelper.moveLayer(index, index + 1);
            invalidate();
        }
    }

    /**
     * Draws the background's frame and delete icon, only with no layer selected, in rect mode, and
     * while the SelectionHelper is active. The frame is clamped to the view and inset by half the
     * stroke width so the whole stroke stays visible: stroke 4 and rect left -10 draw at x 2.
     */
    public final void drawFrame(final Canvas canvas) {
        if (selectedSticker != null) {
            return;
        }
        if (selectMode == SELECT_MODE_RECT && callback.isActive()) {
            final RectF rect = callback.getRect();
            if (rect == null) {
                return;
            }
            framePaint.setColor(frameColor);
            canvas.drawRect(Math.max(0, rect.left) + framePaint.getStrokeWidth() / 2, Math.max(0, rect.top) + framePaint.getStrokeWidth() / 2, Math.min(getWidth(), rect.right) - framePaint.getStrokeWidth() / 2, Math.min(getHeight(), rect.bottom) - framePaint.getStrokeWidth() / 2, framePaint);
            // No delete icon is drawn while dragging, with guidesHidden set, or with background
            // deletion disabled.
            if (dragging || guidesHidden || !backgroundDeleteEnable) {
                return;
            }
            int posX = (int) rect.left;
            int posY = (int) rect.top;
            // Negative origins are clamped to 0 so the background's delete icon is never placed off
            // the top or left of the view.
            if (posX < 0) {
                posX = 0;
            }
            if (posY < 0) {
                posY = 0;
            }
            // The icon is placed one icon size in from the frame's clamped top-left, unrotated.
            positionLayer(deleteIcon, posX + deleteIcon.getWidth(), posY + deleteIcon.getHeight(), 0);
            deleteIcon.draw(canvas, contentPaint);
        }
    }


    public int subMode = 0;



    public final PointF mappedPoint = new PointF();


    public final List<StickerLayer> visibleIcons = new ArrayList<>(4);
    public boolean resizeVisible = true;    //是否显示联系缩放的按钮
    public float baseX, drawY;

    public StickerLayer zoomIcon, alignIcon;

    public StickerLayer moveHandle;


    public boolean rotateEnabled = false;

    public PromoItem promoItem = new PromoItem();
    public int handleMode = 0;


    public int handleMargin = 0;

    public boolean inTopLeft;







    public Paint dotPaint;


    public boolean editing;


    public boolean touchMoved = false;

    public boolean stickerSelected;


    /**
     * Scale taken from the matrix's first column, sqrt(scaleX² + skewY²), so rotation does not
     * change it: scale 2 rotated 90 degrees has scaleX 0 and skewY 2, which gives 2.
     */
    public final float getMatrixScale(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }


    /**
     * Re-places the holder field on the current display rect and reports its matrix. Nothing
     * happens unless both callback and holder are set.
     */
    public final void syncHolder() {
        if (callback != null && holder != null) {
            holder.resetInitialized();
            holder.updateWatermarkPosition(callback.getRect());
            if (changeListener != null) {
                changeListener.onLayerMatrixChanged(holder, holder.getMatrix());
            }
        }
    }

    @Override
    public void onEditAction() {
        if (null != editListener) {
            editListener.onAction();
        }
    }

    /**
     * True only when the point lies in the upper-left quarter of the view.
     */
    public final void updateTopLeftFlag(float x, float y) {
        inTopLeft = x < getWidth() / 2.0 && y < getHeight() / 2.0;
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Clears the selection first, then removes only the first layer whose state is 3 and reports
     * it at the index it had; call again to remove more.
     */
    @Override
    public void removeDeleted() {
        selectSticker(null);
        int index = 0;
        while (index < layers.size()) {
            Layer layer = layers.get(index);
            if (layer.state == 3) {
                layers.remove(layer);
                if (null != changeListener) {
                    changeListener.onLayerChanged(layer, index);
                }
                break;
            } else {
                ++index;
            }
        }
        invalidate();
    }

    /**
     * With guidesHidden set, the touch is dropped and mode 0 set; otherwise the SelectionHelper
     * handles it.
     */
    public boolean dispatchTouch(MotionEvent event) {
        if (guidesHidden) {
            setSelectMode(0);
            return false;
        }
        return callback.onTouch(event);
    }

    /**
     * A standalone bitmapSticker is dropped and the selection cleared. A BitmapSticker whose tag
     * matches a cutout's id is put back as that cutout's mask and reported at the cutout's index,
     * and the cutout becomes the selection.
     */
    @Override
    public void selectLayer(Layer layer) {
        if (layer == bitmapSticker) {
            bitmapSticker = null;
            notifyLayerCleared();
            selectedSticker = null;
            setSelectMode(0);
            invalidate();
        }

        if (layer instanceof BitmapSticker) {
            int parentId = layer.getTag();
            Layer parentLayer = null;
            if (0 != parentId) {
                for (Layer candidate : layers) {
                    if (candidate.getId() == parentId) {
                        parentLayer = candidate;
                    }
                }
            }

            if (parentLayer instanceof CutoutSticker) {
                if (null != changeListener) {
                    changeListener.onLayerChanged(layer, layers.indexOf(parentLayer));
                }

                CutoutSticker cutout = (CutoutSticker) parentLayer;
                cutout.setMask((BitmapSticker) layer);

                selectedSticker = parentLayer;
                setSelectMode(1);
                invalidate();
            }
        }
    }

    /**
     * Raises the brush point from the finger over 300 ms. Each frame sets animOffset and yOffset
     * and redraws. On the last frame, pointA is set at the raised point, computeAnchor places
     * pointB, and the renderer erases using trailingFrames when frameIndex is behind the newest
     * stroke, or using all strokes otherwise.
     */
    public final void startAnimation() {
        animator.setDuration(300);
        // Old listeners are removed so repeated presses do not stack them.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(animation -> {
            animOffset = (Integer) animation.getAnimatedValue();
            yOffset = animOffset;
            drawY = baseY - animOffset;

            invalidate();

            if (animOffset == animDistance) {
                pointA.set((int) baseX, (int) (baseY - animOffset));
                computeAnchor();
                if (frameIndex < (frames.size() - 1)) {
                    glDataHelper.applyEraser(selectedSticker, null, trailingFrames, pointA,
                            pointB, handleSize);
                } else {
                    glDataHelper.applyEraser(selectedSticker, null, frames, pointA,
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
        // With handleMargin 10 and handleSize 40, a rect left of -5 gives x 30 and a left of 50
        // gives 80. A raised point less than 70 px (20 + 5 margins) right of and below that spot
        // sends the anchor to the right side.
        int leftX = rect.left < 0 ? handleMargin + handleSize / 2 : (int) rect.left + handleMargin + handleSize / 2;
        int topY = rect.top < 0 ? handleMargin + handleSize / 2 : (int) rect.top + handleMargin + handleSize / 2;

        if ((pointA.y < topY + handleSize / 2 + handleMargin * 5) &&
                pointA.x < leftX + handleSize / 2 + handleMargin * 5) {
            leftX = rect.right > getWidth() ? getWidth() - handleMargin - handleSize / 2 : (int) rect.right - handleMargin - handleSize / 2;
        }

        pointB.x = leftX;
        pointB.y = topY;
    }

    /**
     * Steps back one stroke while any stroke is still applied; at -1 there is nothing to undo.
     */
    @Override
    public boolean undo() {
        if (frameIndex >= 0) {
            frameIndex--;
            updateSelectedFrames();
            return true;
        }
        return false;
    }


    /**
     * Chooses the handles for the selection by layer type, state, item type and handleMode.
     * flipIcon depends on deleteIconEnable except for type 4. Where both can appear, rotateIcon
     * replaces resizeIcon when rotateEnabled is set. Type 0 in state 3, and type 4 outside sub
     * mode 2, get no handles.
     */
    public final void updateVisibleIcons() {
        visibleIcons.clear();
        if (selectedSticker == null) {
            return;
        }
        switch (selectedSticker.getType()) {
            case 0:
                if (selectedSticker.state == 3) {
                    break;
                }
                if (selectedSticker.state == 2) {
                    if (deleteIconEnable) {
                        visibleIcons.add(flipIcon);
                    }
                    visibleIcons.add(edgeHandle);
                    // moveHandle's kind is set per case: corner 2 here, corner 0 for type 6.
                    moveHandle.setKind(2);
                    visibleIcons.add(moveHandle);
                    if (rotateEnabled) {
                        visibleIcons.add(rotateIcon);
                    } else if (resizeVisible) {
                        visibleIcons.add(resizeIcon);
                    }
                    break;
                }
                switch (selectedSticker.getItem().type) {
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
                        } else if (selectedSticker.getItem().mode == 1 && promoItem.state == 1) {
                            // With the selected item in mode 1 and promoItem in state 1, only the
                            // zoom handle is shown.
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
                // Type 6 shows moveHandle unless its state is 4, and edgeHandle unless the layer
                // is locked.
                if (selectedSticker.state != 4) {
                    moveHandle.setKind(0);
                    visibleIcons.add(moveHandle);
                }
                if (!selectedSticker.isLocked()) {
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

    public final List<BrushStroke> trailingFrames = new ArrayList<>();
    public int animOffset = 0;

    /**
     * Draws the raised brush point as a shadow circle with a white circle over it: with iconSize
     * 60 and borderWidth 6, the radii are 36 and 30. Once the point is fully raised, the anchor at
     * pointB gets radii 66 and 60. Nothing is drawn before the animation starts.
     */
    public final void drawAnchor(Canvas canvas) {
        if (animOffset == 0) {
            return;
        }

        if (dotPaint == null) {
            dotPaint = new Paint();
            dotPaint.setColor(Color.WHITE);
            dotPaint.setAntiAlias(true);
            dotPaint.setStrokeJoin(Paint.Join.ROUND);
            dotPaint.setStrokeCap(Paint.Cap.ROUND);
        }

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

    /**
     * True when either bitmap is missing or their sizes differ.
     */
    public final boolean isDifferentSize(Bitmap bmp, Bitmap img) {
        return bmp == null || img == null ||
                (bmp.getWidth() != img.getWidth() || bmp.getHeight() != img.getHeight());
    }

    @Override
    public editor.sticker.layer.StickerView setEditable(boolean enable) {
        editing = enable;
        return this;
    }

    /**
     * True when the two points are within the touch slop on both axes.
     */
    public final boolean isNear(PointF m1, PointF m2) {
        return Math.abs(m1.x - m2.x) <= touchSlop &&
                Math.abs(m1.y - m2.y) <= touchSlop;
    }

    /**
     * Midpoint of the first two pointers, written into the shared midPoint object and returned;
     * fewer than two pointers give (0, 0).
     */
    @NonNull
    public PointF getMidPoint(@Nullable MotionEvent m) {
        if (m == null || m.getPointerCount() < 2) {
            midPoint.set(0, 0);
            return midPoint;
        }
        float x = (m.getX(0) + m.getX(1)) / 2;
        float y = (m.getY(0) + m.getY(1)) / 2;
        midPoint.set(x, y);

        return midPoint;
    }

    /**
     * Steps forward one stroke while newer strokes remain.
     */
    @Override
    public boolean redo() {
        if (frameIndex >= frames.size() - 1) {
            return false;
        }
        frameIndex++;
        updateSelectedFrames();
        return true;
    }

    @Override
    public void requestRelayout() {
        requestLayout();
    }

    @NonNull
    @Override
    public editor.sticker.layer.StickerView setLayerVisible(@NonNull Layer layer, boolean enable) {
        applyLayerEnabled(layer, enable);
        return this;
    }

    /** Shows or hides the layer and reports it enabled or disabled. */
    private void applyLayerEnabled(@NonNull Layer layer, boolean enable) {
        layer.setVisible(enable);
        if (editListener != null) {
            if (enable) {
                editListener.onLayerEnabled(layer);
            } else {
                editListener.onLayerDisabled(layer);
            }
        }
        invalidate();
    }

    @Override
    public boolean hasPreviousFrame() {
        return frameIndex >= 0;
    }


    /**
     * Same value as maxMode; drawAnchor and startAnimation treat reaching it as fully raised.
     */
    public final int animDistance = BrushStroke.getMaxSize();

    /**
     * Fits the layer's width to the display rect and puts its bottom on the rect's bottom. Rect
     * (0, 100, 1080, 1500) and a 540x200 layer give scale 2 and a top at 100 + 1400 - 400 = 1100.
     */
    @Override
    public void fitLayerToView(Layer layer) {
        RectF rect = getDisplayRect();
        layer.getMatrix().reset();
        float width = rect.width();
        float height = rect.height();
        int bottomHeight = layer.getHeight();
        float scale = width / layer.getWidth();

        layer.getMatrix().postScale(scale, scale);
        layer.getMatrix().postTranslate(rect.left, rect.top);
        layer.getMatrix().postTranslate(0, height - bottomHeight * scale);

        changeListener.onLayerMatrixChanged(layer, layer.getMatrix());
    }


    /**
     * Rebuilds the matrix as a translate followed by a scale about that corner, keeping scale and
     * y: right edge 1000, width 200 and scale 1.5 give x 700. Rotation and skew are not kept.
     */
    @Override
    public void alignRight(Layer layer) {
        RectF rect = getDisplayRect();
        float scale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        float y = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_Y);
        float targetX = rect.right - layer.getWidth() * scale;
        layer.getMatrix().setTranslate(targetX, y);
        layer.getMatrix().postScale(scale, scale, targetX, y);
        changeListener.onLayerMatrixChanged(layer, layer.getMatrix());
    }

    /**
     * Same rebuild as alignRight, keeping x and scale and moving the layer's top to the display
     * rect's top.
     */
    @Override
    public void alignTop(Layer layer) {
        RectF rect = getDisplayRect();
        float scale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        float x = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_X);
        float targetY = rect.top;
        layer.getMatrix().setTranslate(x, targetY);
        layer.getMatrix().postScale(scale, scale, x, targetY);
        changeListener.onLayerMatrixChanged(layer, layer.getMatrix());
    }

    public boolean disallowIntercept;
    public BitmapSticker mainSticker;
    public SnapGuide snapGuide;
    public float lastAngle;
    public int currentIndex;
    public float minScale;
    public boolean isLocked = false;
    public int editType = 0;
    public final Matrix baseMatrix = new Matrix();
    /**
     * The last selected or edited layer. May be null; null means the background is the target of
     * edits and touch handling.
     */
    public Layer selectedSticker = initialSelection();
    public long lastTapTime = 0;

    /** The layer that starts selected: the topmost one, or null while the list is empty. */
    private Layer initialSelection() {
        // Called from a field initialiser after layers has been created and while it is still
        // empty, so the selection starts null.
        return layers.isEmpty() ? null : layers.get(layers.size() - 1);
    }

    @Override
    public void onReset() {
        resetSelectMode();
        invalidate();
    }

    /**
     * Clears the layer selection and falls back to the background frame, or to no selection when
     * guidesHidden is set.
     */
    public final void resetSelectMode() {
        selectedSticker = null;
        if (guidesHidden) {
            setSelectMode(0);
        } else {
            setSelectMode(2);
        }
    }

    /** Whether point (x0, y0) lies within the touch slop of (x1, y1) on both axes (isNear's test). */
    public final boolean isWithin(MotionEvent event, float x0, float y0, float x1, float y1) {
        return Math.abs(x0 - x1) <= touchSlop && Math.abs(y0 - y1) <= touchSlop;
    }

    /**
     * True when (centerX, centerY) lies within the touch slop of the view centre.
     */
    public final boolean isWithinCenter(MotionEvent event, float centerX, float centerY) {
        return isWithin(event, centerX, centerY, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Ends a touch in handleTouch. A short, still touch on a selection counts as a tap (touchMode
     * 4), and as a double tap when it comes within 300 ms of the previous one and lands on the
     * layer or the border drawable. onLayerPressed fires when touchMode is still 1: after a drag
     * beyond the slop, or after a still touch held over a second.
     */
    public void handleTap(@NonNull MotionEvent event) {
        long upTime = SystemClock.uptimeMillis();
        if (touchMode == 1
                && Math.abs(event.getX() - downX) < touchSlop
                && Math.abs(event.getY() - downY) < touchSlop
                && selectedSticker != null) {
            touchMode = 4;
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
            editListener.onLayerPressed(selectedSticker);
        }
        touchMode = 0;
        lastTapTime = upTime;
    }

    @Override
    public void onDataChanged() {
        if (stickerHolder != null) {
            stickerHolder.invalidate();
            invalidate();
        }
    }

    /**
     * Pinch pivot: the fingers' midpoint when it lies on the selected layer, otherwise the layer's
     * centre. A selection is required.
     */
    public final PointF getTouchPoint(MotionEvent event) {
        PointF point = getMidPoint(event);
        if (selectedSticker.contains(point.x, point.y)) {
            return point;
        }
        return selectedSticker.getCenter();
    }

    /**
     * An unlocked BitmapSticker in mode 1 is first drawn with the color filter for editType; the
     * selection frame and handles are drawn over it.
     */
    public final void drawOverlay(Canvas canvas) {
        if (selectedSticker instanceof BitmapSticker && !selectedSticker.locked) {
            BitmapSticker bitmapSticker = (BitmapSticker) selectedSticker;
            if (bitmapSticker.getMode() == 1) {
                bitmapSticker.drawWithColorFilter(canvas, editType);
            }
        }
        drawLayer(canvas, selectedSticker);
    }

    /**
     * Ignored while isLocked is set; otherwise clears the selection and reports the mode change,
     * if there was one.
     */
    @Override
    public void onDeselect() {
        if (isLocked) {
            return;
        }
        selectedSticker = null;
        int previous = selectMode;
        setSelectMode(0);
        if (editListener != null && selectMode != previous) {
            editListener.onSelectModeChanged(selectMode, selectedSticker);
        }
        invalidate();
    }

    @Override
    public void rotateLayer(float value, StringDecoder layer) {
        callback.onValueChanged(value, layer);
    }

    /**
     * Same rebuild as alignRight, moving the layer's left edge to the display rect's left.
     */
    @Override
    public void onFlip(Layer sticker) {
        RectF displayRect = getDisplayRect();
        float scale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float translateY = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_Y);
        sticker.getMatrix().setTranslate(displayRect.left, translateY);
        sticker.getMatrix().postScale(scale, scale, displayRect.left, translateY);
        changeListener.onLayerMatrixChanged(sticker, sticker.getMatrix());
    }

    @NonNull
    @Override
    public editor.sticker.layer.StickerView setLayerOperationListener(@Nullable EditListener listener) {
        editListener = listener;
        return this;
    }

    /**
     * The event goes to the base View when interception is disallowed, or when the selection is
     * hidden, locked, or has no item. The same happens for a BitmapSticker outside edit type 2,
     * and for a type 1 item while promoItem is type 1.
     */
    public boolean handleTouch(MotionEvent event) {
        if (disallowIntercept) {
            return super.onTouchEvent(event);
        }
        if (selectedSticker != null && selectedSticker.isHidden()) {
            return super.onTouchEvent(event);
        } else if (selectedSticker != null && selectedSticker.locked) {
            return super.onTouchEvent(event);
        } else if (selectedSticker != null && selectedSticker.getItem() == null) {
            return super.onTouchEvent(event);
        } else if (selectedSticker instanceof BitmapSticker && editType != 2) {
            return super.onTouchEvent(event);
        } else if (selectedSticker != null && selectedSticker.getItem().type == 1 && promoItem.type == 1) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (handleTouchDown(event)) {
                    return true;
                }
                break;
            // Lifting one of two fingers ends a pinch and reports the layer up.
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == 2 && selectedSticker != null && editListener != null) {
                    editListener.onLayerUp(selectedSticker);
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
            // On a second finger down, the pointers' distance, angle and pivot are stored, and the
            // pinch starts unless the first touch was on a handle.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selectedSticker != null) {
                    startDistance = pointerDistance(event);
                    startAngle = pointerAngle(event);
                    midPoint = getTouchPoint(event);
                    if (selectedSticker != null && findHoveredItem() == null) {
                        touchMode = 2;
                        return true;
                    }
                }
                break;
            // With handles shown, the lift finishes any handle action, hides the snap guides and
            // classifies the tap.
            case MotionEvent.ACTION_UP:
                if (selectedSticker != null && editable) {
                    if (hoveredItem != null && hoveredItem.getTouchListener() != null) {
                        hoveredItem.onUp(this, event);
                    }
                    snapGuide.hide();
                    handleTap(event);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * aboveText puts the layer right above the first type 3 layer, or at the bottom (index 0) when
     * there is none; otherwise the layer goes on top.
     */
    @NonNull
    public StickerView addSticker(@NonNull Layer sticker, boolean aboveText) {
        if (aboveText) {
            // insert right after the first layer of type 3
            int pos = -1;
            for (int s = 0; s < layers.size(); s++) {
                if (layers.get(s).type == 3) {
                    pos = s;
                    break;
                }
            }
            layers.add(pos + 1, sticker);
            glDataHelper.refreshLayer(sticker, pos + 1);
            return this;
        }
        layers.add(sticker);
        glDataHelper.refreshLayer(sticker, layers.size() - 1);
        return this;
    }

    /**
     * Before the first layout the view has no size, and placement centres on getWidth() and
     * getHeight(), so the add waits for a posted run.
     */
    @Override
    public editor.sticker.layer.StickerView addStickerDeferred(@NonNull Layer layer, int type, float size) {
        if (ViewCompat.isLaidOut(this)) {
            addSticker(layer, type, size);
        } else {
            post(() -> addSticker(layer, type, size));
        }
        return this;
    }

    /**
     * Sets the handle's position, rotates it about its own centre, then moves that centre to (x,
     * y). The first call also fixes rotationOffset at twice this handle's width; handleMove uses
     * it to bound pinch shrinking.
     */
    public void positionLayer(@NonNull StickerLayer layer, float x, float y, float angle) {
        if (rotationOffset == 0f) {
            rotationOffset = layer.getWidth() * 2f;
        }
        layer.setPosX(x);
        layer.setPosY(y);
        layer.getMatrix().reset();
        layer.getMatrix().postRotate(angle, layer.getWidth() / 2f, layer.getHeight() / 2f);
        layer.getMatrix().postTranslate(x - layer.getWidth() / 2f, y - layer.getHeight() / 2f);
    }

    /**
     * A moved layer takes its linked layers along: the standalone bitmapSticker's brush layer and
     * a cutout's mask, which also refreshes its mask. Each matrix change is reported.
     */
    @Override
    public void moveLayer(Layer sticker, float dx, float dy) {
        sticker.getMatrix().postTranslate(dx, dy);
        if (sticker == this.bitmapSticker) {
            this.bitmapSticker.getBrushLayer().getMatrix().postTranslate(dx, dy);
        }
        if (sticker instanceof CutoutSticker) {
            BitmapSticker linked = ((CutoutSticker) sticker).getMask();
            if (linked != null) {
                linked.getMatrix().postTranslate(dx, dy);
                linked.refreshMask();
                updateLayerMatrix(linked);
            }
        }
        updateLayerMatrix(sticker);
    }

    /**
     * Places the layer in the view's spare space. Bit 2 puts it a quarter of the spare height from
     * the top and bit 0x10 three quarters; bit 4 a quarter of the spare width from the left and
     * bit 8 three quarters; the default is the middle. A 1000x800 view, a 200x200 layer and
     * alignment 2|8 add (600, 150).
     */
    public void alignSticker(@NonNull Layer sticker, int alignment) {
        float w = getWidth();
        float h = getHeight();
        float spareW = w - sticker.getWidth();
        float spareH = h - sticker.getHeight();
        float offsetY = spareH / 2f;
        if ((alignment & 2) > 0) {
            offsetY = spareH / 4f;
        } else if ((alignment & 0x10) > 0) {
            offsetY = spareH * 0.75f;
        }
        float offsetX = spareW / 2f;
        if ((alignment & 4) > 0) {
            offsetX = spareW / 4f;
        } else if ((alignment & 8) > 0) {
            offsetX = spareW * 0.75f;
        }
        sticker.getMatrix().postTranslate(offsetX, offsetY);
    }

    /**
     * touchMode 1 drags, 2 pinches (scale and rotate about midPoint), and 3 forwards the move to
     * the pressed handle. Each case starts from baseMatrix and reports the result through
     * onLayerMatrixChanged; the layer's matrix is not written here.
     */
    public void handleMove(@NonNull MotionEvent event) {
        switch (touchMode) {
            case 1:
                if (selectedSticker != null) {
                    tempMatrix.set(baseMatrix);
                    moveSticker(event);
                    if (changeListener != null) {
                        changeListener.onLayerMatrixChanged(selectedSticker, tempMatrix);
                    }
                    if (editListener != null) {
                        editListener.onLayerEdit(selectedSticker);
                    }
                }
                break;
            case 2:
                if (selectedSticker != null) {
                    float touchX = pointerDistance(event);
                    float touchY = pointerAngle(event);
                    // Smallest scale a pinch may reach, capped at 1: rotationOffset 96 and a
                    // 400x300 layer give 96 * 1.5 / 300 = 0.48.
                    minScale = Math.min(1f, rotationOffset * 3f / 2f / Math.min(selectedSticker.getWidth(),
                            selectedSticker.getHeight()));
                    float currentScale = getMatrixScale(baseMatrix);
                    // Once the layer is at the minimum, a pinch may only spread, not shrink
                    // further.
                    if (touchX > startDistance || currentScale > minScale) {
                        tempMatrix.set(baseMatrix);
                        float scale = touchX / startDistance;
                        // Example of the clamp: at scale 0.6, fingers at half their start distance
                        // would give 0.3, so the factor becomes 0.48 / 0.6 = 0.8.
                        if (currentScale * scale < minScale) {
                            scale = minScale / currentScale;
                        }
                        tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        tempMatrix.postRotate(touchY - startAngle, midPoint.x, midPoint.y);
                        if (changeListener != null) {
                            changeListener.onLayerMatrixChanged(selectedSticker, tempMatrix);
                        }
                    }
                }
                break;
            case 3:
                if (selectedSticker != null && hoveredItem != null) {
                    hoveredItem.onMove(this, event);
                }
                break;
        }
    }

    /**
     * Draws the text in the border drawable, centred 45 px above y, with y pushed down so the
     * drawable's top stays in the view. Skipped when the angle is beyond ±10 degrees.
     */
    public final void drawLabel(Canvas canvas, float x, float y, float angle, String text) {
        if (angle > 10f || angle < -10f) {
            return;
        }
        float tipH = borderDrawable.getIntrinsicHeight();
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
        canvas.drawText(text, x, cy - tipH / 2f + textPaint.getTextSize() / 2f - 3f, textPaint);
    }

    /**
     * Scale of the selected layer measured against tempMatrix; 0 without a selection.
     */
    public final float getStickerScale() {
        if (selectedSticker == null) {
            return 0f;
        }
        return selectedSticker.getScaleFor(tempMatrix);
    }

    /**
     * Adds the offset since down to tempMatrix, then looks for snaps. Near the view centre it
     * stops; next, the edge snap may adjust tempMatrix for unlocked layers; then a match with a
     * recorded layer centre stops it. With none of these, the guides are hidden.
     */
    public final void moveSticker(MotionEvent event) {
        float gx = event.getX() - downX;
        float gy = event.getY() - downY;
        tempMatrix.postTranslate(gx, gy);
        PointF center = selectedSticker.getCenter();
        boolean inCenter = isWithinCenter(event, center.x, center.y);
        if (inCenter) {
            return;
        }
        boolean onEdge = false;
        if (!selectedSticker.isLocked()) {
            onEdge = handleEdgeDrag(event);
        }
        if (onEdge) {
            return;
        }
        for (int i = 0; i < history.size(); i++) {
            PointF h = history.get(i).getCenter();
            if (isWithin(event, center.x, center.y, h.x, h.y)) {
                return;
            }
        }
        snapGuide.hide();
    }

    /**
     * Angle in degrees of the vector from the second point to the first, in -180..180: (0, 0) and
     * (10, 0) give 180.
     */
    public float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /** A new touch starts a new brush stroke: the next scroll opens a frame from the down point. */
    private void onTouchDown(float x, float y) {
        touchX = 0.0F;
        eventY = 0.0F;
        currentFrame = null;
        graffitiCount = 0;
        baseX = x;
        baseY = y;
    }

    /** The brush point drawn above the finger (drawAnchor) and shown in the magnifier follows the stroke. */
    private void updateBrushPoint(float x, float y) {
        baseX = x;
        drawY = y;
        touchY = y;
        graffitiCount++;
    }

    /** The press is shown at once; the brush anchor animation redraws it while it rises. */
    private void showPressed() {
        invalidate();
    }

    /** The watermark holder is hit when it is shown and the point falls on it. */
    private boolean isHolderHit(StickerHolder holder, float x, float y) {
        return holder != null && !holder.hidden && holder.contains(x, y);
    }

    /** A second tap within 300 ms of the last release is too quick to change the selection. */
    private boolean isQuickTouch() {
        return SystemClock.uptimeMillis() - lastTapTime < 300L;
    }

    /** The matrix copied at the start of a gesture is inverted, to map touch points back onto the layer. */
    private void updateTransform() {
        matrix.invert(inverseMatrix);
    }

    /** Whether the selected layer's centre sits within the touch slop of a recorded layer centre. */
    private boolean matchesHistory(HistoryItem item) {
        return selectedSticker != null && isNear(selectedSticker.getCenter(), item.getCenter());
    }

    /** A touch-up handed on by the edit interface ends the gesture on the layer and hides the guides. */
    private void handleTouchUp(@Nullable Layer layer, @NonNull MotionEvent event) {
        snapGuide.hide();
        touchMode = 0;
        if (layer != null && editListener != null) {
            editListener.onLayerUp(layer);
        }
        invalidate();
    }

    /** Draw mode other than 2: the frame around the selected background, the snap guides, then the brush anchor. */
    private void drawContent(Canvas canvas) {
        drawFrame(canvas);
        drawGuides(canvas);
        drawAnchor(canvas);
    }

    /** Draw mode 2 (cutout brush): the brush anchor and the magnifier over the touch point. */
    private void drawCutout(Canvas canvas) {
        drawAnchor(canvas);
        drawGraffiti(canvas);
    }

    /**
     * Without a mask the renderer shows the background whole again: the background's mask picture
     * (set by LayerController.setBackgroundMask) is cleared and disabled.
     */
    private void clearBackgroundMask() {
        if (glDataHelper != null) {
            glDataHelper.layerView.setLayerVisibility(-1, true);
        }
        invalidate();
    }

    /** The background keeps the bounds of the image as now shown and is drawn again. */
    private void refreshBackground() {
        RectF displayRect = getDisplayRect();
        if (displayRect != null) {
            bounds.set(displayRect);
        }
        invalidate();
    }

    /**
     * Places a new layer at the centre of the view, so that the scale applied after it about the
     * view centre keeps it there; the flag is the caller's placement flag.
     */
    private void applyLayerState(Layer layer, int flag) {
        layer.getMatrix().postTranslate((getWidth() - layer.getWidth()) / 2.0F,
                (getHeight() - layer.getHeight()) / 2.0F);
    }

    /** The watermark holder stays above every sticker, so new layers go below it. */
    private boolean isAboveLayer(Layer item) {
        return item instanceof StickerHolder;
    }


    /** Any other layer is reported selected and changed at its list index; nothing selected gives false. */
    private boolean handleOther(@Nullable Layer layer) {
        if (layer == null) {
            return false;
        }
        if (editListener != null) {
            editListener.onLayerSelected(layer);
        }
        if (changeListener != null) {
            changeListener.onLayerChanged(layer, indexOfLayer(layer));
        }
        invalidate();
        return true;
    }

    @Override
    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Clears the erase selection (as the canvas's other piece, StickerView.7, does): the selected
     * cutout's erase strokes and the selected frames.
     */
    @Override
    public void clearSelection() {
        if (selectedSticker instanceof CutoutSticker) {
            ((CutoutSticker) selectedSticker).clearErase();
            invalidate();
        }
        frameSelection.clear();
        selectedFrames.clear();
        activeFrame = null;
    }

    @Override
    public editor.sticker.layer.StickerView setHandleVisible(boolean visible) {
        editable = visible;
        invalidate();
        return this;
    }

    @Override
    public void recycle() {
        for (Layer layer : layers) {
            layer.recycle();
        }
    }

    @Override
    public boolean containsLayer(@Nullable Layer layer) {
        return layer != null && (layers.contains(layer) || layer == bitmapSticker || layer == stickerHolder);
    }

    @Override
    public void cancelSelect(Layer layer) {
        if (layer != null && layer == selectedSticker) {
            selectSticker(null);
        }
    }

    /** Moves the layer one place in the list and the renderer together, as moveSelectedForward does. */
    private void shiftLayer(Layer layer, int step) {
        int index = layers.indexOf(layer);
        int target = index + step;
        if (index < 0 || target < 0 || target >= layers.size()) {
            return;
        }
        Collections.swap(layers, index, target);
        glDataHelper.moveLayer(index, target);
        invalidate();
    }

    @Override
    public void moveLayerDown(Layer layer) {
        shiftLayer(layer, -1);
    }

    @Override
    public void moveLayerUp(Layer layer) {
        shiftLayer(layer, 1);
    }

    /**
     * Stops the press animation and recycles every layer, then empties the list and drops the
     * selection, the standalone bitmap sticker and the watermark holder.
     */
    @Override
    public void release() {
        animator.cancel();
        recycle();
        layers.clear();
        selectedSticker = null;
        bitmapSticker = null;
        stickerHolder = null;
    }

    /** The layer's content is stretched onto the given rectangle of the view. */
    @Override
    public void setLayerBounds(Layer layer, float left, float top, float right, float bottom) {
        // FILL stretches each axis on its own: a 100x50 layer mapped onto a 200x200 rect scales by
        // 2 and 4.
        layer.getMatrix().setRectToRect(new RectF(0, 0, layer.getWidth(), layer.getHeight()),
                new RectF(left, top, right, bottom), Matrix.ScaleToFit.FILL);
        updateLayerMatrix(layer);
    }

    /** The image is fitted to the view again, without zoom or drag. */
    @Override
    public void resetMatrix() {
        callback.refresh();
    }

    @Override
    public void setSelectedLayer(Layer layer) {
        selectSticker(layer);
    }

    /**
     * A layer is selectable only while selection is allowed and the layer is non-null, unlocked
     * and visible.
     */
    @Override
    public boolean canSelectLayer(Layer layer) {
        return allowSelect && layer != null && !layer.isLocked() && layer.isVisible();
    }

    @Override
    public void invalidateView() {
        invalidate();
    }

    /** Sets the layer's opacity (0-255) and redraws; the float argument is not read. */
    @Override
    public editor.sticker.layer.StickerView setLayerAlpha(@NonNull Layer layer, int alpha, float f) {
        layer.setAlpha(alpha);
        if (changeListener != null) {
            changeListener.onLayerChanged(layer, indexOfLayer(layer));
        }
        invalidate();
        return this;
    }

    @Override
    public void update() {
        invalidate();
    }

    /**
     * Each layer is reported removed, iterating over a copy of the list, before everything is
     * cleared.
     */
    @Override
    public void removeAllLayers() {
        if (editListener != null) {
            for (Layer layer : new ArrayList<>(layers)) {
                editListener.onLayerRemoved(layer);
            }
        }
        clearLayers();
    }

    /** Moves the layer to the list position (clamped), the renderer in step. */
    @Override
    public editor.sticker.layer.StickerView setLayerZIndex(@NonNull Layer layer, int index) {
        int from = layers.indexOf(layer);
        if (from < 0 || layers.isEmpty()) {
            return this;
        }
        // The index is clamped to the list: 10 in a list of five gives 4.
        int to = Math.max(0, Math.min(index, layers.size() - 1));
        if (from != to) {
            // Remove and then insert, so the layers in between shift by one: in five layers,
            // moving from 1 to 3 moves the next two down one place.
            layers.remove(from);
            layers.add(to, layer);
            glDataHelper.moveLayer(from, to);
            invalidate();
        }
        return this;
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public boolean hasSticker() {
        return !layers.isEmpty();
    }

    @Override
    public void focusLayer(@NonNull Layer layer) {
        // The focus indicator runs only when the selection succeeds.
        if (selectSticker(layer)) {
            focusIndicator.focus(layer);
        }
    }

    @Override
    public boolean isMultiSelect() {
        return selected.size() > 1;
    }

    @Override
    public void destroy() {
        release();
        clearCache();
    }

    /** Drops the background bitmap kept under this view's cache key. */
    @Override
    public void clearCache() {
        if (aliasItem.coverPath != null) {
            BitmapCache.getInstance().remove(aliasItem.coverPath);
        }
    }

    @Override
    public void removeLayer(Layer layer) {
        removeSticker(layer);
    }

    /** The renderer takes the layer again at its list position. */
    @Override
    public void refreshLayer(Layer layer) {
        int index = indexOfLayer(layer);
        if (index >= 0 && glDataHelper != null) {
            glDataHelper.refreshLayer(layer, index);
        }
        invalidate();
    }

    @Override
    public void resetView() {
        selectSticker(null);
        resetMatrix();
    }

    /** The erase strokes on the selected cutout are kept. */
    @Override
    public void commit() {
        finishErase();
    }

    @Override
    public boolean isEmpty() {
        // Empty means no listed layers and no standalone bitmap sticker.
        return layers.isEmpty() && bitmapSticker == null;
    }

    /** Every erase stroke is undone. */
    @Override
    public void restore() {
        // frameIndex -1 applies no strokes, which undoes all erasing while frames stay for redo.
        frameIndex = -1;
        updateSelectedFrames();
        invalidate();
    }

    @Override
    public boolean isInClipRect(int left, int top, int right, int bottom) {
        // Rect.contains: the whole given rectangle must lie inside the clip rect.
        return clipRect.contains(left, top, right, bottom);
    }

    @Override
    public void moveToFront(Layer layer) {
        setLayerZIndex(layer, layers.size() - 1);
    }

    @Override
    public void clear() {
        clearSelection();
        clearLayers();
    }


    // Snap modes of snapGuide (moved here with handleEdgeDrag and drawGuides from StickerCanvasView,
    // another piece of this canvas)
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
    public final Matrix dragMatrix = new Matrix();

    // Snap the focused sticker to the edges of the display rect
    public final boolean handleEdgeDrag(MotionEvent event) {
        // Corners are checked before single edges, so two near edges snap together. On entering a
        // snap mode, the current touch becomes the new down point and tempMatrix the new
        // baseMatrix, so later moves are measured from the snapped place. Returns true when any
        // edge is near, and also when there is no display rect.
        RectF displayRect = getDisplayRect();
        if (displayRect == null) return true;

        // bounds gets the layer's rectangle through tempMatrix, so the test uses where the drag
        // would put the layer.
        selectedSticker.mapRect(tempMatrix, bounds);

        // Check which sticker edges are close to the display rect edges
        boolean nearLeftEdge = Math.abs(displayRect.left - bounds.left) <= touchSlop;
        boolean nearRightEdge = Math.abs(displayRect.right - bounds.right) <= touchSlop;
        boolean nearTopEdge = Math.abs(displayRect.top - bounds.top) <= touchSlop;
        boolean nearBottomEdge = Math.abs(displayRect.bottom - bounds.bottom) <= touchSlop;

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
            snapGuide.left = displayRect.left;
            snapGuide.bottom = displayRect.bottom;

            // The snap shifts by the gap itself: with slop 16, display left 0 and bounds left 10,
            // deltaX is -10 and the layer lies flush with the edge.
            tempMatrix.postTranslate(deltaX, deltaY);

            // The rebase happens only on entering this mode; later moves in the same mode keep the
            // down point and baseMatrix.
            if (snapGuide.mode != MODE_BOTTOM_LEFT_CORNER) {
                snapGuide.mode = MODE_BOTTOM_LEFT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
                baseMatrix.set(tempMatrix);
            }
        } else if (stickerLeftAtScreenEdge && stickerTopAtScreenEdge) {
            // Top-left corner
            float deltaX = displayRect.left - bounds.left;
            float deltaY = displayRect.top - bounds.top;

            // Set guide lines to left and top
            snapGuide.left = displayRect.left;
            snapGuide.top = displayRect.top;

            tempMatrix.postTranslate(deltaX, deltaY);

            if (snapGuide.mode != MODE_TOP_LEFT_CORNER) {
                snapGuide.mode = MODE_TOP_LEFT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
                baseMatrix.set(tempMatrix);
            }
        } else if (stickerTopAtScreenEdge && stickerRightAtScreenEdge) {
            // Top-right corner - horizontal and vertical movement
            float deltaX = displayRect.right - bounds.right;
            float deltaY = displayRect.top - bounds.top;

            // Set guide lines to right and top
            snapGuide.right = displayRect.right;
            snapGuide.top = displayRect.top;

            tempMatrix.postTranslate(deltaX, deltaY);

            if (snapGuide.mode != MODE_TOP_RIGHT_CORNER) {
                snapGuide.mode = MODE_TOP_RIGHT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
                baseMatrix.set(tempMatrix);
            }
        } else if (stickerBottomAtScreenEdge && stickerRightAtScreenEdge) {
            // Bottom-right corner
            float deltaX = displayRect.right - bounds.right;
            float deltaY = displayRect.bottom - bounds.bottom;

            // Set guide lines to right and bottom
            snapGuide.right = displayRect.right;
            snapGuide.bottom = displayRect.bottom;

            tempMatrix.postTranslate(deltaX, deltaY);

            if (snapGuide.mode != MODE_BOTTOM_RIGHT_CORNER) {
                snapGuide.mode = MODE_BOTTOM_RIGHT_CORNER;
                downX = event.getX();
                downY = event.getY();
                dragMatrix.set(tempMatrix);
                baseMatrix.set(tempMatrix);
            }
        } else {
            // Single edge cases
            if (stickerLeftAtScreenEdge) {
                // Left edge - horizontal movement only
                float deltaX = displayRect.left - bounds.left;

                // Set guide line to left side
                snapGuide.left = displayRect.left;

                tempMatrix.postTranslate(deltaX, 0);

                if (snapGuide.mode != MODE_LEFT_EDGE) {
                    snapGuide.mode = MODE_LEFT_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                    baseMatrix.set(tempMatrix);
                }
            } else if (stickerRightAtScreenEdge) {
                // Right edge - horizontal movement only
                float deltaX = displayRect.right - bounds.right;

                tempMatrix.postTranslate(deltaX, 0);

                // Set guide line to right side
                snapGuide.right = displayRect.right;

                if (snapGuide.mode != MODE_RIGHT_EDGE) {
                    snapGuide.mode = MODE_RIGHT_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                    baseMatrix.set(tempMatrix);
                }
            } else if (stickerTopAtScreenEdge) {
                // Top edge - vertical movement only
                float deltaY = displayRect.top - bounds.top;

                tempMatrix.postTranslate(0, deltaY);

                // Set guide line to top
                snapGuide.top = displayRect.top;

                if (snapGuide.mode != MODE_TOP_EDGE) {
                    snapGuide.mode = MODE_TOP_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                    baseMatrix.set(tempMatrix);
                }
            } else if (stickerBottomAtScreenEdge) {
                // Bottom edge - vertical movement only
                float deltaY = displayRect.bottom - bounds.bottom;

                tempMatrix.postTranslate(0, deltaY);

                // Set guide line to bottom
                snapGuide.bottom = displayRect.bottom;

                if (snapGuide.mode != MODE_BOTTOM_EDGE) {
                    snapGuide.mode = MODE_BOTTOM_EDGE;
                    downX = event.getX();
                    downY = event.getY();
                    dragMatrix.set(tempMatrix);
                    baseMatrix.set(tempMatrix);
                }
            }
        }

        return stickerLeftAtScreenEdge || stickerRightAtScreenEdge ||
                stickerTopAtScreenEdge || stickerBottomAtScreenEdge;
    }

    /**
     * True when the point is inside the border drawable's last bounds as set by drawLabel, and
     * only while deleteIconEnable is set.
     */
    public final boolean isPointOnDrawable(float x, float y) {
        return deleteIconEnable && borderDrawable != null && borderDrawable.getBounds().contains((int)x, (int)y);
    }

    public final void drawGuides(Canvas canvas) {
        if (snapGuide.mode == MODE_NONE) return;
        canvas.save();
        // The two clips intersect, so guides are drawn only inside both the view (viewRect, set
        // with clipRect) and clipRect.
        canvas.clipRect(viewRect);
        // Mode values are compared one by one; each snap mode draws the guide lines at the edges
        // handleEdgeDrag recorded in snapGuide.
        canvas.clipRect(clipRect, Region.Op.INTERSECT);

        if (snapGuide.mode == MODE_HORIZONTAL ) {
            drawHorizontalGuide(canvas, snapGuide.horizontalY);
        } else if (snapGuide.mode == MODE_VERTICAL ) {
            drawVerticalGuide(canvas, snapGuide.verticalX);
        } else if (snapGuide.mode == MODE_BOTH){
            drawHorizontalGuide(canvas, snapGuide.horizontalY);
            drawVerticalGuide(canvas, snapGuide.verticalX);
        } else if (snapGuide.mode == MODE_LEFT_EDGE) {
            drawVerticalGuide(canvas, snapGuide.left);
        } else if (snapGuide.mode == MODE_RIGHT_EDGE) {
            drawVerticalGuide(canvas, snapGuide.right);
        } else if (snapGuide.mode == MODE_TOP_EDGE) {
            drawHorizontalGuide(canvas, snapGuide.top);
        } else if (snapGuide.mode == MODE_BOTTOM_EDGE) {
            drawHorizontalGuide(canvas, snapGuide.bottom);
        } else if (snapGuide.mode == MODE_BOTTOM_LEFT_CORNER) {
            drawHorizontalGuide(canvas, snapGuide.bottom);
            drawVerticalGuide(canvas, snapGuide.left);
        } else if (snapGuide.mode == MODE_TOP_LEFT_CORNER) {
            drawHorizontalGuide(canvas, snapGuide.top);
            drawVerticalGuide(canvas, snapGuide.left);
        } else if (snapGuide.mode == MODE_TOP_RIGHT_CORNER) {
            drawHorizontalGuide(canvas, snapGuide.top);
            drawVerticalGuide(canvas, snapGuide.right);
        } else if (snapGuide.mode == MODE_BOTTOM_RIGHT_CORNER) {
            drawHorizontalGuide(canvas, snapGuide.bottom);
            drawVerticalGuide(canvas, snapGuide.right);
        }
        canvas.restore();
    }

}
