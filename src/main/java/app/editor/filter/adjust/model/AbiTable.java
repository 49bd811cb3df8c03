package app.editor.filter.adjust.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable integer pair; the default-mask constructor lets either value fall back to 0, so
 * AbiTable(0, 0, 3, null) is (0, 0).
 */
public final class AbiTable {
    public int x;
    public int y;

    public final void setX(int i) {
        this.x = i;
    }

    public final void setY(int i) {
        this.y = i;
    }

    public final int getY() {
        return this.y;
    }

    public final int getX() {
        return this.x;
    }

    public AbiTable(int i, int i2) {
        this.x = i;
        this.y = i2;
    }

    // Each set bit in i3 replaces the matching argument with its default of 0.
    public AbiTable(int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }
}
