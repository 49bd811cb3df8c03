/*
 * Draws a pie-shaped progress indicator whose filled wedge shrinks as progress rises from 0 to
 * 100. The arc starts at the top, shifted clockwise by the done fraction, and sweeps over the
 * remaining fraction. setProgress starts a stepped animation that onDraw drives: each frame adds 5
 * and schedules the next redraw 5 ms later until the target or the step budget is reached. In mode
 * 1001 the radius becomes half the diagonal, so the circle covers the corners of the view.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressView extends View {

    public final Paint paint = new Paint();
    public final RectF rectF = new RectF();
    public int radius;
    /**
     * 1000 uses half the larger side as the radius, and 1001 uses the half-diagonal.
     */
    public int mode = 1000;
    public int progress;
    public int targetProgress;
    /**
     * Frames left in the running animation; each animated frame uses one.
     */
    public int animSteps;

    public DownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.filter.camera.lite.R.styleable.FilterDownloadProgress);
        // Attribute 0 defaults to 1; 0 picks colour c0, 1 picks dh, and any other value keeps the
        // paint's default colour.
        int state = typedArray.getInt(0, 1);
        typedArray.recycle();
        if (state == 0) {
            paint.setColor(ContextCompat.getColor(context, R.color.c0));
        } else if (state == 1) {
            paint.setColor(ContextCompat.getColor(context, R.color.dh));
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A progress value above 100 draws nothing and stops the animation.
        if (this.progress <= 100) {
            if (canvas != null) {
                // Moves the origin to the centre so the rectangle built around zero in onMeasure
                // is centred.
                canvas.translate((float) (canvas.getWidth() / 2), (float) (canvas.getHeight() / 2));
                // Example: progress 25 starts at 0° and sweeps 270° clockwise back to the top,
                // leaving the top-right quarter empty.
                canvas.drawArc(this.rectF, -90.0f + (((float) this.progress) / 100.0f) * 360.0f, (1.0f - (((float) this.progress) / 100.0f)) * 360.0f, true, this.paint);
            }
            int steps = this.animSteps;
            if (steps > 0) {
                int target = this.targetProgress;
                // A target of 20 or less never animates past the single step that setProgress
                // adds.
                if (target > 20) {
                    int current = this.progress;
                    if (current < target) {
                        this.animSteps = steps - 1;
                        // Steps of 5 can overshoot the target, e.g. target 23 goes 20 then 25.
                        this.progress = current + 5;
                        postInvalidateDelayed(5);
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = Math.max(getMeasuredWidth(), getMeasuredHeight());
        int halfSide = max / 2;
        this.radius = halfSide;
        if (this.mode == 1001) {
            // Example: halfSide 50 gives sqrt(5000), which truncates to 70.
            this.radius = (int) Math.sqrt((halfSide * halfSide) + (halfSide * halfSide));
        }
        int radius = this.radius;
        this.rectF.set(-radius, -radius, radius, radius);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setProgress(int progress) {
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.c0));
        // The step budget equals the target, e.g. target 60 allows 60 frames, so the loop normally
        // ends by reaching the target.
        this.animSteps = progress;
        this.targetProgress = progress;
        // The first step of 5 is taken here, whatever the target.
        this.progress += 5;
        invalidate();
    }

    public final void setRealProgress(int progress) {
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.c0));
        // Sets the value with no animation; any remaining animSteps and targetProgress stay as
        // they were.
        this.progress = progress;
        invalidate();
    }

    public final void reset() {
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.c0));
        this.progress = 0;
        this.animSteps = 0;
        this.targetProgress = 0;
        invalidate();
    }

    public final void setDoneState() {
        // Progress 0 with colour dh draws a full circle.
        this.progress = 0;
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.dh));
        invalidate();
    }
}
