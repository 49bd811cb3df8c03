/*
 * A ruler-style horizontal seek bar: 51 tick marks scroll sideways under a fixed centre line, and
 * the tick under that line gives the value. Progress comes from the tick offset: |offset| /
 * (lineWidth + lineGap) * progressPerLine + minProgress, and applyProgress inverts this. onMeasure
 * derives the tick spacing and progress per tick from the width, and applies a progress value set
 * before the view had a width. A drag moves offset relative to anchorOffset and reports each new
 * value; on release the offset is clamped or snapped, saved as the new anchor, and
 * onStopTrackingTouch fires.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.imaging.bitmap.DensityUtils;

import com.normetra.cameraorpcts.R;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSeekBar extends View {

    public OnSeekBarListener seekBarListener;

    public Paint linePaint;
    public Paint pointPaint;
    public int progressColor;
    public int lineWidth;
    /**
     * Space between ticks, set in onMeasure so that lineCount spacings span viewWidth.
     */
    public float lineGap;
    public int middleLineHeight;
    public int highLineHeight;
    public int lowLineHeight;

    public int pointMarginTop;

    /**
     * Progress change per tick spacing: (max - min) / lineCount.
     */
    public float progressPerLine;
    /**
     * Last value sent to onProgressChanged, used to skip repeats.
     */
    public float lastProgress;

    public float downX;

    /**
     * Zero until the first measure; setProgress defers its work while it is zero.
     */
    public int viewWidth;

    /**
     * Current horizontal shift of the ticks: 0 puts tick 0 (the minimum) at the centre, and
     * -viewWidth puts tick 50 (the maximum) there.
     */
    public float offset;
    /**
     * Offset at the end of the last gesture or the last setProgress; a drag adds its movement to
     * it.
     */
    public float anchorOffset;

    /**
     * Ticks are drawn for indices 0 through 50 inclusive, so there are 51.
     */
    public final int lineCount = 50;

    public HorizontalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a null context the styled attributes are skipped and the resource defaults below
        // are used.
        TypedArray a = context == null ? null : context.obtainStyledAttributes(attrs, R.styleable.HorizontalSeekBarView);

        Integer selectedLineColor =
                a == null ? null : a.getColor(
                        R.styleable.HorizontalSeekBarView_selectedLineColor,
                        ContextCompat.getColor(getContext(), R.color.horizontal_progress_high_line_color));
        if (selectedLineColor == null) {
            selectedLineColor = ContextCompat.getColor(getContext(), R.color.horizontal_progress_high_line_color);
        }
        this.highLineColor = selectedLineColor;

        Integer pointRadius =
                a == null ? null : (int) a.getDimension(
                        R.styleable.HorizontalSeekBarView_centerPointRadius,
                        getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_progress_point_radius));
        if (pointRadius == null) {
            pointRadius = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_progress_point_radius);
        }
        this.centerPointRadius = pointRadius;
        this.centerPointSelect =
                a == null ? false : a.getBoolean(R.styleable.HorizontalSeekBarView_centerPointSelect, false);
        if (a != null) {
            a.recycle();
        }
        progressColor = ContextCompat.getColor(getContext(), R.color.horizontal_progress_color);
        DensityUtils.setScale(getContext(), 6.0F);
        lowLineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_progress_low_line_height);
        middleLineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_progress_middle_line_height);
        highLineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_progress_high_line_height);
        lineWidth = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_progress_line_width);
        pointMarginTop = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_progress_point_margin_top);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(progressColor);

        highLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highLinePaint.setStyle(Paint.Style.STROKE);
        highLinePaint.setStrokeWidth(lineWidth);
        highLinePaint.setColor(highLineColor);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeWidth(centerPointRadius);
        pointPaint.setColor(progressColor);

    }

    public int highLineColor;
    public Paint highLinePaint;



    /**
     * 最小进度
     */
    public float minProgress;

    public final void setMinProgress(float value) {
        this.minProgress = value;
    }

    /**
     * 最大进度
     */
    public float maxProgress = 100;

    /**
     * progressPerLine is recomputed only when onMeasure sees a new width, so a changed range
     * affects the mapping only after that.
     */
    public final void setMaxProgress(float value) {
        this.maxProgress = value;
    }

    /**
     * 当前进度
     */
    public final float getProgress() {
        // Reads anchorOffset, so during a drag this returns the value from before the drag.
        return offsetToProgress(this.anchorOffset);
    }


    public final OnSeekBarListener getOnSeekBarListener() {
        return this.seekBarListener;
    }

    public final void setOnSeekBarListener(OnSeekBarListener value) {
        this.seekBarListener = value;
    }

    public int centerPointRadius;
    public boolean centerPointSelect;

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        int i = 0;
        float tickX;
        int lineTop;
        int tickHeight;
        int lastTick = this.lineCount;
        if (lastTick >= 0) {
            while (true) {
                int next = i + 1;
                // Tick i sits i tick spacings right of the view centre, shifted by offset.
                tickX = ((lineWidth * i) + offset + (lineGap * i)) + (this.viewWidth / 2.0f);
                // Every tenth tick is drawn taller (middleLineHeight) than the others; all ticks
                // end at highLineHeight.
                if (i % 10 == 0) {
                    lineTop = this.highLineHeight;
                    tickHeight = this.middleLineHeight;
                } else {
                    lineTop = this.highLineHeight;
                    tickHeight = this.lowLineHeight;
                }
                lineTop = lineTop - tickHeight;
                int lineBottom = this.highLineHeight;
                int width = getWidth() / 2;
                if (isEnabled()) {
                    highLinePaint.setColor(highLineColor);
                    pointPaint.setColor(progressColor);
                    // Fade the ticks out towards both edges
                    if (tickX <= width) {
                        linePaint.setAlpha((int) ((tickX * 255) / width));
                    } else if (tickX >= width) {
                        linePaint.setAlpha((int) (255 - (((tickX - width) * 255) / width)));
                    } else {
                        linePaint.setAlpha(255);
                    }
                } else {
                    // When disabled, every paint uses alpha 76, about 30% opacity.
                    linePaint.setAlpha(76);
                    highLinePaint.setAlpha(76);
                    pointPaint.setAlpha(76);
                }

                canvas.drawLine(tickX, (float) lineTop, tickX, (float) lineBottom, linePaint);
                // Tick 25 carries a dot below it unless centerPointSelect is set, in which case
                // the dot stays fixed under the centre line.
                if (i == lastTick / 2 && !centerPointSelect) {
                    canvas.drawCircle(tickX, (float) (highLineHeight + pointMarginTop + centerPointRadius), (float) centerPointRadius, pointPaint);
                }
                if (i == lastTick) {
                    break;
                }
                i = next;
            }
        }
        // Drawn after the ticks so the fixed centre indicator sits on top of them.
        canvas.drawLine(getWidth() / 2.0f, 0.0f, getWidth() / 2.0f, highLineHeight, highLinePaint);
        if (centerPointSelect) {
            canvas.drawCircle(getWidth() / 2.0f, (float) highLineHeight + pointMarginTop, centerPointRadius, pointPaint);
        }

    }

    /**
     * Integer.MAX_VALUE is the marker for "no pending value".
     */
    public float pendingProgress = Integer.MAX_VALUE;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() != viewWidth) {
            viewWidth = getMeasuredWidth();
            // Example: width 1000 and lineWidth 2 give a gap of 18, a spacing of 20, and 50
            // spacings of 1000, which equals viewWidth.
            lineGap = ((viewWidth - lineWidth * lineCount) / (float) lineCount);
            // Example: a range of 0–100 gives 2 per tick.
            progressPerLine = ((maxProgress - minProgress) / (float) (lineCount));

            if (pendingProgress != Integer.MAX_VALUE) {
                applyProgress(pendingProgress);
                pendingProgress = Integer.MAX_VALUE;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from anchorOffset, so each drag continues from where the last one
                // ended.
                offset = event.getX() - downX + anchorOffset;
                updateProgress(offset);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Past either end the offset is clamped to that end; otherwise it is snapped to a
                // tick.
                if (offset > 0) {
                    offset = 0f;
                    updateProgress(offset);
                    invalidate();
                } else if (offset < -viewWidth) {
                    offset = -viewWidth;
                    updateProgress(offset);
                    invalidate();
                } else {
                    snapToNearestLine();
                }
                // Saved after clamping or snapping, so the next drag and getProgress use the
                // settled position.
                anchorOffset = offset;
                if (this.seekBarListener != null) {
                    this.seekBarListener.onStopTrackingTouch();
                    break;
                }
                break;
        }
        return true;
    }

    /**
     * With no width yet the value is stored, and onMeasure applies it.
     */
    public final void setProgress(float value) {
        if (this.viewWidth <= 0) {
            this.pendingProgress = value;
            requestLayout();
            return;
        }

        applyProgress(value);
        invalidate();
    }

    public final void applyProgress(float progress) {
        // Example: progress 50, min 0, 2 per tick and a spacing of 20 give 25 spacings, so offset
        // = -500.
        offset = -((progress - minProgress) / progressPerLine) * (lineWidth + lineGap);
        anchorOffset = offset;
    }

    public final void updateProgress(float offset) {
        // offsetToProgress is called twice; the listener hears only values that differ from the
        // last one.
        if (lastProgress == offsetToProgress(offset)) return;
        lastProgress = offsetToProgress(offset);
        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(lastProgress);
        }
    }

    public final void snapToNearestLine() {
        if (offset > 0 || offset < -viewWidth) {
            return;
        }
        // When the laid-out width equals viewWidth the first two terms cancel, leaving the tick
        // index at the centre, -offset / spacing.
        double quotient = ((this.getWidth() / 2.0f) - viewWidth / 2.0f - offset) / (lineWidth + lineGap);
        if (quotient < 0 - 0.2 && quotient > lineCount + 0.2) {
            return;
        }

        double floor = Math.floor(quotient);
        double remainder = quotient - floor;

        // Example: 12.1 snaps to tick 12 and 12.9 to tick 13, while 12.5 (or anything from 0.2 to
        // 0.8 past a tick) lands midway at 12.5.
        if (remainder < 0.2) {
            offset = -(float) floor * (lineWidth + lineGap);
            invalidate();
        } else if (remainder > 1 - 0.2) {
            offset = -((float) floor + 1) * (lineWidth + lineGap);
            invalidate();
        } else {
            offset = -(float) (floor + 0.5f) * (lineWidth + lineGap);
            invalidate();
        }
    }

    public final float offsetToProgress(float offset) {
        float offsetAbs = Math.abs(offset);
        // The range check reads the offset field, not the argument: at or right of 0 gives the
        // minimum, and at or past -viewWidth gives the maximum.
        if (this.offset >= 0) {
            offsetAbs = 0;
        } else if (this.offset <= -viewWidth) {
            offsetAbs = viewWidth;
        }

        // Example: offset -300, spacing 20 and 2 per tick give 15 spacings, so 30 + minProgress.
        float progress = offsetAbs / (lineWidth + lineGap) * progressPerLine + minProgress;
        return progress;
    }

    /**
     * onProgressChanged fires for each distinct value during a drag or clamp; onStopTrackingTouch
     * fires once per release.
     */
    public interface OnSeekBarListener {

        void onProgressChanged(float progress);

        void onStopTrackingTouch();

    }
}
