package app.photo.scan;

import android.graphics.Bitmap;
import android.media.FaceDetector;

/**
 * Tells whether a picture shows a face, before it is sent to the face services.
 */
public final class ImageScanner {
    // The detector works on small pictures; larger ones are scaled down to this width first.
    private static final int MAX_WIDTH = 640;

    private ImageScanner() {
    }

    /** Whether the platform face detector finds at least one face; a null or empty bitmap has none. */
    public static boolean hasFace(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() < 2 || bitmap.getHeight() < 1) {
            return false;
        }
        float scale = Math.min(1f, (float) MAX_WIDTH / bitmap.getWidth());
        // The detector needs an even width and an RGB_565 picture.
        int width = ((int) (bitmap.getWidth() * scale)) & ~1;
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        if (width < 2) {
            return false;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap rgb = scaled.copy(Bitmap.Config.RGB_565, false);
        if (rgb == null) {
            return false;
        }
        FaceDetector detector = new FaceDetector(width, height, 1);
        return detector.findFaces(rgb, new FaceDetector.Face[1]) > 0;
    }
}
