package app.animation.loop;

import app.common.util.StringDecoder;

/**
 * Mutable rectangle with float edges.
 */
public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public FloatRect() {
        this(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setTop(float top) {
        this.top = top;
    }

    public final float getTop() {
        return top;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final float getRight() {
        return right;
    }

    public final float getBottom() {
        return bottom;
    }

    public final float getLeft() {
        return left;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatRect)) {
            return false;
        }
        FloatRect other = (FloatRect) o;
        if (Float.compare(left, other.left) != 0) {
            return false;
        }
        if (Float.compare(top, other.top) != 0) {
            return false;
        }
        if (Float.compare(right, other.right) != 0) {
            return false;
        }
        if (Float.compare(bottom, other.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((Float.floatToIntBits(left) * 31 + Float.floatToIntBits(top)) * 31
                + Float.floatToIntBits(right)) * 31 + Float.floatToIntBits(bottom);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + left
                + StringDecoder.decode("")
                + top
                + StringDecoder.decode("")
                + right
                + StringDecoder.decode("")
                + bottom + ")";
    }
}
