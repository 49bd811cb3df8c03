package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import graffiti.canvas.pen.PenType;

/**
 * Doodle surface over one photo. A finger drag stamps the pen bitmap along its path on a stroke
 * layer the size of the photo; the eraser pen clears that layer where it passes. The photo itself
 * is never changed.
 */
public class DrawingView extends View {
    public Bitmap backgroundBitmap;
    public Bitmap strokeBitmap;
    public Canvas strokeCanvas;
    public Bitmap penBitmap;
    public PenType penType = PenType.PEN_NORMAL;
    public final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** Maps the photo onto the view (fit centre); its inverse maps touches back onto the photo. */
    public final Matrix photoToView = new Matrix();
    public final Matrix viewToPhoto = new Matrix();
    public float lastX;
    public float lastY;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        strokeBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokeBitmap);
        updateMatrix();
        invalidate();
    }

    /**
     * Chooses the pen for the next strokes: the stamp bitmap and, except for the eraser, the
     * colour it is painted in.
     */
    public void setPenStroke(PenType type, Bitmap bitmap, int color) {
        penType = type;
        penBitmap = bitmap;
        if (type == PenType.PEN_ERASER) {
            penPaint.setColorFilter(null);
            penPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            penPaint.setXfermode(null);
            penPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    /** The photo with the strokes drawn over it, at the photo's own size. */
    public Bitmap getDrawBitmap() {
        Bitmap result = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(strokeBitmap, 0f, 0f, bitmapPaint);
        return result;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateMatrix();
    }

    public void updateMatrix() {
        photoToView.reset();
        if (backgroundBitmap == null || getWidth() == 0 || getHeight() == 0) {
            photoToView.invert(viewToPhoto);
            return;
        }
        float scale = Math.min((float) getWidth() / backgroundBitmap.getWidth(),
                (float) getHeight() / backgroundBitmap.getHeight());
        photoToView.setScale(scale, scale);
        photoToView.postTranslate((getWidth() - backgroundBitmap.getWidth() * scale) / 2f,
                (getHeight() - backgroundBitmap.getHeight() * scale) / 2f);
        photoToView.invert(viewToPhoto);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundBitmap == null) {
            return;
        }
        canvas.drawBitmap(backgroundBitmap, photoToView, bitmapPaint);
        canvas.drawBitmap(strokeBitmap, photoToView, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (strokeCanvas == null || penBitmap == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        viewToPhoto.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stamp(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                strokeTo(point[0], point[1]);
                break;
            default:
                return true;
        }
        lastX = point[0];
        lastY = point[1];
        invalidate();
        return true;
    }

    /** Stamps from the last point to this one, a quarter of the stamp width apart. */
    public void strokeTo(float x, float y) {
        float step = Math.max(1f, penBitmap.getWidth() / 4f);
        float distance = (float) Math.hypot(x - lastX, y - lastY);
        int count = (int) (distance / step);
        for (int i = 1; i <= count; i++) {
            float fraction = i * step / distance;
            stamp(lastX + (x - lastX) * fraction, lastY + (y - lastY) * fraction);
        }
        stamp(x, y);
    }

    public void stamp(float x, float y) {
        strokeCanvas.drawBitmap(penBitmap, x - penBitmap.getWidth() / 2f, y - penBitmap.getHeight() / 2f, penPaint);
    }
}
