package app.photo.editor.camera.exif;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads the orientation that a JPEG's EXIF data gives, and writes bitmaps as upright JPEG images.
 */
public final class ExifReader {

    private ExifReader() {
    }

    /**
     * The clockwise turn, in degrees (0, 90, 180 or 270), that shows the image upright; 0 when the
     * data has no orientation.
     */
    public static int getOrientation(byte[] jpegData) throws IOException {
        return new ExifInterface(new ByteArrayInputStream(jpegData)).getRotationDegrees();
    }

    /**
     * Writes the bitmap as a JPEG of that quality, turned by the orientation (degrees clockwise)
     * and scaled to the given size.
     */
    public static void writeBitmapTo(Bitmap bitmap, OutputStream out, int orientation, int width, int height,
                                      int quality) {
        Bitmap output = bitmap;
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) {
            output = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        if (orientation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap rotated = Bitmap.createBitmap(output, 0, 0, output.getWidth(), output.getHeight(), matrix, true);
            if (output != bitmap) {
                output.recycle();
            }
            output = rotated;
        }
        output.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (output != bitmap) {
            output.recycle();
        }
    }
}
