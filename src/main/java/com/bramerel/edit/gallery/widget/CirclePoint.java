/*
 * Draws a filled anti-aliased circle centred in the view, sized on each measure pass to fit its
 * smaller side, in the corner colour and thickness resources.
 */
package com.bramerel.edit.gallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.gallery.core.photo.R.color;
import app.gallery.core.photo.R.dimen;

public final class CirclePoint extends View {

    public final Paint paint;
    public int radius;

    public CirclePoint(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePoint(final Context context, final AttributeSet attrs, final int style) {
        super(context, attrs, style);

        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(getResources().getDimension(dimen.corner_thickness));
        paint.setColor(ContextCompat.getColor(context, color.corner));

    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) return;

        // Integer division places the centre; a 41 px wide view gets its centre at x = 20.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, paint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Radius is half the smaller side, so a 40 by 30 view gets radius 15 and the circle never
        // spills past the shorter edge.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }
}
