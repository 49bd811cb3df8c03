/*
 * One-dimensional affine map x -> x*scale + translate with mutable fields. concat composes two
 * maps, and the companion factories build a pure shift or a scaling about a fixed point.
 */
package app.graphics.curve.geom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleTranslate {
    public static final Companion Companion = new Companion(null);
    public float scale;
    public float translate;

    public ScaleTranslate(final float scale, final float translate) {
        this.scale = scale;
        this.translate = translate;
    }

    public ScaleTranslate() {
        // Mask 3 sets both default bits, so the 0f arguments are ignored and the result is the
        // identity map (scale 1, translate 0).
        this(0f, 0f, 3, null);
    }

    // Default-argument constructor: bit 0 defaults scale to 1, bit 1 defaults translate to 0.
    public ScaleTranslate(final float scale, final float translate, final int mask, final DefaultConstructorMarker _defaultConstructorMarker) {
        this((mask & 1) != 0 ? 1.0f : scale, (mask & 2) != 0 ? 0.0f : translate);
    }

    public final ScaleTranslate concat(final ScaleTranslate matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");

        final float s0 = this.scale;
        final float s1 = matrix.scale;
        // Applies this map first, then matrix: (x*s0 + t0)*s1 + t1. Example: this = (scale 2,
        // translate 3), matrix = (10, 1) gives (20, 31).
        final float x = this.translate * s1 + matrix.translate;

        return new ScaleTranslate(s0 * s1, x);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ScaleTranslate)) return false;
        final ScaleTranslate other = (ScaleTranslate) o;

        // Boxed Float equality treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches the floatToIntBits hash.
        if(!Intrinsics.areEqual(Float.valueOf(this.scale), Float.valueOf(other.scale))) return false;
        if(!Intrinsics.areEqual(Float.valueOf(this.translate), Float.valueOf(other.translate))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.scale) * 31 + Float.floatToIntBits(this.translate);
    }

    @Override
    public String toString() {
        return "Matrix1D(s=" + this.scale + ", x=" + this.translate + ")";
    }

    public static final class Companion {
        public final ScaleTranslate translate(final float x) {
            return new ScaleTranslate(1.0f, x);
        }

        public final ScaleTranslate scaleAround(final float scale, final float point) {
            // Keeps point fixed, since point*scale - point*scale + point = point. Example: scale 2
            // around 5 gives translate -5, so 5 maps to 5 and 6 maps to 7.
            return new ScaleTranslate(scale, (-point) * scale + point);
        }

        public Companion() {}

        public Companion(final DefaultConstructorMarker _defaultConstructorMarker) {
            this();
        }
    }
}
