package norvenix;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.promo.ui.tab.model.PromoItem;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.HistoryItem;
import app.common.util.editor.layer.item.StickerLayer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.StickerHolder;
import editor.sticker.layer.Frame;
import editor.sticker.layer.EditListener;
import editor.sticker.layer.core.view.StickerEditView;
import editor.sticker.layer.core.view.StickerEditViewDefaults;
import app.graphics.editor.layer.controller.LayerController;
import app.graphics.editor.layer.controller.SelectionHelper;
import app.feed.holder.WatermarkBean;
import app.imaging.bitmap.DensityUtils;

public class StickerView extends View implements StickerEditView {
    public boolean hidden;
    public BitmapSticker bitmapSticker;
    public float lastTouchX;
    public StickerLayer hoveredItem;
    public String cacheKey;
    public float lastTouchY;
    public SelectionHelper callback;
    public Layer targetLayer;
    public float distance;
    public EditListener editListener;
    public LayerController glDataHelper;
    public StickerLayer edgeHandle;
    public StickerHolder stickerHolder;
    public int padding;
    public String label;
    public int viewMode;
    public float scaleBase;
    public BitmapShader shader;
    public boolean locked = false;
    public final LinkedList<HistoryItem> history = new LinkedList<>();
    public final float[] matrixValues = new float[9];
    /**
     * 每一个可编辑圈默认的大小
     */
    public int handleSize = 0;
    public int deleteSize = 0;
    public final List<StickerLayer> controls = new ArrayList<>(4);
    public boolean interactive = true;
    public final List<Layer> layers = new ArrayList<>();
    public final Paint framePaint = new Paint();
    public final Paint stickerPaint = new Paint();
    public final Paint textPaint = new Paint();
    public boolean showHint = false;
    public boolean showLabel = false;
    public final Paint dashPaint = new Paint();
    public final Matrix matrix = new Matrix();
    public final Matrix viewMatrix = new Matrix();
    public final Paint highlightPaint = new Paint();
    public Rect tempRect = new Rect();
    public final float[] cornerPoints = new float[8];
    public PointF anchor = new PointF();
    public float startAngle = 0.0F;
    public float startDistance = 0.0F;
    public int actionState = 0;
    public Layer activeLayer = defaultLayer();
    public long downTime = 0L;
    public final List<Frame> frames = new ArrayList<>();
    public int frameIndex = -1;
    public Point center = new Point();
    public int mode = 0;
    public final int multiMode = Frame.getDefaultMode();
    public final List<Frame> selectedFrames = new ArrayList<>();
    public final Matrix m = new Matrix();
    public final int touchSlop;
    /**
     * 是否可编辑
     */
    public boolean editable;
    /**
     * 是否显示边框
     */
    public boolean showOutline;
    public final int frameColor;

    /**
     * 查找图层
     *
     * @param layer {@link Layer}
     */
    @Override
    public int indexOf(Layer layer) {
        // A null layer is never in the list, so -1 is returned at once instead of searching.
        if (layer == null) {
            return -1;
        }
        if (layer instanceof BitmapSticker) {
            for (int i = 0; i < layers.size(); i++) {
                // A BitmapSticker is matched by comparing each layer's id against this sticker's
                // kind rather than by identity, so a different instance with the same kind is
                // found; other layers fall back to equals-based lookup.
                if (layers.get(i).getId() == layer.getKind()) {
                    return i;
                }
            }
        }
        return layers.indexOf(layer);
    }

    public final float getCurrentRotation() {
        return activeLayer == null ? 0 : activeLayer.getRotation(viewMatrix);
    }

    public final float getCurrentScale() {
        return activeLayer == null ? 0 : activeLayer.getScale(viewMatrix);
    }

    @Override
    public void onEditChanged() {
        if (editListener != null && activeLayer != null) {
            editListener.onLayerChanged(activeLayer);
        }
    }

