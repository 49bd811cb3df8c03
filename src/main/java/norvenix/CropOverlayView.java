package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.cropper.core.callback.OverlayRectListener;
import com.normetra.cameraorpcts.R;

/**
 * The crop frame drawn over the image: the outside is dimmed, the frame carries a grid. With the
 * free-style mode on, its corners can be dragged (and in mode 1 the whole frame moved) within the
 * view's padded bounds, never smaller than the minimum size; with it off the frame keeps the
 * target ratio, centred and as large as fits.
 */
public class CropOverlayView extends View {

    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;
    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;
    public static final int FREESTYLE_CROP_MODE_ENABLE_WITH_PASS_THROUGH = 2;

    public static final int DEFAULT_CROP_GRID_ROW_COUNT = 2;
    public static final int DEFAULT_CROP_GRID_COLUMN_COUNT = 2;
    /** Touch distance to a corner, in dp. */
    public static final int TOUCH_THRESHOLD_DP = 30;
    /** Smallest frame side, in dp. */
    public static final int MIN_SIZE_DP = 100;

    public final RectF cropViewRect = new RectF();
    public final RectF tempRect = new RectF();
    public float[] cropGridCorners;
    public int thisWidth;
    public int thisHeight;
    public float targetAspectRatio;
    public float[] gridPoints;
    public int cropGridRowCount = DEFAULT_CROP_GRID_ROW_COUNT;
    public int cropGridColumnCount = DEFAULT_CROP_GRID_COLUMN_COUNT;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public int dimmedColor = 0x8c000000;
    public final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int freestyleCropMode = FREESTYLE_CROP_MODE_DISABLE;
    public float previousTouchX = -1;
    public float previousTouchY = -1;
    public int currentTouchCornerIndex = -1;
    public int touchPointThreshold;
    public int cropRectMinSize;
    public int cropRectCornerTouchAreaLineLength;
    public boolean shouldSetupCropBounds;
    public OverlayRectListener callback;
    public CropGestureImageView gestureCropImageView;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        touchPointThreshold = (int) (TOUCH_THRESHOLD_DP * density);
        cropRectMinSize = (int) (MIN_SIZE_DP * density);
        cropRectCornerTouchAreaLineLength = (int) (10 * density);
        int strokeSize = Math.max(1, (int) density);
        cropFramePaint.setStrokeWidth(strokeSize);
        cropFramePaint.setColor(Color.WHITE);
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropFrameCornersPaint.setStrokeWidth(strokeSize * 3);
        cropFrameCornersPaint.setColor(Color.WHITE);
        cropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        cropGridPaint.setStrokeWidth(strokeSize);
        cropGridPaint.setColor(0x80ffffff);
    }

    /** Frame, grid and dimming of the view's attributes (the crop view's styleable). */
    public void applyAttributes(TypedArray a) {
        dimmedColor = a.getColor(R.styleable.ucrop_UCropView_ucrop_dimmed_color, dimmedColor);
        showCropFrame = a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_frame, showCropFrame);
        int frameStroke = a.getDimensionPixelSize(R.styleable.ucrop_UCropView_ucrop_frame_stroke_size,
                (int) cropFramePaint.getStrokeWidth());
        cropFramePaint.setStrokeWidth(frameStroke);
        cropFrameCornersPaint.setStrokeWidth(frameStroke * 3);
        int frameColor = a.getColor(R.styleable.ucrop_UCropView_ucrop_frame_color, cropFramePaint.getColor());
        cropFramePaint.setColor(frameColor);
        cropFrameCornersPaint.setColor(frameColor);
        showCropGrid = a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_grid, showCropGrid);
        cropGridPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.ucrop_UCropView_ucrop_grid_stroke_size,
                (int) cropGridPaint.getStrokeWidth()));
        cropGridPaint.setColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_grid_color, cropGridPaint.getColor()));
        cropGridRowCount = a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_row_count, cropGridRowCount);
        cropGridColumnCount = a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_column_count, cropGridColumnCount);
    }

    public void setGestureCropImageView(CropGestureImageView gestureCropImageView) {
        this.gestureCropImageView = gestureCropImageView;
    }

    public void setOverlayViewChangeListener(OverlayRectListener callback) {
        this.callback = callback;
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    public int getFreestyleCropMode() {
        return freestyleCropMode;
    }

    public void setFreestyleCropMode(int freestyleCropMode) {
        this.freestyleCropMode = freestyleCropMode;
        postInvalidate();
    }

    /**
     * The frame takes this ratio (width / height): centred and as large as the padded view allows.
     * Before the view has a size, it is laid out on the first layout.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (thisWidth > 0) {
            setupCropBounds();
            postInvalidate();
        } else {
            shouldSetupCropBounds = true;
        }
    }

    public void setupCropBounds() {
        int height = (int) (thisWidth / targetAspectRatio);
        if (height > thisHeight) {
            int width = (int) (thisHeight * targetAspectRatio);
            int halfDiff = (thisWidth - width) / 2;
            cropViewRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                    getPaddingLeft() + width + halfDiff, getPaddingTop() + thisHeight);
        } else {
            int halfDiff = (thisHeight - height) / 2;
            cropViewRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                    getPaddingLeft() + thisWidth, getPaddingTop() + height + halfDiff);
        }
        if (callback != null) {
            callback.onCropRectChanged(cropViewRect);
        }
        updateGridPoints();
    }

    public final void updateGridPoints() {
        cropGridCorners = new float[]{cropViewRect.left, cropViewRect.top, cropViewRect.right, cropViewRect.top,
                cropViewRect.right, cropViewRect.bottom, cropViewRect.left, cropViewRect.bottom};
        gridPoints = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            thisWidth = getWidth() - getPaddingRight() - getPaddingLeft();
            thisHeight = getHeight() - getPaddingBottom() - getPaddingTop();
            if (shouldSetupCropBounds) {
                shouldSetupCropBounds = false;
                setTargetAspectRatio(targetAspectRatio);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropViewRect.isEmpty() || freestyleCropMode == FREESTYLE_CROP_MODE_DISABLE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            currentTouchCornerIndex = getCurrentTouchIndex(x, y);
            boolean shouldHandle = currentTouchCornerIndex != -1;
            if (!shouldHandle) {
                previousTouchX = -1;
                previousTouchY = -1;
            } else if (previousTouchX < 0) {
                previousTouchX = x;
                previousTouchY = y;
            }
            return shouldHandle;
        }
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && currentTouchCornerIndex != -1) {
            // The touch stays within the padded view.
            x = Math.min(Math.max(x, getPaddingLeft()), getWidth() - getPaddingRight());
            y = Math.min(Math.max(y, getPaddingTop()), getHeight() - getPaddingBottom());
            updateCropViewRect(x, y);
            previousTouchX = x;
            previousTouchY = y;
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            previousTouchX = -1;
            previousTouchY = -1;
            currentTouchCornerIndex = -1;
            if (callback != null) {
                callback.onCropRectChanged(cropViewRect);
            }
        }
        return false;
    }

    /**
     * Moves the touched corner (0 top left, 1 top right, 2 bottom right, 3 bottom left) to the
     * touch, or the whole frame (4) by the touch's move. A side that would fall under the minimum
     * keeps its old place.
     */
    public final void updateCropViewRect(float touchX, float touchY) {
        tempRect.set(cropViewRect);
        switch (currentTouchCornerIndex) {
            case 0:
                tempRect.set(touchX, touchY, cropViewRect.right, cropViewRect.bottom);
                break;
            case 1:
                tempRect.set(cropViewRect.left, touchY, touchX, cropViewRect.bottom);
                break;
            case 2:
                tempRect.set(cropViewRect.left, cropViewRect.top, touchX, touchY);
                break;
            case 3:
                tempRect.set(touchX, cropViewRect.top, cropViewRect.right, touchY);
                break;
            case 4:
                tempRect.offset(touchX - previousTouchX, touchY - previousTouchY);
                if (tempRect.left >= getPaddingLeft() && tempRect.top >= getPaddingTop()
                        && tempRect.right <= getWidth() - getPaddingRight()
                        && tempRect.bottom <= getHeight() - getPaddingBottom()) {
                    cropViewRect.set(tempRect);
                    updateGridPoints();
                    postInvalidate();
                }
                return;
            default:
                return;
        }
        boolean changeHeight = tempRect.height() >= cropRectMinSize;
        boolean changeWidth = tempRect.width() >= cropRectMinSize;
        cropViewRect.set(
                changeWidth ? tempRect.left : cropViewRect.left,
                changeHeight ? tempRect.top : cropViewRect.top,
                changeWidth ? tempRect.right : cropViewRect.right,
                changeHeight ? tempRect.bottom : cropViewRect.bottom);
        if (changeHeight || changeWidth) {
            updateGridPoints();
            postInvalidate();
        }
    }

    /** The corner near the touch, 4 for a touch inside the frame in mode 1, else -1. */
    public final int getCurrentTouchIndex(float touchX, float touchY) {
        int closestPointIndex = -1;
        double closestPointDistance = touchPointThreshold;
        for (int i = 0; i < 8; i += 2) {
            double distanceToCorner = Math.sqrt(Math.pow(touchX - cropGridCorners[i], 2)
                    + Math.pow(touchY - cropGridCorners[i + 1], 2));
            if (distanceToCorner < closestPointDistance) {
                closestPointDistance = distanceToCorner;
                closestPointIndex = i / 2;
            }
        }
        if (freestyleCropMode == FREESTYLE_CROP_MODE_ENABLE && closestPointIndex < 0
                && cropViewRect.contains(touchX, touchY)) {
            return 4;
        }
        return closestPointIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showCropGrid) {
            if (gridPoints == null) {
                gridPoints = new float[cropGridRowCount * 4 + cropGridColumnCount * 4];
                int index = 0;
                for (int i = 0; i < cropGridRowCount; i++) {
                    float y = cropViewRect.height() * ((i + 1.0f) / (cropGridRowCount + 1)) + cropViewRect.top;
                    gridPoints[index++] = cropViewRect.left;
                    gridPoints[index++] = y;
                    gridPoints[index++] = cropViewRect.right;
                    gridPoints[index++] = y;
                }
                for (int i = 0; i < cropGridColumnCount; i++) {
                    float x = cropViewRect.width() * ((i + 1.0f) / (cropGridColumnCount + 1)) + cropViewRect.left;
                    gridPoints[index++] = x;
                    gridPoints[index++] = cropViewRect.top;
                    gridPoints[index++] = x;
                    gridPoints[index++] = cropViewRect.bottom;
                }
            }
            canvas.drawLines(gridPoints, cropGridPaint);
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, cropFramePaint);
        }
        if (freestyleCropMode != FREESTYLE_CROP_MODE_DISABLE) {
            canvas.save();
            tempRect.set(cropViewRect);
            tempRect.inset(cropRectCornerTouchAreaLineLength, -cropRectCornerTouchAreaLineLength);
            canvas.clipRect(tempRect, Region.Op.DIFFERENCE);
            tempRect.set(cropViewRect);
            tempRect.inset(-cropRectCornerTouchAreaLineLength, cropRectCornerTouchAreaLineLength);
            canvas.clipRect(tempRect, Region.Op.DIFFERENCE);
            canvas.drawRect(cropViewRect, cropFrameCornersPaint);
            canvas.restore();
        }
    }
}
