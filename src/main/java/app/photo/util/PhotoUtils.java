package app.photo.util;

import android.content.Context;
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
}
