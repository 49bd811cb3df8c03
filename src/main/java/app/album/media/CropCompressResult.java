/*
 * Holds an int type, an optional Bitmap and a non-null path as an immutable value, with equals,
 * hashCode and toString built from all three fields.
 */
package app.album.media;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CropCompressResult {
    public final int type;
    public final Bitmap bitmap;

    @NotNull
    public final String path;

    /**
     * Only path is checked for null; bitmap may be null and type can be any int.
     */
    public CropCompressResult(int type, Bitmap bitmap, @NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");

        this.type = type;
        this.bitmap = bitmap;
        this.path = path;
    }

    public final int getType() {
        return type;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @NotNull
    public final String getPath() {
        return path;
    }

    // Default-argument constructor: mask bit 2 drops the bitmap, bit 4 replaces the path with "".
    public CropCompressResult(int i, Bitmap bitmap, String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, (i2 & 2) != 0 ? null : bitmap, (i2 & 4) != 0 ? "" : str);
    }

    /**
     * Equal only when the other object is a CropCompressResult with the same type, equal or
     * both-null bitmaps, and an equal path, the same fields that hashCode uses.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CropCompressResult)) return false;

        CropCompressResult result = (CropCompressResult)other;
        if (this.type != result.type) {
            return false;
        } else if (!Intrinsics.areEqual(bitmap, result.bitmap)) {
            return false;
        } else {
            return Intrinsics.areEqual(path, result.path);
        }
    }

    /**
     * Computes (type*31 + bitmapHash)*31 + pathHash, with a null bitmap counting as 0; for
     * example, type 1 with no bitmap gives 961 plus the path's hash.
     */
    public int hashCode() {
        int result = this.type;
        Bitmap bmp = bitmap;
        int bmpHash;
        if (bmp == null) {
            bmpHash = 0;
        } else {
            bmpHash = bmp.hashCode();
        }

        return (result * 31 + bmpHash) * 31 + path.hashCode();
    }

    @NotNull
    public String toString() {
        // Prints the bitmap under the label bmp, using the Bitmap's own toString, or null when
        // there is none.
        return "CropCompressResult(type=" + this.type + ", bmp=" + bitmap + ", path=" + this.path + ")";
    }
}
