/*
 * Draws a rounded horizontal bar with a white fill and lets the user drag to set its value,
 * reporting through optional Kotlin function callbacks. Touches pass from onTouchEvent to
 * updateProgress, which turns the x position into currentProgress, calls progressChanged and
 * invalidates. onDraw then works out the fill edges again from currentProgress, so programmatic
 * and touch updates draw the same way. onMeasure sets radius and bounds, which onDraw relies on,
 * so measurement has to happen before the first draw. Type 0 fills from the left; any other type
 * fills outward from the center, with values from -maxValue to maxValue.
 */
package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.imaging.bitmap.DensityUtils;

public final class ProgressSeekBar extends View {
    /**
     * Gap in pixels between the track edge and the fill. It is used both for drawing and for
     * clamping touch positions.
     */
    public final float inset = dpToPx(3f);
    public Function1<? super Float, Unit> progressChanged;
    public Function0<Unit> startTrackingTouch;
    public Function1<? super Float, Unit> stopTrackingTouch;

    public float radius;
    public final RectF bounds = new RectF();
    public final RectF progressRect = new RectF();
    public final Paint backgroundPaint;
    /**
     * A value of maxValue means a full bar. In centered mode, -maxValue fills the left half and
     * maxValue fills the right half.
     */
    public float maxValue = 100f;
    public float currentProgress;
    public float progressLeft;
    public float progressRight;

    public final Paint progressPaint;
    public final Path progressPath;
    public final Paint strokePaint;
    public final float left[];
    public final float right[] ;


    public int progressType;