    public boolean handleTouchDown(@NonNull MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        hoveredItem = findHoveredItem();
        // While the view is locked, a touch on a handle that is not selectable is refused before
        // any state changes, so actionState and downTime keep their previous values.
        if (hoveredItem != null && locked && !isSelectable(hoveredItem)) {
            return false;
        }
        actionState = 1;
        downTime = SystemClock.uptimeMillis();
        anchor = computeAnchor();
        startAngle = calcAngle(anchor.x, anchor.y, lastTouchX, lastTouchY);
        startDistance = calcDistance(anchor.x, anchor.y, lastTouchX, lastTouchY);
        boolean boo = false;
        if (hoveredItem != null) {
            // A handle hit takes precedence over dragging the active layer; state 3 marks the
            // handle gesture and the handle gets the down event itself.
            actionState = 3;
            hoveredItem.onTouch(this, event);
        } else if (activeLayer != null) {
            boo = true;
        }

        // The active layer's matrix is copied before the gesture so later moves transform from
        // this starting point, not from an already-modified matrix.
        if (activeLayer != null) {
            matrix.set(activeLayer.getMatrix());
            updateTransform();
        }
        invalidate();
        // The event is consumed whenever there is a handle or an active layer; the result is false
        // only when both are null.
        if (hoveredItem != null || activeLayer != null) {
            return true;
        }
        return boo;
    }

    /**
     * Reuses the shared matrixValues buffer, so this is not safe to call concurrently; valid
     * indices are 0..8 because Matrix.getValues fills nine floats, and index 9 would throw
     * ArrayIndexOutOfBoundsException despite the annotation.
     */
    public final float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    public void drawLayer(Canvas canvas, Layer layer) {
        // Hidden view or hidden layer draws nothing, including handles and labels.
        if (layer == null || hidden || layer.hidden) {
            return;
        }

        // cornerPoints is filled as four x,y pairs; corner 0 and 3 are opposite, as are 1 and 2,
        // which the edge lines and the label centre rely on.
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
                sticker.setInvalidateListener(this::invalidate);
                if (sticker.getMode() == 0) {
                    framePaint.setColor(Color.WHITE);
                } else {
                    framePaint.setColor(Color.WHITE);
                }
            } else {
                framePaint.setColor(Color.WHITE);
            }


