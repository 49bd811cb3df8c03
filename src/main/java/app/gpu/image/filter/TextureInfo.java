/*
 * Immutable value holding a texture's stored width and height plus its EXIF orientation. Oriented
 * width and height swap the two for any orientation outside UP, UP_MIRRORED, DOWN and
 * DOWN_MIRRORED. equals and hashCode compare the raw stored fields, so the same dimensions with a
 * different orientation are unequal.
 */
package app.gpu.image.filter;

public final class TextureInfo {
    public final int width;
    public final int height;
    public final app.graphics.curve.geom.ExifOrientation orientation;

    public TextureInfo(int width, int height, app.graphics.curve.geom.ExifOrientation orientation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }

    public final app.graphics.curve.geom.ExifOrientation getOrientation() {
        return this.orientation;
    }

    public final int getOrientedWidth() {
        int width;
        switch (this.orientation) {
            case UP:
            case UP_MIRRORED:
            case DOWN:
            case DOWN_MIRRORED:
                width = this.width;
                break;
            // Any other orientation swaps axes: a stored 4000×3000 texture reports oriented width
            // 3000.
            default:
                width = this.height;
                break;
        }
        return width;
    }

    public final int getOrientedHeight() {
        // Mirror of getOrientedWidth: stored 4000×3000 under a swapping orientation reports
        // oriented height 4000.
        int width;
        switch (this.orientation) {
            case UP:
            case UP_MIRRORED:
            case DOWN:
            case DOWN_MIRRORED:
                width = this.height;
                break;
            default:
                width = this.width;
                break;
        }
        return width;
    }

    public final app.graphics.curve.geom.FloatSize toSize() {
        // Built from oriented sizes; BitmapRenderable passes this size to its texture and fit
        // matrices.
        return new app.graphics.curve.geom.FloatSize(getOrientedWidth(), getOrientedHeight());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.gpu.image.filter.TextureInfo)) {
            return false;
        }
        app.gpu.image.filter.TextureInfo gLTextureInfo = (app.gpu.image.filter.TextureInfo) other;
        if (this.width != gLTextureInfo.width) {
            return false;
        }
        if (this.height != gLTextureInfo.height) {
            return false;
        }
        return this.orientation == gLTextureInfo.orientation;
    }

    public int hashCode() {
        // Combines the same three fields equals checks with the multiplier 31, keeping equal infos
        // at equal hashes.
        return (((this.width * 31) + this.height) * 31) + this.orientation.hashCode();
    }

    public java.lang.String toString() {
        return "GLTextureInfo(width=" + this.width + ", height=" + this.height + ", orientation=" + this.orientation + ')';
    }
}
