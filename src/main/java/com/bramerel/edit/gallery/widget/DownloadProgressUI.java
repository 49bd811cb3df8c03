/*
 * Draws a translucent pie-shaped cover over the view that shrinks as download progress grows.
 * setProgress turns a percentage into a sweep angle, onSizeChanged builds the oval the arc is
 * drawn in, and onMeasure falls back to 100 px when the parent gives no exact size.
 */
package com.bramerel.edit.gallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DownloadProgressUI extends View {

    public  float sweepAngle;
    public  int coverColor = Color.parseColor("#99000000");
    public  final Paint paint;
    public RectF rect;

    public DownloadProgressUI(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    public DownloadProgressUI(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        paint = new Paint();
        paint.setColor(coverColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The arc starts at 12 o'clock and its sweep is negative, so it runs counter-clockwise;
        // rect is only built in onSizeChanged, so drawing relies on that having run first.
        canvas.drawArc(rect, -90, sweepAngle, true, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = measureWidth(widthMeasureSpec);
        int viewHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int width, int height, int oidWidth, int oidHeight) {
        // The oval spans from minus one to two times each side, centred on the view and three
        // times its size, so the pie reaches the view's corners instead of leaving them uncovered.
        rect = new RectF(-width, -height, width * 2, height * 2);
        super.onSizeChanged(width, height, oidWidth, oidHeight);
    }

    public void setCoverColor(int color) {
        this.coverColor = color;
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress 0 gives a sweep of minus 360 and covers everything; 25 gives minus 270, leaving
        // a quarter clear; 100 gives 0 and draws no cover.
        this.sweepAngle = -1 * (360 - progress * 3.6f);
        invalidate();
    }

    public final int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the given size, AT_MOST caps 100 at that size, and UNSPECIFIED gets 100.
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            return Math.min(specSize, 100);
        }
        return 100;
    }

    public final int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            return Math.min(specSize, 100);
        }
        return 100;
    }
}
