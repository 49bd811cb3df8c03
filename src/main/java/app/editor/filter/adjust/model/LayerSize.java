package app.editor.filter.adjust.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable integer pair; the default-mask constructor lets either value fall back to 0, so
 * LayerSize(0, 0, 3, null) is (0, 0).
 */
public final class LayerSize {
    public int x;
    public int y;

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final int getY() {
        return this.y;
    }

    public final int getX() {
        return this.x;
    }

    public LayerSize(int x, int y) {
        this.x = x;
        this.y = y;
    }

    // Each set bit in mask replaces the matching argument with its default of 0.
    public LayerSize(int x, int y, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : x, (mask & 2) != 0 ? 0 : y);
    }
}
