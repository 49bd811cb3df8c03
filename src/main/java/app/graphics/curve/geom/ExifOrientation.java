/*
 * Enumerates eight EXIF orientations; allValues returns a fresh array of them in declaration order
 * each call.
 */
package app.graphics.curve.geom;

public enum ExifOrientation
{
    UP, UP_MIRRORED, DOWN, DOWN_MIRRORED, LEFT_MIRRORED, RIGHT, RIGHT_MIRRORED, LEFT;

    public static final ExifOrientation[] allValues() {
        return new ExifOrientation[]{UP, UP_MIRRORED, DOWN, DOWN_MIRRORED, LEFT_MIRRORED, RIGHT, RIGHT_MIRRORED, LEFT};
    }
}
