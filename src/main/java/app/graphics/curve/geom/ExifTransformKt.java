/*
 * Maps each ExifOrientation to an ImageTransform that pairs a Flip with a Rotation, from either a
 * plain table or a flipped one. The two-argument toTransform picks between the two tables, and
 * ImageTransform.transform later turns the chosen pair into a matrix for a given size.
 */
package app.graphics.curve.geom;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps EXIF orientations to mirror and rotation transforms.
 */
public final class ExifTransformKt {
    /**
     * Each of the eight constants has its own case, so the default branch runs only if the enum
     * gains a constant with no case here; a null receiver is rejected before the switch.
     */
    public static final ImageTransform toTransform(ExifOrientation exifOrientation) {
        Intrinsics.checkNotNullParameter(exifOrientation, "<this>");
        switch (exifOrientation) {
            case UP:
                return new ImageTransform(Flip.none, Rotation.none);
            case UP_MIRRORED:
                return new ImageTransform(Flip.horizontal, Rotation.none);
            case DOWN:
                return new ImageTransform(Flip.none, Rotation.angle180);
            case DOWN_MIRRORED:
                return new ImageTransform(Flip.horizontal, Rotation.angle180);
            // LEFT_MIRRORED and RIGHT share angle270 and differ only in the flip, just as
            // RIGHT_MIRRORED and LEFT share angle90.
            case LEFT_MIRRORED:
                return new ImageTransform(Flip.horizontal, Rotation.angle270);
            case RIGHT:
                return new ImageTransform(Flip.none, Rotation.angle270);
            case RIGHT_MIRRORED:
                return new ImageTransform(Flip.horizontal, Rotation.angle90);
            case LEFT:
                return new ImageTransform(Flip.none, Rotation.angle90);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ImageTransform toTransform(ExifOrientation exifOrientation, boolean flipped) {
        Intrinsics.checkNotNullParameter(exifOrientation, "<this>");
        return flipped ? toFlippedTransform(exifOrientation) : toTransform(exifOrientation);
    }

    /**
     * Every entry is the plain table's entry with the flip toggled between none and horizontal and
     * the rotation swapped none↔angle180 or angle90↔angle270. For example, UP goes from none/none
     * to horizontal/angle180, and LEFT goes from none/angle90 to horizontal/angle270.
     */
    public static final ImageTransform toFlippedTransform(ExifOrientation exifOrientation) {
        Intrinsics.checkNotNullParameter(exifOrientation, "<this>");
        switch (exifOrientation) {
            case UP:
                return new ImageTransform(Flip.horizontal, Rotation.angle180);
            case UP_MIRRORED:
                return new ImageTransform(Flip.none, Rotation.angle180);
            case DOWN:
                return new ImageTransform(Flip.horizontal, Rotation.none);
            case DOWN_MIRRORED:
                return new ImageTransform(Flip.none, Rotation.none);
            case LEFT_MIRRORED:
                return new ImageTransform(Flip.none, Rotation.angle90);
            case RIGHT:
                return new ImageTransform(Flip.horizontal, Rotation.angle90);
            case RIGHT_MIRRORED:
                return new ImageTransform(Flip.none, Rotation.angle270);
            case LEFT:
                return new ImageTransform(Flip.horizontal, Rotation.angle270);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
