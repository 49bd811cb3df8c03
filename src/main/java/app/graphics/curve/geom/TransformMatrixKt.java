/*
 * Turns a Flip into a matrix for a given size: toScale chooses a sign for each axis, and toMatrix
 * multiplies that scale matrix by a translation along the flipped axis.
 */
package app.graphics.curve.geom;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final  class TransformMatrixKt {
    public static final Matrix2D toMatrix(Flip flip, FloatSize size) {
        Matrix2D translation;
        Intrinsics.checkNotNullParameter(flip, "<this>");
        Intrinsics.checkNotNullParameter(size, "size");
        PointF2 scale = toScale(flip);
        // For horizontal the scale is (-1, 1) and the translation is (width, 0); for vertical they
        // are (1, -1) and (0, height); none pairs scale (1, 1) with Matrix2D.IDENTITY.
        Matrix2D scaleMatrix = Matrix2D.companion.scale(scale.getX(), scale.getY());
        switch (flip) {
            case none:
                translation = Matrix2D.IDENTITY;
                break;
            case horizontal:
                translation = Matrix2D.companion.translate(size.getWidth(), 0.0f);
                break;
            case vertical:
                translation = Matrix2D.companion.translate(0.0f, size.getHeight());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return scaleMatrix.multiply(translation);
    }

    /**
     * Gives -1 on the mirrored axis and 1 on the other, so none returns (1, 1); each call makes a
     * new PointF2, so callers may change it freely.
     */
    public static final PointF2 toScale(Flip flip) {
        PointF2 scale;
        Intrinsics.checkNotNullParameter(flip, "<this>");
        switch (flip) {
            case none:
                scale = new PointF2(1.0f, 1.0f);
                break;
            case horizontal:
                scale = new PointF2(-1.0f, 1.0f);
                break;
            case vertical:
                scale = new PointF2(1.0f, -1.0f);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return scale;
    }
}
