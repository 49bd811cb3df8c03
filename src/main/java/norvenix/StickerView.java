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
import java.util.LinkedList;
import java.util.List;

import app.promo.ui.tab.model.PromoItem;
import app.photo.editor.core.common.ads.AdCloseListener;
import editor.sticker.layer.ChangeListener;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.Frame;
import app.photo.editor.core.layer.StickerHost;
import app.common.util.editor.layer.item.BitmapSticker;
import app.photo.editor.core.layer.model.FocusIndicator;
import app.common.util.editor.layer.item.HistoryItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.common.util.editor.layer.item.StickerLayer;
import app.graphics.editor.layer.controller.LayerController;
import app.graphics.editor.layer.controller.SelectionHelper;
import app.photo.editor.core.util.MatrixChangeListener;
import app.proto.render.model.data.sticker.EditRendererBean;

/**
 * Custom view that draws and edits layers over a background and turns touch gestures into
 * selection, icon taps and brush strokes; the selection state lives in selectedItem and
 * selectMode.
 */
public class StickerView extends View implements StickerHost {
    public Drawable drawable;
    public boolean initialized;
    public float baseScale;
    public boolean guidesHidden;
    public Paint maskPaint;
    public boolean layoutDone;
    public BitmapSticker backgroundMask;
    public float downX;
    public StickerLayer rotateIcon;
    public float touchX;
    public FocusIndicator focusIndicator;
    public float baseY;
    public MatrixChangeListener matrixChangeListener;
    public float eventY;
    public StickerLayer hoveredLayer;
    public String cacheKey;
    public Paint textPaint;
    public ChangeListener changeListener;
    public StickerLayer flipIcon;
    public float downY;
    public StickerLayer editIcon;
    public Paint outlinePaint;
    public int pressCount;
    public StickerLayer scaleIcon;
    public float eventX;
    public SelectionHelper callback;
    public StickerLayer mirrorIcon;
    public Layer currentMask;
    public int lastMode;
    public float scale;
    public StickerLayer deleteIcon;
    public int scrollState;
    public GestureDetector gestureDetector;
    public EditListener editListener;
    public int touchState;
    public StickerLayer resizeIcon;
    public StickerLayer copyIcon;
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
    public Frame currentFrame;
    public int viewHeight;
    public float rotationOffset;
    public BitmapShader shader;
    public boolean moving = false;
    public int touchMode = 0;
    public int selectMode = 0;
    public final PointF midPoint = new PointF();
    public final RectF bounds = new RectF();
    public final LinkedList<HistoryItem> history = new LinkedList<>();
    public final float[] matrixValues = new float[9];
    public int index = 0;
    public int lastAction = 0;
    public int historyIndex = 0;
    public final List<StickerLayer> icons = new ArrayList<>(4);
    public boolean showBorder = true;
    public boolean holderHidden = true;
    public boolean backgroundDeleteEnable = true;
    public boolean deleteIconEnable = true;
    public boolean allowSelect = true;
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
    /**
     * This initializer runs during construction, before the fields declared below it are assigned,
     * so findTouchedLayer sees whatever state exists at that moment.
     */
    public Layer selectedItem = findTouchedLayer();
    public long upTime = 0L;
    public long downTime = 0L;
    public final Rect clipRect = new Rect();
    public final List<Layer> selected = new ArrayList<>();
    public PromoItem backgroundElement = new PromoItem();
    public RectF layerRect = new RectF();
    public final Rect tempRect = new Rect();
    public final int density = AdCloseListener.dpToPx(CameraApp.getGlobalContext(),
            2.0F);
    public int maxCount = 1;
    public final List<Frame> frames = new ArrayList<>();
    public int lastIndex = -1;
    public Point pointA = new Point();
    public Point pointB = new Point();
    public int yOffset = 0;
    public final int maxMode = Frame.getAnimationMax();
    /**
     * Counts from 0 up to maxMode; onScroll only records strokes once yOffset equals maxMode, so
     * the animation range and the drawing threshold share the same bound.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(0, maxMode);
    public final List<Frame> pendingFrames = new ArrayList<>();
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            eventX = event.getX();
            baseY = event.getY();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent event, MotionEvent event1, float f, float f1) {
            // Scrolling does nothing while scrollState is 0, during multi-touch, or when no layer
            // is selected.
            if (scrollState == 0) {
                return false;
            }
            if (pointerCount > 1) {
                return false;
            }
            if (selectedItem == null) {
                return false;
            }
            // Zero in both touchX and eventY marks the first segment of a stroke, so it starts
            // from the scroll's down event; after that each segment starts from the previous end
            // point saved in eventX and baseY.
            if (touchX == 0.0F && eventY == 0.0F) {
                touchX = event.getX();
                eventY = event.getY();
            } else {
                touchX = eventX;
                eventY = baseY;
            }
            eventX = event1.getX();
            baseY = event1.getY();
            // Points are drawn only when yOffset has reached maxMode, and every y is shifted up by
            // yOffset so the stroke sits above the finger.
            if (yOffset == maxMode) {
                // A new Frame is opened on the first segment only; later segments keep extending
                // the same path.
                if (currentFrame == null) {
                    currentFrame = new Frame(pressCount, maxCount, selectedItem.getDrawTarget());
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
                offsetY = baseY - yOffset;
                // offsetY keeps the shifted y so the brush point matches the path end.
                updateBrushPoint(eventX, offsetY);
                pointA
                        .set((int) eventX,
                        (int) (baseY - yOffset));
                // Layers are refreshed before applyFrame so the frame is applied to the current
                // layer state.
                refreshLayers();
                glDataHelper
                        .applyFrame(selectedItem, currentFrame,
                        frames, pointA,
                        pointB, index);
            }
            StickerView.this.invalidate();
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
            if (scrollState == 0) {
                return;
            }
            if (pointerCount > 1) {
                return;
            }
            // The long-press handling only runs for a single pointer and only when scrollState is
            // not 0.
            StickerView.this.onLongPress();
            showPressed();
        }

        @Override
        @SuppressLint("WrongConstant")
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Any running animation is cancelled first, so a tap always starts from a still state.
            animator.cancel();
            // When the holder is visible and hit, the tap goes to the holder alone and selection
            // stays as it is.
            if (!holderHidden) {
                if (isHolderHit(holder, event.getX(), event.getY())) {
                    if (editListener != null) {
                        editListener.onHolderTapped(holder);
                    }
                    return true;
                }
            }
            if (selectedItem instanceof BitmapSticker
                    || selectedItem instanceof StickerHolder) {
                StickerLayer touchedIcon = findTouchedIcon();
                if (touchedIcon != null && selectedItem != null) {
                    touchedIcon.onTap(StickerView.this, event);
                    return true;
                }
            }
            // In select mode 2 the delete icon is hit-tested from the down point, within a radius
            // of twice its own radius; for example a radius of 20 gives a hit zone of 40 px from
            // its center.
            if (selectMode == 2 && !moving && backgroundDeleteEnable) {
                float dx = deleteIcon.getCenterX() - downX;
                float dy = deleteIcon.getCenterY() - downY;
                if (dx * dx + dy * dy <= Math.pow(deleteIcon.getRadius()
                        + deleteIcon.getRadius(), 2.0)) {
                    deleteIcon.onTap(StickerView.this, event);
                    return true;
                }
            }
            // Icons are checked again for any selection type; a hit only counts while something is
            // selected.
            StickerLayer touchedIcon = findTouchedIcon();
            if (touchedIcon != null && selectedItem != null) {
                touchedIcon.onTap(StickerView.this, event);
                return true;
            }
            // Selection changes only on a tap that was not a drag or a quick touch.
            if (!moving && !isQuickTouch()) {
                int oldMode = selectMode;
                Layer oldSelected = selectedItem;
                int noHash = 0;
                // Hash codes are recorded before and after, so a listener is only told when the
                // mode or the selected layer actually changed.
                int oldHash = oldSelected != null ? selectedItem.hashCode() : 0;
                Layer touchedLayer = findTouchedLayer();
                if (touchedLayer == null) {
                    // Tapping empty space with selection turned off always clears the selection.
                    if (!allowSelect) {
                        selectedItem = null;
                        setSelectMode(0);
                    } else if (selectMode == 2) {
                        setSelectMode(0);
                    } else {
                        selectedItem = null;
                        if (guidesHidden) {
                            setSelectMode(0);
                        } else {
                            RectF toolBounds = callback.getToolBounds();
                            float x = event.getX();
                            float y = event.getY();
                            // A tap inside the tool bounds enters mode 2; anywhere else clears to
                            // mode 0.
                            if (toolBounds != null && toolBounds.contains(x, y)) {
                                setSelectMode(2);
                            } else {
                                setSelectMode(0);
                            }
                        }
                    }
                } else if (touchedLayer == selectedItem) {
                    if (editMode) {
                        if (editListener != null) {
                            editListener.onLayerEdit(selectedItem);
                        }
                    } else if (hoveredLayer == null) {
                        selectedItem = null;
                        setSelectMode(0);
                    }
                } else {
                    selectedItem = touchedLayer;
                    setSelectMode(1);
                }
                int newMode = selectMode;
                int newHash = selectedItem != null ? selectedItem.hashCode() : noHash;
                if ((oldMode != newMode || oldHash != newHash) && editListener != null) {
                    editListener
                            .onSelectModeChanged(selectMode, selectedItem);
                }
                StickerView.this.invalidate();
            }
            return true;
        }
    };
    public final Matrix tempMatrix = new Matrix();
    public final int touchSlop;
    public boolean attached;
    public boolean dirty;
    public final int iconSize;

    public StickerView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * Does nothing when the mode is unchanged; any mode other than 1 resets the focus indicator.
     */
    private void setSelectMode(int i) {
        if (selectMode != i) {
            selectMode = i;
            if (i != 1) {
                focusIndicator.reset();
            }
        }
    }

    public String getBackgroundBitmapToCacheKey() {
        return backgroundElement.cacheKey;
    }

    @Override
    public EditRendererBean getBackgroundEditRendererBean() {
        return backgroundElement.rendererBean;
    }

    @Override
    public PromoItem getBackgroundLayerElement() {
        return backgroundElement;
    }

    @Override
    public Layer getBackgroundLayerMask() {
        return backgroundMask;
    }
}
