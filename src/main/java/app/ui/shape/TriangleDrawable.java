/*
 * Fills an anti-aliased, single-color triangle whose direction comes from shapeType: 0 left, 1 up,
 * 2 right, 3 down. The path is rebuilt on every bounds change, and built on first draw if no
 * bounds change has happened yet. Color, alpha and color filter all go to the one paint, and
 * getOpacity is derived from that paint.
 */
package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

/**
 * Drawable that fills a single-colored triangle over the bounds; shapeType selects
 * the direction the triangle points to.
 */

public class TriangleDrawable extends ColorDrawable{

    public final Paint paint;

    @ColorInt
    public final int backgroundColor;

    public Path path;

    public final int shapeType;

    public TriangleDrawable(@ColorInt int selectedColor, int shapeType) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundColor = Color.TRANSPARENT;
        this.paint.setColor(selectedColor);
        this.shapeType = shapeType;
    }

    @Override
    public void draw(Canvas canvas) {
        // A transparent color under drawColor's default blend mode leaves the canvas as it is.
        canvas.drawColor(backgroundColor);

        if (path == null) {
            // Builds the path on first draw when onBoundsChange has not run yet.
            buildPath(getBounds());
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        // A filter may change alpha, so opacity can't be known and translucent is reported.
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // Top byte of the ARGB color; for example, 0x80FF0000 gives 128, which is reported as
        // translucent.
        int alpha = paint.getColor() >>> 24;
        if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        }
        if (alpha == 255) {
            return PixelFormat.OPAQUE;
        }

        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Changes only the paint's alpha and keeps its RGB.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColor(@ColorInt int color) {
        // Goes to the triangle paint rather than ColorDrawable's own color, because draw never
        // calls the parent.
        this.paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Coordinates run from 0,0 to the bounds width and height, with midpoints by integer division
     * (a width of 15 gives 7). A shapeType outside 0 to 3 leaves the path empty, so nothing is
     * drawn.
     */
    public final synchronized void buildPath(Rect bounds) {
        path = new Path();

        switch (shapeType) {
            case 0:
                //Triangle pointing left
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);

                // Returns to the start point; close() below also seals the contour.
                path.lineTo(bounds.width(), bounds.height());
                break;
            case 1:
                //Triangle pointing up
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height());
                break;
            case 2:
                //Triangle pointing right
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());
                path.lineTo(0, 0);
                break;
            case 3:
                //Triangle pointing down
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);
                path.lineTo(0, 0);
                break;
        }

        path.close();
    }
}
