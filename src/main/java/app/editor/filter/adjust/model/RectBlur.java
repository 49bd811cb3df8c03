/*
 * Adds a mutable blur radius to a BitmapLayer built from the enabled flag, bitmap and Quad. The
 * quad's null check runs only after the super call, so BitmapLayer receives the value before it is
 * checked.
 */
package app.editor.filter.adjust.model;

import android.graphics.Bitmap;

import app.render.gl.geometry.gles.Quad;
import kotlin.jvm.internal.Intrinsics;

public final class RectBlur extends BitmapLayer {
    public float radius;

    public final void setRadius(float f) {
        this.radius = f;
    }

    public final float getRadius() {
        return this.radius;
    }

    public RectBlur(boolean z, Bitmap bitmap, Quad quad, float f) {
        super(z, bitmap, quad, false, 8, null);
        Intrinsics.checkNotNullParameter(quad, "rect");
        this.radius = f;
    }
}