            // In multi mode the outline and centre square are drawn into an offscreen layer sized
            // to the view, which is then restored to the saved count so later drawing is
            // unaffected.
            if (mode == multiMode) {
                int layerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), framePaint);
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

        if (showLabel) {
            drawLabel(canvas, (x0 + x3) / 2, (y0 + y3) / 2, calcDistance(x3, y3, x2, y2), label);
        }

        if (editable) {
            // This is the length of the edge from corner 3 to corner 2, passed to each handle as
            // its size reference.
            float diagonal = calcDistance(x3, y3, x2, y2);
            prepareHandles();
            for (int i = 0; i < controls.size(); i++) {
                StickerLayer control = controls.get(i);
                int action = control.getCorner();
                // Handles whose corner is outside 0..3 are not repositioned but still draw at
                // their last position.
                switch (action) {
                    case 0:
                        drawStickerAt(control, x0, y0, diagonal);
                        break;
                    case 1:
                        drawStickerAt(control, x1, y1, diagonal);
                        break;
                    case 2:
                        drawStickerAt(control, x2, y2, diagonal);
                        break;
                    case 3:
                        drawStickerAt(control, x3, y3, diagonal);
                        break;
                }

                control.drawContent(canvas, stickerPaint);
            }
            if (showHint) {
                // The hint is shown only for cutout stickers in a mode other than 1 and with at
                // least one handle; shapes 3, 6, 7 and 8 are excluded.
                if (layer instanceof CutoutSticker && controls.size() > 0 && layer.getSettings().mode != 1) {
                    int shape = layer.getSettings().shape;
                    if (shape != 3 && shape != 6 && shape != 7 && shape != 8) {
                        drawLabel(canvas, (x0 + x1) / 2, (y0 + y1) / 2, diagonal, cacheKey);
                    }
                }
            }
        }
    }

    @Override
    public void moveSelectedBackward() {
        int index = -1 * 1;
        List<Layer> list = layers;

        // Identity comparison is used so an equal but different layer is not moved.
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i) == activeLayer) {
                index = i;
                break;
            }
        }

        // Not found (-1) or already at the bottom (0) leaves the order unchanged.
        if (index <= 0) {
            return;
        }
        // The view list and the controller are swapped with the same indices so both orders stay
        // in step.
        Collections.swap(list, index, index - 1);
        glDataHelper.swapLayers(index, index - 1);
        invalidate();
    }

    @Nullable
    public StickerLayer findHoveredItem() {
        if (activeLayer != null && editable) {
            // A locked layer offers no handles unless it is the bitmap holder.
            if (activeLayer.isLocked() && !(activeLayer instanceof StickerHolder)) {
                return null;
            }
            for (StickerLayer next : controls) {
                float radius = (next.getX() - lastTouchX) * (next.getX() - lastTouchX) +
                        (next.getY() - lastTouchY) * (next.getY() - lastTouchY);
                // The hit area is a circle of twice the control's radius: the squared distance is
                // compared with (2r)^2, so with r = 20 a touch within 40 px of the handle centre
                // counts as a hit.
                if (radius <= Math.pow(next.getRadius() + next.getRadius(), 2.0)) {
                    return next;
                }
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

    @Override
    @NonNull
    public StickerHolder addBitmapHolder(Bitmap bmp, boolean fl, boolean sel, WatermarkBean bean, boolean need) {

        // A single holder is reused; on later calls it is made non-editable and only its bitmap is
        // replaced.
        if (stickerHolder == null) {
            stickerHolder = new StickerHolder(new PromoItem(), bmp);
        } else {
            stickerHolder.setEditable(false);
            stickerHolder.setBitmap(bmp);
        }

        if (bean != null) {
            stickerHolder.applyWatermark(bean, need);
            stickerHolder.getSettings().setWatermark(bean);
        }

        if (callback != null) {
            if (stickerHolder != null) {
                stickerHolder.setSelection(callback.getSettings());
            }
        }
        // Mode 4 or 5 follows the fl flag.
        stickerHolder.mode = fl ? 4 : 5;

        if (sel) {
            activeLayer = stickerHolder;
        }
        setSelectMode(1);
        invalidate();
        // The holder is passed to the controller on every call, including when it was reused.
        glDataHelper.addLayer(stickerHolder);
        return stickerHolder;
    }

    public final void updateSelectedFrames() {
        selectedFrames.clear();
        // Frames 0 through frameIndex inclusive are selected; with frameIndex -1 the selection is
        // empty, and frameIndex must be below frames.size().
        for (int i = 0; i <= frameIndex; i++) {
            selectedFrames.add(frames.get(i));
        }
        if (activeLayer != null) {
            glDataHelper.updateFrames(activeLayer, null, selectedFrames);
        }
    }

    @Override
    public void onMotionEvent(@NonNull MotionEvent event) {
        // Events from the edit interface are routed as a touch-up on the active layer, which may
        // be null.
        handleTouchUp(activeLayer, event);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleSize = (int) context.getResources().getDimension(R.dimen.sticker_handle_size);
        deleteSize = (int) context.getResources().getDimension(R.dimen.sticker_delete_size);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The slop is read once so drag detection matches the platform's scaled touch threshold.
        touchSlop = configuration.getScaledTouchSlop();
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, com.filter.camera.lite.R.styleable.LayersEditView);
            // Attributes are read by index into the LayersEditView styleable, so these indices
            // must match its declaration order.
            editable = a.getBoolean(7, false);
            showOutline = a.getBoolean(6, false);

            framePaint.setAntiAlias(true);
            frameColor = a.getColor(1, ContextCompat.getColor(getContext(), R.color.sticker_frame_color));
            framePaint.setColor(frameColor);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setShadowLayer(4, 0.0F, 0.0F, Color.parseColor("#20000000"));
            // Stroke width defaults to 1 dp converted to pixels when the attribute is absent.
            framePaint.setStrokeWidth(a.getDimensionPixelSize(2, DensityUtils.dpToPx(getContext(), 1.0f)));
            // Alpha is applied after the colour, so it replaces the colour's own alpha.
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
            if (a != null) {
                a.recycle();
            }
        }

        // These run after the paints and sizes are set.
        initFrames();
        initLayers();
        initCache();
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
    public StickerEditView setTouchEnabled(boolean touchEnabled) {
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
}