    public ProgressSeekBar(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);



        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(ctx, R.color.c0));
        paint.setStyle(Paint.Style.FILL);
        backgroundPaint = paint;

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(ContextCompat.getColor(ctx, android.R.color.white));
        paint2.setStyle(Paint.Style.FILL);
        progressPaint = paint2;


        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(ContextCompat.getColor(ctx, android.R.color.white));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(4f);
        strokePaint = paint3;

        // Corner radii for Path.addRoundRect, given as x/y pairs for top-left, top-right,
        // bottom-right and bottom-left. The left array rounds only the left corners and the right
        // array rounds only the right ones, so the centered fill stays square where it meets the
        // middle line.
        left = new float[]{dpToPx(16f), dpToPx(16f),0,0,0,0,dpToPx(16f), dpToPx(16f)};
        right = new float[]{0,0,dpToPx(16f), dpToPx(16f),dpToPx(16f),dpToPx(16f),0,0};


        progressPath = new Path();
    }

    public final Function1<Float, Unit> getProgressChanged() {
        return (Function1<Float, Unit>) progressChanged;
    }

    public final Function0<Unit> getStartTrackingTouch() {
        return startTrackingTouch;
    }

    public final Function1<Float, Unit> getStopTrackingTouch() {
        return (Function1<Float, Unit>) stopTrackingTouch;
    }

    public final void setMaxValue(float number) {
        maxValue = number;
        invalidate();
    }

    public final void setBackground(int color) {
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    /**
     * The callback fires here too, so listeners hear about programmatic changes as well as drags.
     */
    public final void setCurrentProgress(float progress) {
        currentProgress = progress;
        invalidate();
        Function1<? super Float, Unit> function1 = progressChanged;
        if (function1 != null) {
            function1.invoke(currentProgress);
        }
    }

    public final void setProgressChanged(Function1<? super Float, Unit> listener) {
        progressChanged = listener;
    }

    public final void setStartTrackingTouch(Function0<Unit> listener2) {
        startTrackingTouch = listener2;
    }

    public final void setStopTrackingTouch(Function1<? super Float, Unit> listener) {
        stopTrackingTouch = listener;
    }

    public final void setProgressType(int type) {
        progressType = type;
        invalidate();
    }

    public final float dpToPx(float dp) {
        Context context = getContext();
        return DensityUtils.dipToPx(context, dp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
        }
        float width = (float) getMeasuredWidth();
        // Example: width 306, inset 6, maxValue 100 and progress 50 give a right edge of 0.5 × 300
        // = 150. A progress of 0 or less leaves a zero-width fill at the inset.
        if (progressType == 0) {
            float progress = currentProgress;
            if (progress <= 0) {
                progressRight = 0 + inset;
            } else {
                progressRight = (progress / maxValue) * (width - inset);
            }
            progressLeft = 0 + inset;
        } else if (currentProgress >= 0) {
            // Example: width 306 gives center 153. Progress 50 then puts the right edge at 153 +
            // 147 × 50 / 100 = 226.5.
            float center = ((float) getMeasuredWidth()) / 2.0f;
            progressRight = center + ((center - inset) * currentProgress) / maxValue;
            progressLeft = center;
        } else {
            float center = ((float) getMeasuredWidth()) / 2.0f;
            progressRight = center;
            progressLeft = center - (((center - inset) * Math.abs(currentProgress)) / maxValue);
        }
        RectF rectF = progressRect;
        rectF.left = progressLeft;
        rectF.right = progressRight;
        // The fill is the track shrunk vertically by inset on each side.
        rectF.top = bounds.top + inset;
        rectF.bottom = bounds.bottom - inset;
        if (progressType == 0) {
            if (canvas != null) {
                // Shrinking the corner radius by inset keeps the fill's curve inside the track's
                // curve.
                canvas.drawRoundRect(rectF, radius - inset, radius - inset, progressPaint);
            }
        } else {
            progressPath.reset();
            // A right edge sitting exactly on the center means the fill lies on the left half, so
            // its outer left corners get rounded. Zero progress also takes this branch, with zero
            // width.
            if (progressRight == ((float) getMeasuredWidth()) / 2) {
                progressPath.addRoundRect(progressRect, left, Path.Direction.CW);
            } else {
                progressPath.addRoundRect(progressRect, right, Path.Direction.CW);
            }
            if (canvas != null) {
                // The vertical line at the midpoint marks zero in centered mode.
                canvas.drawLine(width / 2, progressRect.top, width / 2, progressRect.bottom,strokePaint);
            }
            if (canvas != null) {
                canvas.drawPath(progressPath, progressPaint);
            }
        }


            super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = (float) getMeasuredWidth();
        float height = (float) getMeasuredHeight();
        // The track is vertically centered, and its height equals radius. Example: a height of 100
        // gives radius 45, top 27.5 and bottom 72.5.
        radius = 0.45f * height;

        bounds.left = 0.0f;
        bounds.right = width;
        bounds.top = (height - radius) / ((float) 2);
        bounds.bottom = height - (height - radius) / ((float) 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onTouchEvent(motionEvent);
        }
        // Action 0 is ACTION_DOWN: it starts tracking and applies the touch position. Action 1 is
        // ACTION_UP: it reports the final value. Action 2 is ACTION_MOVE: it keeps updating.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                Function1<? super Float, Unit> function1 = stopTrackingTouch;
                if (function1 != null) {
                    function1.invoke(currentProgress);
                }
            } else if (action == 2) {
                updateProgress(motionEvent);
            }
        } else {
            Function0<Unit> function0 = startTrackingTouch;
            if (function0 != null) {
                function0.invoke();
            }
            updateProgress(motionEvent);
        }
        // Returning true for every event, including ones ignored above, keeps this view receiving
        // the rest of the gesture.
        return true;
    }

    // Type 0 fills from the left edge; any other type fills outward from the center.
    public final void updateProgress(MotionEvent motionEvent) {
        if (progressType == 0) {
            // Touches at or left of the inset clamp to 0. Touches past width minus inset clamp to
            // maxValue.
            if (motionEvent.getX() <= inset) {
                progressLeft = inset;
                progressRight = inset;
                currentProgress = 0.0f;
            } else if (motionEvent.getX() <= ((float) getMeasuredWidth()) - inset) {
                progressRight = motionEvent.getX();
                progressLeft = inset;
                // Example: width 306, inset 6 and x = 150 give 150 / 300 × 100 = 50. onDraw maps
                // 50 back to 150, so the fill follows the finger.
                currentProgress = (motionEvent.getX() / (((float) getMeasuredWidth()) - inset)) * maxValue;
            } else {
                progressLeft = inset;
                progressRight = ((float) getMeasuredWidth()) - inset;
                currentProgress = maxValue;
            }
        } else if (motionEvent.getX() < inset) {
            progressRight = ((float) getMeasuredWidth()) / 2;
            progressLeft = inset;
            currentProgress = -maxValue;
        } else if (motionEvent.getX() <= getMeasuredWidth() / 2) {
            progressRight = ((float) getMeasuredWidth()) / 2;
            progressLeft = motionEvent.getX();
            // The distance left of center is scaled by the half-track length and made negative.
            // Example: width 306, inset 6 and x = 78 give -(75 / 147) × 100 ≈ -51.
            currentProgress = ((-1 * (progressRight - progressLeft)) / (progressRight - inset)) * maxValue;
        } else if (motionEvent.getX() <= ((float) getMeasuredWidth()) - inset) {
            progressRight = motionEvent.getX();
            progressLeft = ((float) getMeasuredWidth()) / 2;
            // The same scaling is used right of center. Example: x = 228 gives 75 / 147 × 100 ≈
            // 51.
            currentProgress = ((progressRight - progressLeft) / ((((float) getMeasuredWidth()) / 2) - inset)) * maxValue;
        } else {
            progressLeft = ((float) getMeasuredWidth()) / 2;
            progressRight = ((float) getMeasuredWidth()) - inset;
            currentProgress = maxValue;
        }
        Function1<? super Float, Unit> function1 = progressChanged;
        if (function1 != null) {
            function1.invoke(currentProgress);
        }
        // onDraw recomputes progressLeft and progressRight from currentProgress, so the edges set
        // above mainly matter until that redraw.
        invalidate();
    }
}
