/*
 * Holds an immutable float width and height, compares them by value, and converts them to a
 * rectangle anchored at the origin.
 */
package app.graphics.curve.geom;

import kotlin.jvm.internal.Intrinsics;

public final class FloatSize {

    public final float width;

    public final float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }


    public final OriginSizeRect toRect() {
        return new OriginSizeRect(0.0f, 0.0f, this.width, this.height);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatSize)) {
            return false;
        }
        FloatSize other = (FloatSize) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f; hashCode's
        // floatToIntBits follows the same rules, so equal sizes always get equal hashes.
        if (Float.compare(this.width, other.width) != 0) {
            return false;
        }
        return Float.compare(this.height, other.height) == 0;
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.width) * 31) + Float.floatToIntBits(this.height);
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
