/*
 * Static image helpers: GPUImage texture coordinates for a rotation plus flips, dp and screen
 * metrics, a rotate animation and bitmap loading. decodeSampledBitmap reads only the bounds first,
 * picks a sample size through calculateInSampleSize, decodes, then turns the result to match the
 * EXIF orientation through BitmapUtil. isShortScreen builds on the two screen-size getters, and
 * loadUriBitmap hands the work to AlbumImageHelper.
 */
package app.common.adapter;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

import app.imaging.bitmap.BitmapUtil;
import app.core.media.module.deeplink.TextureCoords;
import app.album.image.AlbumImageHelper;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class ImageUtils {

    // Mirrors a texture coordinate: 0 becomes 1, anything else becomes 0
    public static float zeroToOne(float f) {
        return f == 0 ? 1 : 0;
    }

    /**
     * Picks the base coordinate array for the rotation, falling back to ROTATE_0 for any other
     * value. Each flip then builds a new array, so the shared TextureCoords arrays are never
     * written.
     */
    public static float[] getTextureCoords(
            Rotation angle,
            boolean flipHorizontal,
            boolean flipVertical) {
        float[] rotatedTex;
        switch (angle) {
            case ROTATION_90:
                rotatedTex = TextureCoords.ROTATE_90;
                break;
            case ROTATION_180:
                rotatedTex = TextureCoords.ROTATE_180;
                break;
            case ROTATION_270:
                rotatedTex = TextureCoords.ROTATE_270;
                break;
            default:
                rotatedTex = TextureCoords.ROTATE_0;
                break;
        }

        if (flipHorizontal) {
            // Even indices hold x, so a horizontal flip mirrors only those.
            rotatedTex = new float[] { zeroToOne(rotatedTex[0]), rotatedTex[1], zeroToOne(rotatedTex[2]),
                    rotatedTex[3], zeroToOne(rotatedTex[4]), rotatedTex[5], zeroToOne(rotatedTex[6]), rotatedTex[7] };
        }

        if (flipVertical) {
            // Odd indices hold y, so a vertical flip mirrors only those.
            rotatedTex = new float[] { rotatedTex[0], zeroToOne(rotatedTex[1]), rotatedTex[2], zeroToOne(rotatedTex[3]),
                    rotatedTex[4], zeroToOne(rotatedTex[5]), rotatedTex[6], zeroToOne(rotatedTex[7]) };
        }

        return rotatedTex;
    }

    public static float dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    @TargetApi( Build.VERSION_CODES.HONEYCOMB )
    public static void rotateView( final View targetView, final int angle ){
        // The target angle is absolute, not relative to the current rotation, and the animator
        // uses its default duration.
        float currentAngle = targetView.getRotation();
        float newAngle = angle;

        ObjectAnimator.ofFloat(targetView, View.ROTATION, currentAngle, newAngle ).start();
    }

    public static float getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        return metrics.widthPixels;
    }

    public static float getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        return metrics.heightPixels;
    }

    public static boolean isShortScreen(Context context) {
        // Portrait height over width. Example: 1920 / 1080 ≈ 1.78 is not short, while 1280 / 800 =
        // 1.6 is.
        float ratio = getScreenHeight(context) / getScreenWidth(context);
        return ratio <= 1.75f;
    }

    public static Bitmap loadUriBitmap(Context context, String imgPath, int desiredWidth, int desiredHeight) {
        return AlbumImageHelper.INSTANCE.loadUriBitmap(context, imgPath, desiredWidth, desiredHeight);
    }

    public static Bitmap decodeSampledBitmap(String imgPath, int desiredWidth, int desiredHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(imgPath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, desiredWidth, desiredHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);

        // Only the 90 and 270 orientations are corrected. Any other EXIF value, or a failure to
        // read the EXIF data, leaves the bitmap as decoded.
        try {
            ExifInterface ei = new ExifInterface(imgPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = BitmapUtil.rotateBitmap(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = BitmapUtil.rotateBitmap(bitmap, 270);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Rounds each side's ratio and keeps the smaller one. Example: 4000x3000 with a request of
     * 1000x1000 gives round(3) = 3 and round(4) = 4, so the result is 3. A side well under its
     * request can round to 0, which BitmapFactory treats as 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        return inSampleSize;
    }

    /** Tints an icon with the colour (drawn over the icon's own pixels). */
    public static void tintIcon(ImageView icon, int color) {
        icon.setColorFilter(color);
    }
}
