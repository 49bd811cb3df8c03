/*
 * Fills its area with a solid color, as a rounded rectangle when a positive radius is set, and
 * draws an optional inner drawable centered on top. Every setRadiusAndMode call goes through
 * applyRadius, which creates the paint whenever the radius is positive, so a positive radius means
 * the paint exists.
 */
package app.drawable.card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundRectDrawable extends InsetBaseDrawable {
    public int contentWidth;
    public int contentHeight;
    @ColorInt
    public int color;
    public final Drawable drawable;
    public Paint paint;

    public RoundRectDrawable(@ColorInt int color) {
        this(null, color);
    }

    public RoundRectDrawable(Drawable drawable, @ColorInt int backgroundColor) {
        this.drawable = drawable;
        setColor(backgroundColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (this.radius > 0) {
            canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.paint);
        } else {
            // drawColor fills the whole canvas clip, not just bounds.
            canvas.drawColor(this.color);
        }
        if (this.drawable != null) {
            this.drawable.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.drawable != null) {
            // An explicit content size takes priority over the inner drawable's intrinsic size.
            int width = this.contentWidth > 0 ? this.contentWidth : this.drawable.getIntrinsicWidth();
            int height = this.contentHeight > 0 ? this.contentHeight : this.drawable.getIntrinsicHeight();
            int boundsWidth = bounds.width();
            int boundsHeight = bounds.height();
            // The drawable is re-centered only if it is strictly smaller in both dimensions;
            // otherwise its bounds stay as they were. For bounds 100x60 and content 40x20, dw = 30
            // and dh = 20, giving (30,20,70,40).
            if (width < boundsWidth && height < boundsHeight) {
                int dw = (boundsWidth - width) / 2;
                int dh = (boundsHeight - height) / 2;
                this.drawable.setBounds(bounds.left + dw, bounds.top + dh, bounds.right - dw, bounds.bottom - dh);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        // The paint may not exist yet; the stored color is used by drawColor and copied into the
        // paint when applyRadius creates it.
        if (this.paint != null) {
            this.paint.setColor(color);
        }
        invalidateSelf();
    }

    public RoundRectDrawable applyRadius(int radiusDp, int orientationMode) {
        // Calling super explicitly avoids looping back through this class's setRadiusAndMode
        // override.
        super.setRadiusAndMode(radiusDp, orientationMode);
        if (this.paint == null && radiusDp > 0) {
            // Flag 1 enables anti-aliasing for the rounded edges.
            this.paint = new Paint(1);
            this.paint.setColor(this.color);
        }
        return this;
    }

    @Override
    public InsetBaseDrawable setRadiusAndMode(int insetSize, int mode) {
        return applyRadius(insetSize, mode);
    }
}
