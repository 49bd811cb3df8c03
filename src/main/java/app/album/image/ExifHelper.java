/*
 * Opens EXIF metadata for a file path, throwing a NullPointerException for a null path before
 * anything is read.
 */
package app.album.image;

import android.media.ExifInterface;

import java.io.IOException;

public final class ExifHelper {

    public static ExifInterface openExif(String str) throws IOException {
        if (str != null) {
            return new ExifInterface(str);
        }
        throw new NullPointerException("filename should not be null");
    }
}
