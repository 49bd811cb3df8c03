package app.editor.filter.adjust.model;

import android.graphics.Bitmap;
import app.render.gl.geometry.gles.Quad;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * BlendSettings drawing an optional bitmap into a quad; the visible flag is separate from the enabled flag
 * kept in ToggleBase.
 */
public class BitmapLayer extends ToggleableSetting {
    public Bitmap bitmap;
    public Quad rect;
    public boolean visible;

    /**
     * Null is accepted here, unlike setRect, so callers must handle a layer with no bitmap.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setRect(Quad quad) {
        Intrinsics.checkNotNullParameter(quad, "<set-?>");
        this.rect = quad;
    }

    public final Quad getRect() {
        return this.rect;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public BitmapLayer(boolean enabled, Bitmap bitmap, Quad quad, boolean visible, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 15 the layer is enabled, has no bitmap, gets a Quad built from its own
        // defaults, and is not visible.
        this((mask & 1) != 0 ? true : enabled, (mask & 2) != 0 ? null : bitmap, (mask & 4) != 0 ? new Quad(null, null, null, null, 15, null) : quad, (mask & 8) != 0 ? false : visible);
    }

    public BitmapLayer(boolean enabled, Bitmap bitmap, Quad quad, boolean visible) {
        super(enabled);
        // Only the quad is checked, because bitmap may be null.
        Intrinsics.checkNotNullParameter(quad, "rect");
        this.bitmap = bitmap;
        this.rect = quad;
        this.visible = visible;
    }
}
