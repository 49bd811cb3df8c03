/*
 * Computes a display size for an image file that fits the current screen while keeping its aspect
 * ratio. Only the image bounds are read, and width and height are swapped when the EXIF
 * orientation marks a quarter-turn rotation, so the fit is done on the image as it will be shown.
 */
package app.album.image;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;

public final class ImageUtils {
    public static final String TAG = "\u0927\u0915\u0924\u0930\u093e\u0930";

    public static Point getFitSize(String path, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so no pixel memory is allocated and outWidth and outHeight hold
        // the stored size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        Point point = new Point(options.outWidth, options.outHeight);
        int width = point.x;
        int height = point.y;
        if (isRotated(path)) {
            width = point.y;
            height = point.x;
        }
        // A file that cannot be decoded reports height 0; it gets a fixed 1600x1600 instead of a
        // division by zero.
        if (height == 0) {
            return new Point(1600, 1600);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float screenWidth = (float) displayMetrics.widthPixels;
        float screenHeight = (float) displayMetrics.heightPixels;
        float scale = screenWidth / ((float) width);
        float heightScale = screenHeight / ((float) height);
        // The smaller ratio keeps both sides on screen: a 4000x3000 image on a 1080x1920 screen
        // gets 0.27 rather than 0.64, giving 1080x810.
        if (scale > heightScale) {
            scale = heightScale;
        }
        return new Point((int) (((float) width) * scale), (int) (scale * ((float) height)));
    }

    public static boolean isRotated(String path) {
        ExifInterface exif;
        try {
            exif = ExifHelper.openExif(path);
        } catch (IOException unused) {
            Log.e(TAG, "could not read exif info of the image: " + path);
            return false;
        }
        int d = exif.getAttributeInt("Orientation", -1);
        // EXIF orientations 6 and 8 are the 90 and 270 degree rotations; a missing tag reads as -1
        // and counts as unrotated, as does an unreadable file.
        return d == 6 || d == 8;
    }
}
