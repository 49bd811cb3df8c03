/*
 * Holds a mutable float point and maps it through the affine part of a Matrix2D, returning a new
 * point.
 */
package app.graphics.curve.geom;

import kotlin.jvm.internal.Intrinsics;

public final class PointF2 {
    public float x;

    public  float y;

    public PointF2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public String toString() {
        return "CGPoint(x: " + this.x + ", y: " + this.y + ')';
    }

    public final void setY(float f) {
        this.y = f;
    }

    /**
     * Computes x' = a·x + c·y + translateX and y' = b·x + d·y + translateY without changing this
     * point. For example, with a = -1, b = c = 0, d = 1, translateX = 100 and translateY = 0, the
     * point (10, 5) becomes (90, 5).
     */
    public final PointF2 transform(Matrix2D m) {
        Intrinsics.checkNotNullParameter(m, "m");
        return new PointF2((m.getA() * this.x) + (m.getC() * this.y) + m.getTranslateX(), (m.getB() * this.x) + (m.getD() * this.y) + m.getTranslateY());
    }

    public final void setX(float f) {
        this.x = f;
    }


    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointF2)) {
            return false;
        }
        PointF2 other = (PointF2) o;
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }
}
