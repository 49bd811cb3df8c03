/*
 * Draws a square magnifier that shows a bitmap at twice its size, centred on a touch point, with a
 * white border and a ring marking that point. setBitmap supplies the image and setTouchPosition
 * moves the point and requests a redraw, after which onDraw builds a fresh matrix from the current
 * touch coordinates. Nothing is drawn until a bitmap is set. The size used for the border and the
 * zoom offset is a static field, so every instance shares the value last written by a constructor
 * or by onMeasure.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.adapter.ImageUtils;
import app.imaging.bitmap.DensityUtils;
import app.main.core.feature.graffiti.GraffitiView;

public class MagnifierView extends View {
    /**
     * Static, so shared across instances; the constructor replaces 160 with 160dp in pixels, and
     * onMeasure replaces it with the measured width.
     */
    public static int viewSize = 160;
    public final int strokeWidth;
    public final Matrix drawMatrix = new Matrix();
    public Bitmap bitmap;
    public int touchX, touchY;
    public Paint strokePaint;
    public Paint fillPaint;
    public GraffitiView graffitiView;
    public int centerBlueRadius;

    public MagnifierView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MagnifierView.viewSize = DensityUtils.dpToPx(getContext(), 160f);
        //边框宽度为1dp
        strokeWidth = DensityUtils.dpToPx(getContext(), 1f);

        //放大2倍，Matrix操作默认基于（0，0）点缩放
        drawMatrix.setScale(2f, 2f);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(context, 2f));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // Default ring radius of 9dp; setCenterBlueRadius can override it.
        centerBlueRadius = (int) ImageUtils.dpToPx(getContext(), 9f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // Reset discards the constructor's scale, so the matrix depends only on the current
            // touch point.
            drawMatrix.reset();
            // Scaling by 2 about pivot P maps a point p to 2p - P. With P = 2*touchX - viewSize/2,
            // the touch point maps to viewSize/2. For example, touchX 100 and viewSize 320 give P
            // = 40, and 100 maps to 200 - 40 = 160, the centre.
            drawMatrix.postScale(2f, 2f, touchX * 2 - viewSize / 2f, touchY * 2 - viewSize / 2f);
            canvas.drawBitmap(bitmap, drawMatrix, null);
            // Drawn after the bitmap so the border sits on top; it assumes a square view of
            // viewSize.
            canvas.drawRect(0, 0, viewSize, viewSize, strokePaint);
            drawCenterCircle(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is not read, so drawing assumes the view is as tall as it is wide.
        viewSize = getMeasuredWidth();
    }

    /**
     * 放大镜中需要显示的内容
     *
     * @param bitmap 所画画面的图像
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCenterBlueRadius(int centerBlueRadius) {
        this.centerBlueRadius = centerBlueRadius;
    }

    public void setGraffitiView(GraffitiView graffitiView) {
        this.graffitiView = graffitiView;
    }

    public final void drawCenterCircle(Canvas canvas) {
        // Style, width and colour are set again on every call because the outline pass below
        // leaves the paint in stroke mode.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0f);
        fillPaint.setColor(Color.parseColor("#66FFFFFF"));

        // Translucent white fill, then an opaque white outline of the same radius, at the view
        // centre where the zoomed touch point lands.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, centerBlueRadius, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(0xffffffff);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, centerBlueRadius, fillPaint);
    }

    /**
     * 设置（更新）画放大镜的坐标
     *
     * @param x x坐标值
     * @param y y坐标值
     */
    public void setTouchPosition(float x, float y) {
        // Truncated to whole pixels before use in the matrix pivot.
        touchX = (int) x;
        touchY = (int) y;
        invalidate();
    }


}
