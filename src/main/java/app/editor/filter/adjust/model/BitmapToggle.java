/*
 * Pairs a mutable Bitmap with the inherited enabled flag; neither the constructor nor the setter
 * checks the bitmap for null.
 */
package app.editor.filter.adjust.model;

import android.graphics.Bitmap;

public final class BitmapToggle extends ToggleableSetting {
    public Bitmap bitmap;

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public BitmapToggle(boolean z, Bitmap bitmap) {
        super(z);
        this.bitmap = bitmap;
    }
}
