/*
 * Pairs a Flip with a Rotation as an immutable value and turns the pair into a Matrix2D for a
 * given image size.
 */
package app.graphics.curve.geom;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTransform {


    public final Flip mirror;

    public final Rotation rotation;

    public ImageTransform(Flip mirror, Rotation rotation) {
        Intrinsics.checkNotNullParameter(mirror, "mirror");
        Intrinsics.checkNotNullParameter(rotation, "rotation");
        this.mirror = mirror;
        this.rotation = rotation;
    }

    /**
     * Builds the flip matrix and the rotation matrix from the same size and multiplies them with
     * the flip matrix on the left. Matrix products depend on operand order, so swapping them
     * changes the result whenever the two matrices do not commute.
     */
    public final Matrix2D transform(FloatSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        return TransformMatrixKt.toMatrix(this.mirror, size).multiply(RotationMatrix.rotationMatrixForSize(this.rotation, size));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageTransform)) {
            return false;
        }
        ImageTransform imageTransform = (ImageTransform) o;
        if (this.mirror != imageTransform.mirror) {
            return false;
        }
        return this.rotation == imageTransform.rotation;
    }

    public int hashCode() {
        return (this.mirror.hashCode() * 31) + this.rotation.hashCode();
    }

    public String toString() {
        return "ImageTransform(mirror=" + this.mirror + ", rotation=" + this.rotation + ')';
    }

}
