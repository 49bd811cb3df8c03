/*
 * Keeps a float rectangle derived from the drawable's bounds according to a corner radius and an
 * inset mode, for subclasses to draw into.
 */
package app.drawable.card;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class InsetBaseDrawable extends Drawable {
    public RectF bounds = new RectF();
    public int insetMode = 0;
    public int inset;
    public int radius;


    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        switch (this.insetMode) {
            // Mode -2 extends the rectangle upward by the radius, so a rounded shape drawn there
            // shows rounding only at the bottom. Mode -1 extends it downward instead, and any
            // other mode shrinks it by inset on all sides.
            case -2:
                this.bounds.set(bounds.left, bounds.top - this.radius, bounds.right, bounds.bottom);
                return;
            case -1:
                this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + this.radius);
                return;
            default:
                this.bounds.set(bounds.left + this.inset, bounds.top + this.inset, bounds.right - this.inset, bounds.bottom - this.inset);
                return;
        }
    }

    public InsetBaseDrawable setRadiusAndMode(int insetSize, int mode) {
        // A non-positive size leaves both radius and mode unchanged. bounds is not recomputed
        // here, so a new mode takes effect at the next bounds change.
        if (insetSize > 0) {
            this.radius = insetSize;
            this.insetMode = mode;
        }
        return this;
    }

    public InsetBaseDrawable setRadius(int insetSize) {
        setRadiusAndMode(insetSize, 0);
        return this;
    }
}
