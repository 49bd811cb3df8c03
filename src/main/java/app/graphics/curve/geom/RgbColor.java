/*
 * Holds mutable red, green and blue floats with value-based equality and hashing; no constructor
 * is declared, so a new instance starts with all three channels at 0.
 */
package app.graphics.curve.geom;

import kotlin.jvm.internal.Intrinsics;

public final class RgbColor {
    public float b;
    public float g;
    public float r;

    public final float getB() {
        return this.b;
    }

    public final float getG() {
        return this.g;
    }

    public final float getR() {
        return this.r;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RgbColor)) {
            return false;
        }
        RgbColor color = (RgbColor) other;
        // Channels are compared through Float.equals, so NaN matches NaN and 0.0 differs from
        // -0.0, in step with floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.r), Float.valueOf(color.r))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.g), Float.valueOf(color.g))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.b), Float.valueOf(color.b))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds r, then g, then b with multiplier 31.
        int result = Float.floatToIntBits(this.r) * 31 + Float.floatToIntBits(this.g);
        return result * 31 + Float.floatToIntBits(this.b);
    }

    @Override
    public String toString() {
        return "Color(r=" + this.r + ", g=" + this.g + ", b=" + this.b + ')';
    }
}
