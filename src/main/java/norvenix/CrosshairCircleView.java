/*
 * Draws a filled disc with a thin white ring around its edge and, when asked, a crosshair image in
 * its center, in a square view sized to twice the radius set by setRadius.
 */
package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

public class CrosshairCircleView extends View {

    /**
     * Outer radius in pixels; the drawn shapes are inset from it by strokeWidth.
     */
    public int radius;
    public Paint paint;
    public int strokeWidth = 2;

    public boolean needCenterCross;
    public Bitmap crosshairBitmap;

    public CrosshairCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Three passes on one shared paint, e.g. radius 50 and strokeWidth 2: a hairline white
        // circle at 48, a 2px white ring centered at 49 covering 48 to 50, then a disc of radius
        // 48 in the oc color, drawn last so its edge covers the inner half of the hairline.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth + strokeWidth / 2f, paint);        // 绘制外层圆环

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.oc));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, paint);

        if (needCenterCross) {
            // Decoded on the first crosshair draw and again if recycled, then centered by
            // subtracting half its size from the view center.
            if (crosshairBitmap == null || crosshairBitmap.isRecycled()) {
                crosshairBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.afx);
            }

            canvas.drawBitmap(crosshairBitmap, getWidth() / 2f - crosshairBitmap.getWidth() / 2f, getHeight() / 2f - crosshairBitmap.getHeight() / 2f, null);
        }
    }

    /**
     * Layout params must already be set, e.g. by adding the view to a parent; r=50 sets a 100x100
     * px size, which requestLayout applies.
     */
    public void setRadius(int r) {
        this.radius = r;
        getLayoutParams().width = r * 2;
        getLayoutParams().height = r * 2;
        requestLayout();
    }


    public void setNeedCenterCross(boolean needCenterCross) {
        this.needCenterCross = needCenterCross;
        invalidate();
    }


    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }
}
