package app2.image.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes bitmaps from streams and redraws them through a matrix.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** Decodes the whole stream and closes it; null when it holds no image. */
    public static Bitmap decodeStream(InputStream inputStream) throws IOException {
        try (InputStream stream = inputStream) {
            return BitmapFactory.decodeStream(stream);
        }
    }

    /**
     * Returns the bitmap transformed by the matrix, cut from (x, y) to its far edges. An identity
     * matrix gives the bitmap itself; the source is recycled when a new one is made and
     * recycleSource is set.
     */
    public static Bitmap applyMatrix(Bitmap bitmap, Matrix matrix, float x, float y, boolean recycleSource) {
        if (matrix == null || matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (int) x, (int) y,
                bitmap.getWidth() - (int) x, bitmap.getHeight() - (int) y, matrix, true);
        if (recycleSource && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Returns the bitmap turned by the degrees around (pivotX, pivotY); 0 degrees gives the bitmap
     * itself. The source is recycled when a new one is made and recycleSource is set.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees, float pivotX, float pivotY, boolean recycleSource) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, pivotX, pivotY);
        return applyMatrix(bitmap, matrix, 0f, 0f, recycleSource);
    }
}
