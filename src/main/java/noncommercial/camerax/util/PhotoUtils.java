package noncommercial.camerax.util;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads photo metadata.
 */
public final class PhotoUtils {
    private PhotoUtils() {
    }

    /**
     * The rotation and mirroring that the photo's EXIF orientation asks for; identity when the
     * photo has none or cannot be read.
     */
    public static Matrix getExifMatrix(Context context, Uri uri) {
        Matrix matrix = new Matrix();
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            if (stream == null) {
                return matrix;
            }
            ExifInterface exif = new ExifInterface(stream);
            int rotation = exif.getRotationDegrees();
            if (exif.isFlipped()) {
                matrix.postScale(-1f, 1f);
            }
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }
        } catch (IOException e) {
            return new Matrix();
        }
        return matrix;
    }
}
