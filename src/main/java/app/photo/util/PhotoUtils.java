package app.photo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

/**
 * Helpers for photos picked from the gallery.
 */
public final class PhotoUtils {
    private PhotoUtils() {
    }

    /**
     * Degrees the photo must be turned by to stand upright, from its EXIF orientation; 0 when the
     * photo holds no orientation or cannot be read.
     */
    public static int getRotationAmount(Context context, Uri uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            if (stream == null) {
                return 0;
            }
            return new ExifInterface(stream).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A copy of the bitmap turned by the degrees (clockwise). */
    public static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A copy of the bitmap scaled by sx, sy: -1 on an axis mirrors it along that axis. */
    public static Bitmap reverseImage(Bitmap bitmap, int sx, int sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
