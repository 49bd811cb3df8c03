/*
 * Holds an enabled flag, a bitmap that is never null-checked, and two required Bounds, touchRect
 * and showRect. Only the bitmap has a setter; the two Bounds have getters only, though their
 * fields are public and can be reassigned directly.
 */
package app.editor.filter.adjust.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class TouchRegion extends ToggleableSetting {
    public Bitmap bitmap;
    public Bounds showRect;
    public Bounds touchRect;

    public final Bounds getTouchRect() {
        return this.touchRect;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bounds getShowRect() {
        return this.showRect;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public TouchRegion(boolean z, Bitmap bitmap, Bounds touchRect, Bounds showRect) {
        super(z);
        // Both Bounds must be non-null, while the bitmap is stored as given.
        Intrinsics.checkNotNullParameter(touchRect, "touchRect");
        Intrinsics.checkNotNullParameter(showRect, "showRect");
        this.bitmap = bitmap;
        this.touchRect = touchRect;
        this.showRect = showRect;
    }
}
