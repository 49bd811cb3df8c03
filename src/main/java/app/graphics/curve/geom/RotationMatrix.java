/*
 * Turns a Rotation value into a Matrix2D, either as a pure quarter-turn rotation or combined with
 * a translation taken from the content size.
 */
package app.graphics.curve.geom;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RotationMatrix {


    /**matrix that applies the rotation, followed by a translation based on the size */
    public static final Matrix2D rotationMatrixForSize(final Rotation _this, final FloatSize size) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        Intrinsics.checkNotNullParameter(size, "size");

        final Matrix2D translateForRotation;
        switch (_this) {
            // No rotation returns the shared identity matrix and applies no size-based
            // translation.
            case none: return Matrix2D.IDENTITY;
            // A quarter turn swaps the extents, so 90 and 270 each translate by one dimension
            // along one axis, while 180 translates by both width and height.
            case angle90: translateForRotation = Matrix2D.companion.translate(size.getHeight(), 0); break;
            case angle180: translateForRotation = Matrix2D.companion.translate(size.getWidth(), size.getHeight()); break;
            case angle270: translateForRotation = Matrix2D.companion.translate(0, size.getWidth()); break;
            default: { throw new NoWhenBranchMatchedException(); }
        };
        return rotationMatrix(_this).multiply(translateForRotation);
    }

    /**matrix that applies the rotation */
    public static final Matrix2D rotationMatrix(final Rotation _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        switch (_this) {
            case none: return new Matrix2D(1f, 0f, 0f, 1f, 0f, 0f);
            case angle90: return new Matrix2D(0f, 1f, -1f, 0f, 0f, 0f);
            case angle180: return new Matrix2D(-1f, 0f, 0f, -1f, 0f, 0f);
            case angle270: return new Matrix2D(0f, -1f, 1f, 0f, 0f, 0f);
            default: { throw new NoWhenBranchMatchedException(); }
        }
    }

}
