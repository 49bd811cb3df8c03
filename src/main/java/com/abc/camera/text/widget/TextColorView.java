/*
 * Draws a round color swatch sized to the smaller side of the view and filled with
 * contentBackgroundColor. When the view is selected and the ring radii are valid, it draws a small
 * filled dot with a ring around it; otherwise it draws a full disc. Both paints share one color,
 * which is set at construction and by setContentBackgroundColor.
 */
package com.abc.camera.text.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;


import com.normetra.cameraorpcts.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextColorView extends View {
    public int innerRadius;
    public int outerRadius;
    public Paint strokePaint;
    public Paint fillPaint;
    public int contentBackgroundColor;
    public TextColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The color and both radii default to 0 when their attributes are absent, and a zero outer
        // radius leads to the plain-disc branch in onDraw.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextColorView, defStyle, 0);
        this.contentBackgroundColor = typedArray.getColor(R.styleable.TextColorView_content_background, 0);
        this.innerRadius = typedArray.getDimensionPixelSize(R.styleable.TextColorView_circular_ring_inner_radius, 0);
        this.outerRadius = typedArray.getDimensionPixelSize(R.styleable.TextColorView_circular_ring_outer_radius, 0);
        typedArray.recycle();
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(this.contentBackgroundColor);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(this.contentBackgroundColor);
        // Ring thickness is fixed here from the attribute radii and is not recomputed when onDraw
        // clamps outerRadius.
        this.strokePaint.setStrokeWidth((float) (this.outerRadius - this.innerRadius));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = Math.min(this.getHeight(), this.getWidth());
        // The center uses the unpadded size, while the drawable diameter below loses twice the
        // larger horizontal padding.
        float centerPoint = (float) viewWidth / 2.0F;
        viewWidth -= Math.max(this.getPaddingStart(), this.getPaddingEnd()) * 2;
        if (this.outerRadius > viewWidth) {
            // Clamps the field itself, so the smaller radius persists into later draws.
            this.outerRadius = viewWidth;
        }
        if (this.innerRadius >= this.outerRadius || this.outerRadius == 0) {
            if (canvas != null) {
                canvas.drawCircle(centerPoint, centerPoint, (float) viewWidth / 2.0F, this.fillPaint);
            }
        } else if (this.isSelected()) {
            if (canvas != null) {
                canvas.drawCircle(centerPoint, centerPoint, (float) this.innerRadius, this.fillPaint);
            }
            if (canvas != null) {
                // Example: inner 10 and outer 16 give a stroke of 6 and a radius of 13 + 3 = 16,
                // so the centered stroke spans 13 to 19.
                canvas.drawCircle(centerPoint, centerPoint, (float) (this.outerRadius + this.innerRadius) / 2.0F + this.strokePaint.getStrokeWidth() / (float) 2, this.strokePaint);
            }
        } else if (canvas != null) {
            canvas.drawCircle(centerPoint, centerPoint, (float) viewWidth / 2.0F, this.fillPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Does not invalidate, so the new color shows on the next draw.
     */
    public final void setContentBackgroundColor(@ColorInt int contentBackgroundColor) {
        this.contentBackgroundColor = contentBackgroundColor;
        this.fillPaint.setColor(this.contentBackgroundColor);
        this.strokePaint.setColor(this.contentBackgroundColor);
    }

    public TextColorView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null, and bit 4 replaces defStyle with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public TextColorView(Context context, AttributeSet attrs) {
        // Passes mask 4, so defStyle always becomes 0.
        this(context, attrs, 0, 4, null);
    }
}
