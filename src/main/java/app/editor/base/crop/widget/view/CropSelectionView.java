package app.editor.base.crop.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.editor.base.crop.callback.CropViewHost;
import app.editor.base.crop.model.info.CropInfo;

/**
 * The crop frame laid over the image view that shows the picture: the area outside the frame is
 * dimmed, a corner drag resizes the frame (keeping the ratio when it is fixed), a drag inside
 * moves it, and each release crops the listener's current image to the frame and hands it back.
 */
public class CropSelectionView extends View {
    private static final int NONE = -1, MOVE = 4;

    public CropViewHost listener;
    public ImageView croppingImageView;
    public boolean fixedAspectRatio;
    public int aspectRatioX = 1, aspectRatioY = 1;
    /** The frame, in this view's coordinates. */
    public final RectF cropRect = new RectF();

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int touchMode = NONE;
    private float lastX, lastY;

    public CropSelectionView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setListener(CropViewHost listener) {
        this.listener = listener;
    }

    public void setCroppingImageView(ImageView imageView) {
        this.croppingImageView = imageView;
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        resetCropArea();
    }

    public void setAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        resetCropArea();
    }

    /**
     * The frame back to the whole picture, or to the largest centred frame of the fixed ratio.
     */
    public void resetCropArea() {
        RectF bounds = getImageBounds();
        cropRect.set(bounds);
        if (fixedAspectRatio && !bounds.isEmpty() && aspectRatioX > 0 && aspectRatioY > 0) {
            float w = bounds.width();
            float h = w * aspectRatioY / aspectRatioX;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * aspectRatioX / aspectRatioY;
            }
            cropRect.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        }
        invalidate();
    }

    /** Where the picture is shown, in this view's coordinates; empty before there is one. */
    public RectF getImageBounds() {
        RectF bounds = new RectF();
        Drawable drawable = croppingImageView == null ? null : croppingImageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return bounds;
        }
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        croppingImageView.getImageMatrix().mapRect(bounds);
        bounds.offset(croppingImageView.getLeft() + croppingImageView.getPaddingLeft() - getLeft(),
                croppingImageView.getTop() + croppingImageView.getPaddingTop() - getTop());
        return bounds;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropArea();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = cropRect.isEmpty() ? NONE : pickHandle(x, y);
                lastX = x;
                lastY = y;
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    moveBy(x - lastX, y - lastY);
                } else if (touchMode != NONE) {
                    dragCorner(touchMode, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return touchMode != NONE;
            case MotionEvent.ACTION_UP:
                boolean handled = touchMode != NONE;
                touchMode = NONE;
                if (handled) {
                    crop();
                }
                return handled;
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
            default:
                return touchMode != NONE;
        }
    }

    /** Corners 0-3 (left-top, right-top, left-bottom, right-bottom), MOVE inside, else NONE. */
    private int pickHandle(float x, float y) {
        float slop = 24 * density;
        for (int corner = 0; corner < 4; corner++) {
            float cx = (corner & 1) == 0 ? cropRect.left : cropRect.right;
            float cy = (corner & 2) == 0 ? cropRect.top : cropRect.bottom;
            if (Math.abs(x - cx) <= slop && Math.abs(y - cy) <= slop) {
                return corner;
            }
        }
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    private void moveBy(float dx, float dy) {
        RectF bounds = getImageBounds();
        dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
        dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /** The dragged corner follows the finger; the opposite corner stays put. */
    private void dragCorner(int corner, float x, float y) {
        RectF bounds = getImageBounds();
        int dirX = (corner & 1) == 0 ? -1 : 1;
        int dirY = (corner & 2) == 0 ? -1 : 1;
        float anchorX = dirX > 0 ? cropRect.left : cropRect.right;
        float anchorY = dirY > 0 ? cropRect.top : cropRect.bottom;
        float maxW = dirX > 0 ? bounds.right - anchorX : anchorX - bounds.left;
        float maxH = dirY > 0 ? bounds.bottom - anchorY : anchorY - bounds.top;
        float minSize = Math.min(48 * density, Math.min(maxW, maxH));
        float w = Math.max(minSize, Math.min(maxW, dirX * (x - anchorX)));
        float h = Math.max(minSize, Math.min(maxH, dirY * (y - anchorY)));
        if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            h = w * aspectRatioY / aspectRatioX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectRatioX / aspectRatioY;
            }
        }
        cropRect.set(dirX > 0 ? anchorX : anchorX - w, dirY > 0 ? anchorY : anchorY - h,
                dirX > 0 ? anchorX + w : anchorX, dirY > 0 ? anchorY + h : anchorY);
    }

    /** Cuts the frame's share of the listener's current image and hands the piece back. */
    public void crop() {
        if (listener == null) {
            return;
        }
        Bitmap source = listener.getCurrentImage();
        RectF bounds = getImageBounds();
        if (source == null || source.isRecycled() || bounds.isEmpty()) {
            listener.onError("no image to crop");
            return;
        }
        int w = source.getWidth(), h = source.getHeight();
        Rect area = new Rect(
                Math.round((cropRect.left - bounds.left) / bounds.width() * w),
                Math.round((cropRect.top - bounds.top) / bounds.height() * h),
                Math.round((cropRect.right - bounds.left) / bounds.width() * w),
                Math.round((cropRect.bottom - bounds.top) / bounds.height() * h));
        if (!area.intersect(0, 0, w, h) || area.isEmpty()) {
            listener.onError("empty crop area");
            return;
        }
        Bitmap result = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
        listener.onLoadComplete(result, new CropInfo(area));
    }
}
