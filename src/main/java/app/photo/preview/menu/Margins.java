/*
 * Mutable holder for four edge values and an offset, set by the constructor and read through
 * getters; the fields are public, so callers may also change them directly.
 */
package app.photo.preview.menu;

public final class Margins {
    public float bottom;
    public float left;
    public float offset;
    public float right;
    public float top;

    public Margins(float l, float t, float r, float b, int o, float offset) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
        this.offset = offset;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getOffset() {
        return this.offset;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getLeft() {
        return this.left;
    }
}
