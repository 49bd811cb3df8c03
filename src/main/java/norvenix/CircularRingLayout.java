/*
 * Draws a ring around the frame's content: either one full circle, or ringCount equal arcs
 * separated by fixed gaps, with the first selectedCount arcs in the selected color and the rest in
 * the normal color. The constructor reads the colors and stroke width from XML attributes and
 * builds both paints. onMeasure derives the circle and arc bounds from the measured width. Each of
 * the two setters changes a count and posts a redraw.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;


import com.normetra.cameraorpcts.R;
import kotlin.jvm.internal.Intrinsics;

public final class CircularRingLayout extends FrameLayout {

    public int normalColor;
    public int selectedColor;
    public float ringWidth;

    public final Paint normalPaint = new Paint();
    public final Paint selectedPaint = new Paint();
    public final RectF ringBounds = new RectF();

    public float radius;
    public float centerX;
    public float centerY;

    /**
     * Each gap is 6 degrees. A startAngle of -90 puts the first arc at the top, because canvas
     * angles start at three o'clock and run clockwise.
     */
    public final int gapDegrees = 6;
    public final int startAngle = -90;

    public int ringCount = 1;
    public int selectedCount;

    public CircularRingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // A view group skips onDraw unless drawing is enabled, and the ring has no background.
        setWillNotDraw(false);
        this.readAttributes(attributeSet, 0);
    }

    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // A count of 1 draws a whole circle in the selected paint, whatever selectedCount holds.
        if (ringCount == 1) {
            canvas.drawCircle(centerX, centerY, radius, selectedPaint);
        } else {
            int j = ringCount;
            // Each arc's sweep is 360 degrees minus all the gaps, shared evenly. With 4 arcs, (360
            // - 24) / 4 = 84, and arc i starts at -90 + 3 + i * 90, so the first arc starts at -87
            // and each gap is centred on a quarter mark.
            float curAngle = (360 - (gapDegrees * j)) * 1.0f / j;
            int selectedCount = this.selectedCount;
            for (int i = 0; i < selectedCount; i++) {
                canvas.drawArc(ringBounds, ((float) startAngle) + (((float) gapDegrees) / 2.0f) + (((float) i) * (((float) gapDegrees) + curAngle)), curAngle, false, selectedPaint);
            }
            // Normal arcs continue the slot numbering after the selected ones, so the two colors
            // form two unbroken runs.
            int normalCount = ringCount - selectedCount;
            if (normalCount > 0) {
                for (int i2 = 0; i2 < normalCount; i2++) {
                    canvas.drawArc(ringBounds,
                            ((float) startAngle) + (((float) gapDegrees) / 2.0f) + (((float) gapDegrees + curAngle) * (((float) (i2 + selectedCount)))),
                            curAngle, false, normalPaint);
                }
            }
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the measured width is used, for both axes. The bounds are inset by half the stroke
        // so the stroke stays inside the view: width 100 with ringWidth 4 gives radius 48, centre
        // 50 and bounds from 2 to 98.
        float diff = ringWidth / 2;
        radius = (getMeasuredWidth() / 2) - diff;
        centerX = ((float) getMeasuredWidth() / 2);
        centerY = ((float) getMeasuredWidth() / 2);
        ringBounds.setEmpty();
        ringBounds.set(diff, diff, ((float) getMeasuredWidth()) - diff, ((float) getMeasuredWidth()) - diff);
    }

    public final void setRingCount(int i) {
        // A count of 1 or less clears the selection; larger counts leave selectedCount as it is.
        if (i <= 1) {
            selectedCount = 0;
        }
        ringCount = i;
        postInvalidate();
    }

    public final void setRingSelectedCount(int i) {
        // Clamped to the current ringCount, so the ring count has to be set first.
        selectedCount = i > ringCount ? this.ringCount : i;
        postInvalidate();
    }

    public final void readAttributes(AttributeSet attrs, int defStyle) {
        // With null attrs initPaints is not reached, so both paints keep their default settings.
        if (attrs == null) return;
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs,
                R.styleable.CircularRingFrameLayout,
                defStyle, 0);
        this.normalColor = typedArray.getColor(R.styleable.CircularRingFrameLayout_normal_color, 0x4DFFFFFF);
        this.selectedColor = typedArray.getColor(R.styleable.CircularRingFrameLayout_selected_color, -0x1);
        // getDimension returns pixels, so the default of 4 is used as a raw pixel width.
        this.ringWidth = typedArray.getDimension(R.styleable.CircularRingFrameLayout_ring_width, 4.0f);
        typedArray.recycle();
        initPaints();
    }

    public final void initPaints() {
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(ringWidth);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(ringWidth);
    }
}
