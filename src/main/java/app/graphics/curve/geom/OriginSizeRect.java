/*
 * Axis-aligned rectangle stored as an origin point plus a size. It can be transformed by a
 * Matrix2D, sampled at fractional positions with pointAt, and used to compute a fit matrix that
 * scales and aligns it into another rectangle according to a FitConfig. transform maps two
 * opposite corners and rebuilds the rectangle through Companion.fromPoints, which orders the
 * coordinates so width and height come out non-negative. computeFitMatrix uses pointAt on both
 * rectangles to line up matching anchor points. Equality and hashing follow origin and size.
 */
package app.graphics.curve.geom;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OriginSizeRect {
    public static final Companion Companion = new Companion(null);
    
    public final PointF2 origin;
    public final FloatSize size;

    static {
        new OriginSizeRect(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public OriginSizeRect(final float _x, final float _y, final float _width, final float _height) {
        this(new PointF2(_x, _y), new FloatSize(_width, _height));
    }

    public OriginSizeRect(final PointF2 origin, final FloatSize size) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(size, "size");
        this.origin = origin;
        this.size = size;
    }

    public final float getWidth() {
        return size.getWidth();
    }

    public final float getHeight() {
        return size.getHeight();
    }

    public final OriginSizeRect transform(final Matrix2D matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");

        // Only the origin and bottom-right corners are mapped; fromPoints reorders them, so a
        // mirror or half turn still yields a non-negative size.
        final PointF2 topLeft = this.getOrigin().transform(matrix);
        final PointF2 bottomRight = this.getBottomRight().transform(matrix);

        return Companion.fromPoints(topLeft, bottomRight);
    }


    public final PointF2 getOrigin() {
        return origin;
    }

    public final PointF2 getBottomRight() {
        return new PointF2(origin.getX() + size.getWidth(), origin.getY() + size.getHeight());
    }

    /**
     * Build a matrix that scales `this` into `rect` using the provided FIT configuration.
     */
    public final Matrix2D computeFitMatrix(final OriginSizeRect rect, final FitConfig config) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(config, "config");

        final float x = this.origin.getX();
        final float y = this.origin.getY();
        final float width = this.size.getWidth();
        final float height = this.size.getHeight();
        final float fitWidth = rect.size.getWidth();
        final float fitHeight = rect.size.getHeight();

        final float scaleWidth;
        final float scaleHeight;
        // With scale mode none, the matrix only translates to align the unscaled rectangle.
        if (config.getScaleMode() == ScaleMode.none) {
            scaleWidth = 1.0f;
            scaleHeight = 1.0f;
        } else if (config.getScaleMode() == ScaleMode.aspectFillInside
                || config.getScaleMode() == ScaleMode.aspectFillOutside
                || config.getScaleMode() == ScaleMode.aspectFillWidth
                || config.getScaleMode() == ScaleMode.aspectFillHeight) {
            final boolean maintainWidthRatio;
            switch (config.getScaleMode()) {
                // Inside scales by the relatively wider dimension so the whole rectangle fits, and
                // Outside does the opposite so the target is covered. Example: fitting 200x100
                // into 100x100 gives 2 > 1, so Inside uses width and scale 0.5, giving 100x50;
                // Outside uses height and scale 1.
                case aspectFillInside: maintainWidthRatio = width / height > fitWidth / fitHeight; break;
                case aspectFillOutside: maintainWidthRatio = width / height < fitWidth / fitHeight; break;
                case aspectFillWidth: maintainWidthRatio = true; break;
                case aspectFillHeight: maintainWidthRatio = false; break;
                default: maintainWidthRatio = true; break;
            }
            // A zero width or height gives an infinite or NaN float scale rather than an
            // exception.
            final float scaleByWidth = fitWidth / width;
            final float scaleByHeight = fitHeight / height;
            final float scale = maintainWidthRatio ? scaleByWidth : scaleByHeight;
            scaleWidth = scale;
            scaleHeight = scale;
        } else {
            // The remaining modes stretch each axis independently to the target size.
            scaleWidth = fitWidth / width;
            scaleHeight = fitHeight / height;
        }

        final float scaledX = x * scaleWidth;
        final float scaledY = y * scaleHeight;
        final float scaledW = width * scaleWidth;
        final float scaledH = height * scaleHeight;

        // The origin here is the displacement of the scaled origin from the original, which lets
        // offsetX below cancel the original origin term.
        final OriginSizeRect scaledRect = new OriginSizeRect(scaledX - x, scaledY - y, scaledW, scaledH);

        final float xAlign;
        switch (config.getHAlign()) {
            case left: xAlign = 0f; break;
            case center: xAlign = 0.5f; break;
            case right: xAlign = 1f; break;
            default: { throw new NoWhenBranchMatchedException(); }
        }
        final float yAlign;
        switch (config.getVAlign()) {
            case top: yAlign = 0f; break;
            case center: yAlign = 0.5f; break;
            case bottom: yAlign = 1f; break;
            default: { throw new NoWhenBranchMatchedException(); }
        }
        final PointF2 scaledXYAlign = scaledRect.pointAt(xAlign, yAlign);

        // The target anchor uses the same alignment fractions as the scaled anchor, so matching
        // points of both rectangles are lined up.
        final float xToAlign;
        switch (config.getHAlign()) {
            case left: xToAlign = 0f; break;
            case center: xToAlign = 0.5f; break;
            case right: xToAlign = 1f; break;
            default: { throw new NoWhenBranchMatchedException(); }
        }
        final float yToAlign;
        switch (config.getVAlign()) {
            case top: yToAlign = 0f; break;
            case center: yToAlign = 0.5f; break;
            case bottom: yToAlign = 1f; break;
            default: { throw new NoWhenBranchMatchedException(); }
        }
        final PointF2 toXYAlign = rect.pointAt(xToAlign, yToAlign);

        // Derivation: a point p maps to p*scale + offset, and these offsets send the scaled anchor
        // exactly onto the target anchor. Example: fitting 0,0,200x100 into 0,0,100x100 with
        // aspectFillInside and center alignment gives scale 0.5 and offset (0, 25), so (0,0) maps
        // to (0,25) and (200,100) maps to (100,75).
        final float offsetX = (toXYAlign.getX() - scaledXYAlign.getX()) - x;
        final float offsetY = (toXYAlign.getY() - scaledXYAlign.getY()) - y;

        return new Matrix2D(scaleWidth, 0, 0, scaleHeight, offsetX, offsetY);
    }

    public final PointF2 pointAt(final float x, final float y) {
        // Fractions 0..1 span the rectangle, e.g. (0.5, 0.5) is the center; values outside that
        // range extrapolate beyond the edges.
        return new PointF2(this.origin.getX() + (this.size.getWidth() * x), this.origin.getY() + (this.size.getHeight() * y));
    }


    @Override
    public String toString() {
        return "x: " + this.origin.getX() +
                ", y: " + this.origin.getY() +
                ", w: " + this.size.getWidth() +
                ", h: " + this.size.getHeight();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof OriginSizeRect)) return false;
        final OriginSizeRect other = (OriginSizeRect) o;

        if(!Intrinsics.areEqual(this.origin, other.origin)) return false;
        if(!Intrinsics.areEqual(this.size, other.size)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal rectangles hash equally.
        return this.origin.hashCode() * 31 + this.size.hashCode();
    }

    public static final class Companion {
        /**
         * Any two opposite corners in any order give the same rectangle. Example: (10,5) and (2,8)
         * give origin (2,5) and size 8x3.
         */
        public final OriginSizeRect fromPoints(final PointF2 point1, final PointF2 point2) {
            Intrinsics.checkNotNullParameter(point1, "point1");
            Intrinsics.checkNotNullParameter(point2, "point2");

            final float x;
            final float right;
            if (point1.getX() < point2.getX()) {
                x = point1.getX();
                right = point2.getX();
            } else {
                x = point2.getX();
                right = point1.getX();
            }

            final float y;
            final float bottom;
            if (point1.getY() < point2.getY()) {
                y = point1.getY();
                bottom = point2.getY();
            } else {
                y = point2.getY();
                bottom = point1.getY();
            }

            return new OriginSizeRect(x, y, right - x, bottom - y);
        }

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker _defaultConstructorMarker) {
            this();
        }

    }

}
