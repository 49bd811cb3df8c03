/*
 * Loads, transforms and saves Android bitmaps. decodeFile, decodeFileWithConfig and decodeBytes
 * share one flow: a bounds-only pass reads the size, the EXIF rotation decides which target side
 * lines up with which image side, and a sample size is chosen and doubled until both sides fit a
 * limit. The full decode is then rotated upright and, when no subsampling happened, scaled to the
 * box. decodeFileWithFallback skips that scaling and hands undecodable files to Glide. Rotation
 * and scaling recycle the bitmap they replace, so callers keep only the returned one; the
 * remaining helpers save output, test transparency, stamp a watermark and tint a silhouette.
 */
package app.imaging.bitmap;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;

import app.common.editor.graphics.math.AspectRatio;
import app.photo.editor.camera.exif.ExifReader;
import app.beauty.core.media.util.FileUtils;
import app.settings.ContextHolder;
import app.settings.DrawableIds;
import app.settings.ImageSaveConfig;

public class BitmapUtil {

    /**
     * Shared preset decode options, one for alpha-only masks and one for full-color ARGB;
     * inMutable lets a Canvas draw on the result, and because the instances are shared, changing a
     * field changes it for every user.
     */
    public static final Options alpha8Options;
    public static final Options argbOptions;

    static {
        alpha8Options = new Options();
        alpha8Options.inPreferredConfig = Config.ALPHA_8;
        alpha8Options.inDither = false;
        alpha8Options.inMutable = true;

        argbOptions = new Options();
        argbOptions.inPreferredConfig = Config.ARGB_8888;
        argbOptions.inDither = false;
        argbOptions.inMutable = true;
    }

    /**
     * Writes through ExifReader.writeBitmapTo with the given quality; any failure is only reported
     * to the sink under save_file_error with the current save-options key, and nothing is returned
     * or rethrown.
     */
    public static void saveBitmapToFile(Context context, Bitmap bitmap, String path, int quality) {
        try (FileOutputStream openOutputStream = FileUtils.openOutputStream(context, path)) {
            ExifReader.writeBitmapTo(bitmap, openOutputStream, 0, bitmap.getWidth(), bitmap.getHeight(), quality);
            openOutputStream.flush();
        } catch (Exception e) {
            ImageSaveConfig.getReportSink().reportPair("save_file_error", null, String.valueOf(ImageSaveConfig.getOptions().getKey()));
        }
    }

    /**
     * Decodes to ARGB_8888; decodeFileWithConfig describes how f, f2 and fitInside shape the
     * result.
     */
    public static Bitmap decodeFile(String path, float f, float f2, boolean fitInside) {
        return decodeFileWithConfig(path, f, f2, fitInside, Config.ARGB_8888);
    }

    /**
     * fitInside takes the larger of the two side ratios, so the image ends up within the box;
     * false takes the smaller, so it covers the box.
     */
    public static Bitmap decodeFileWithConfig(String path, float f, float f2, boolean fitInside, Config config) {
        boolean useMax = fitInside;
        Options options = new Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int exifRotation = getExifRotation(path);
        // After EXIF rotation, boxWidth is the target width and f the target height
        float boxWidth = (exifRotation == 90 || exifRotation == 270) ? f2 : f;
        // Without a quarter turn, f takes the target height f2, so boxWidth and f then describe the box
        // in the decoded image's orientation.
        if (!(exifRotation == 90 || exifRotation == 270)) {
            f = f2;
        }
        float min;
        if (useMax) {
            // For a 4000x3000 file with no rotation, f=1080 and f2=1920, the ratios are
            // 4000/1080≈3.70 and 3000/1920≈1.56, so fitInside gives 3.70 and otherwise 1.56.
            min = Math.max(((float) options.outWidth) / boxWidth, ((float) options.outHeight) / f);
        } else {
            min = Math.min(((float) options.outWidth) / boxWidth, ((float) options.outHeight) / f);
        }
        // The ratio truncates to a sample size of at least 1; in the example, 3 or 1.
        int i = 1;
        int i2 = (int) min;
        if (i2 >= 1) {
            i = i2;
        }
        // Doubling continues until both sides are at most f2. Starting from 1 in the example: 4000
        // > 1920 gives 2, 2000 > 1920 gives 4, then 1000x750 fits, so inSampleSize is 4; starting
        // from 3, 1333x1000 already fits.
        while (((float) options.outHeight) / ((float) i) > f2 || ((float) options.outWidth) / ((float) i) > f2) {
            i *= 2;
        }
        options.inSampleSize = i;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        options.inPreferredConfig = config;
        // Null when the file cannot be decoded; rotateBitmap then also returns null and the
        // scaling step is skipped.
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        try {
            decodeFile = rotateBitmap(decodeFile, exifRotation);
            // Only rescale when no subsampling was applied
            if (decodeFile != null && i == 1) {
                // f2 and i2 are reused here: f2 now holds the rotated bitmap's aspect ratio and i2
                // the width derived for height f.
                f2 = AspectRatio.ratioOf(0.0f, 0.0f, (float) decodeFile.getWidth(), (float) decodeFile.getHeight());
                float boxRatio = AspectRatio.ratioOf(0.0f, 0.0f, boxWidth, f);
                i2 = (int) AspectRatio.fitWidth(f, f2);
                int scaledHeight = (int) AspectRatio.fitHeight(boxWidth, f2);
                Bitmap bitmap;
                // A bitmap relatively wider than the box is scaled to width boxWidth with the
                // height from fitHeight; otherwise to height f with the width from fitWidth. The
                // source is recycled after each copy.
                if (f2 > boxRatio) {
                    bitmap = Bitmap.createScaledBitmap(decodeFile, (int) boxWidth, scaledHeight, true);
                    decodeFile.recycle();
                } else {
                    bitmap = Bitmap.createScaledBitmap(decodeFile, i2, (int) f, true);
                    decodeFile.recycle();
                }
                decodeFile = bitmap;
            }
        } catch (OutOfMemoryError e) {
        }
        // After an OutOfMemoryError the last assigned bitmap is returned: the unrotated decode if
        // rotation failed, or the rotated one if scaling failed, since createScaledBitmap throws
        // before the recycle.
        return decodeFile;
    }

    /**
     * Same flow as decodeFileWithConfig for encoded bytes, always ARGB_8888, with the EXIF
     * rotation read from the same array.
     */
    public static Bitmap decodeBytes(byte[] bArr, float f, float f2, boolean fitInside) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
        int exifRotation = getExifRotation(bArr);
        // After EXIF rotation, boxWidth is the target width and f the target height
        float boxWidth = (exifRotation == 90 || exifRotation == 270) ? f2 : f;
        if (!(exifRotation == 90 || exifRotation == 270)) {
            f = f2;
        }
        float max;
        if (fitInside) {
            // fitInside takes the larger ratio, as in decodeFileWithConfig.
            max = Math.max(((float) options.outWidth) / boxWidth, ((float) options.outHeight) / f);
        } else {
            max = Math.min(((float) options.outWidth) / boxWidth, ((float) options.outHeight) / f);
        }
        int sampleSize = (int) max;
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        while (true) {
            // The size limit here is 1.5 times f2. For a 4000x3000 image and f2=1920 the limit is
            // 2880, so sample size 1 becomes 2 and 2000x1500 passes.
            double maxSide = f2 * 1.5;
            if (!(((float) options.outHeight) / ((float) sampleSize) > maxSide) && !(((float) options.outWidth) / ((float) sampleSize) > maxSide)) {
                break;
            }
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        options.inPreferredConfig = Config.ARGB_8888;
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
        try {
            decodeByteArray = rotateBitmap(decodeByteArray, exifRotation);
            // Only rescale when no subsampling was applied
            if (decodeByteArray != null && sampleSize == 1) {
                f2 = AspectRatio.ratioOf(0.0f, 0.0f, (float) decodeByteArray.getWidth(), (float) decodeByteArray.getHeight());
                float boxRatio = AspectRatio.ratioOf(0.0f, 0.0f, boxWidth, f);
                int scaledWidth = (int) AspectRatio.fitWidth(f, f2);
                int fitHeight = (int) AspectRatio.fitHeight(boxWidth, f2);
                Bitmap createScaledBitmap;
                if (f2 > boxRatio) {
                    createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, (int) boxWidth, fitHeight, true);
                    decodeByteArray.recycle();
                    decodeByteArray = createScaledBitmap;
                } else {
                    createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, scaledWidth, (int) f, true);
                    decodeByteArray.recycle();
                    decodeByteArray = createScaledBitmap;
                }
            }
        } catch (OutOfMemoryError e) {
        }
        // As in the file variant, an OutOfMemoryError leaves the last assigned bitmap as the
        // result.
        return decodeByteArray;
    }

    /**
     * Quality 100; for PNG, which is lossless, Android ignores the quality value.
     */
    public static boolean saveAsPng(Bitmap bitmap, String path) {
        return saveAsPng(bitmap, path, 100);
    }

    /**
     * Any existing file is deleted first. A false result from compress returns false.
     */
    public static boolean saveAsPng(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        // Uses the app-wide context from ContextHolder, so this overload needs no Context
        // argument.
        try (FileOutputStream openOutputStream = FileUtils.openOutputStream(ContextHolder.getContext(), path)) {
            if (bitmap.compress(CompressFormat.PNG, quality, openOutputStream)) {
                openOutputStream.flush();
                return true;
            }
            return false;
        } catch (Exception e) {
            ImageSaveConfig.getReportSink().reportPair("save_file_error", null, String.valueOf(ImageSaveConfig.getOptions().getKey()));
            return false;
        }
    }

    /**
     * The zero-filled int array makes every pixel fully transparent black; width*height must fit
     * in an int for the array size.
     */
    public static Bitmap createBlankBitmap(int width, int height) {
        return Bitmap.createBitmap(new int[(width * height)], width, height, Config.ARGB_8888);
    }

    /**
     * Like decodeFile but always sampling to cover the box, with a size limit that grows with
     * device memory and no final scaling; when BitmapFactory returns null, Glide loads the path
     * instead.
     */
    public static Bitmap decodeFileWithFallback(String path, float f, float f2, Context context) {
        float memoryFactor = getMemoryClassFactor(context);
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int exifRotation = getExifRotation(path);
        // After EXIF rotation, boxWidth is the target width and f the target height
        float boxWidth = (exifRotation == 90 || exifRotation == 270) ? f2 : f;
        if (!(exifRotation == 90 || exifRotation == 270)) {
            f = f2;
        }
        // Always the smaller ratio, so the decode covers the box rather than fitting inside it.
        int i = (int) Math.min(((float) options.outWidth) / boxWidth, ((float) options.outHeight) / f);
        if (i < 1) {
            i = 1;
        }
        // Devices with more memory may keep larger bitmaps
        float limit = f2 * memoryFactor;
        // Example: with 6 GB of memory the factor is 1.3, so f2=1920 allows sides up to 2496
        // before doubling.
        while (((float) options.outHeight) / ((float) i) > limit || ((float) options.outWidth) / ((float) i) > limit) {
            i *= 2;
        }
        options.inSampleSize = i;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        options.inPreferredConfig = Config.ARGB_8888;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        if (decodeFile != null) {
            decodeFile = rotateBitmap(decodeFile, exifRotation);
        } else {
            // BitmapFactory could not decode the file, let Glide try
            try {
                // get() blocks the calling thread until Glide finishes; memory and disk caches are
                // bypassed and the request is sized to boxWidth by f. Any exception leaves the
                // result null, and rotateBitmap is not applied on this path.
                decodeFile = Glide.with(context).asBitmap().load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .submit((int) boxWidth, (int) f).get();
            } catch (Exception e) {
            }
        }
        return decodeFile;
    }

    /**
     * Maps total device RAM to a multiplier for the decode size limit.
     */
    public static float getMemoryClassFactor(Context context) {
        MemoryInfo memoryInfo = new MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        // The division by 2^30 keeps the fraction for the comparison, so 5.9 GB counts as 5.9
        // and 3.9 GB counts as 3.9.
        double totalMem = ((double) memoryInfo.totalMem) / 1073741824.0d;
        // Examples: 6 GB gives 1.3, 4 GB gives 1.2, 3 GB gives 1.1, and 2.4 GB or less gives 1.0.
        if (totalMem > 4.8d) {
            return 1.3f;
        }
        if (totalMem > 3.2d) {
            return 1.2f;
        }
        if (totalMem > 2.4d) {
            return 1.1f;
        }
        return 1.0f;
    }

    /**
     * A null or recycled input gives null, and 0 degrees returns the same instance; when a new
     * bitmap is made the input is recycled, so callers must switch to the return value.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degrees);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself, and recycling that would destroy the result.
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Reads the whole file into memory to parse EXIF; any exception or OutOfMemoryError yields 0,
     * which the decode methods use as no rotation.
     */
    public static int getExifRotation(String path) {
        try {
            return ExifReader.getOrientation(FileUtils.readFileBytes(path));
        } catch (OutOfMemoryError | Exception e) {
            return 0;
        }
    }

    public static int getExifRotation(byte[] bArr) {
        try {
            return ExifReader.getOrientation(bArr);
        } catch (OutOfMemoryError | Exception e) {
            return 0;
        }
    }

    // A bitmap that cannot be drawn: missing or already recycled
    public static boolean isInvalid(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }

    /**
     * Unlike isInvalid, null counts as not recycled here.
     */
    public static boolean isRecycled(Bitmap bitmap) {
        return bitmap != null && bitmap.isRecycled();
    }

    // Returns true when no pixel of the (downscaled) bitmap reaches alpha 245
    public static boolean isMostlyTransparent(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }
        // Larger bitmaps are scaled so the longer side is 50, for example 200x100 becomes 50x25,
        // which bounds the pixel scan; filtering is off.
        if (bitmap.getWidth() > 50 || bitmap.getHeight() > 50) {
            Matrix matrix = new Matrix();
            if (bitmap.getWidth() > bitmap.getHeight()) {
                float scale = (50.0f * 1.0f) / ((float) bitmap.getWidth());
                matrix.postScale(scale, scale);
            } else {
                float scale = (50.0f * 1.0f) / ((float) bitmap.getHeight());
                matrix.postScale(scale, scale);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        int[] iArr = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(iArr, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int maxAlpha = 0;
        // The scan stops at the first pixel with alpha 245 or more; maxAlpha only matters for that
        // final test.
        for (int alpha : iArr) {
            alpha = Color.alpha(alpha);
            if (alpha >= 245) {
                maxAlpha = alpha;
                break;
            } else if (alpha > maxAlpha) {
                maxAlpha = alpha;
            }
        }
        if (maxAlpha >= 245) {
            return false;
        }
        return true;
    }

    /**
     * width and height describe the image as stored; EXIF orientations 6 and 8 are quarter turns,
     * so the two sides are swapped by three XORs.
     */
    public static Bitmap addWatermark(Bitmap bitmap, int width, int height, int orientation, Context context) {
        if (orientation == 6 || orientation == 8) {
            height ^= width;
            width ^= height;
            height ^= width;
        }
        try {
            // Margins and logo size scale with the shorter side: for 1080 the margin is 22 and the
            // logo width 203, with its height from the 300:138 logo ratio.
            int marginRight = (int) (((float) Math.min(width, height)) * 0.0208f);
            int marginBottom = (int) (((float) Math.min(width, height)) * 0.0208f);
            // Drawing needs a mutable bitmap; any Throwable, including a Canvas error on an
            // immutable one, leaves the bitmap unmarked and it is still returned.
            Canvas canvas = new Canvas(bitmap);
            float ratioOf = AspectRatio.ratioOf(0.0f, 0.0f, 300.0f, 138.0f);
            int logoWidth = (int) ((0.1875f * ((float) (width < height ? width : height))) + 0.5f);
            int fitHeight = (int) (AspectRatio.fitHeight((float) logoWidth, ratioOf) + 0.5f);
            Drawable drawable = context.getResources().getDrawable(DrawableIds.a_logo_watermark);
            // Logo sits in the bottom-right corner, inset by the margins
            int right = width - marginRight;
            int bottom = height - marginBottom;
            drawable.setBounds(new Rect(right - logoWidth, bottom - fitHeight, right, bottom));
            drawable.draw(canvas);
        } catch (Throwable unused) {
        }
        return bitmap;
    }

    /**
     * Returns a new ARGB_8888 copy shaped like bitmap but filled with tint; the input is left as
     * it is, and null or recycled input gives null.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int tint) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap copy = bitmap.copy(Config.ARGB_8888, true);
        copy.setHasAlpha(true);
        Canvas canvas = new Canvas(copy);
        canvas.drawColor(0, Mode.CLEAR);
        canvas.save();
        // For a pixel of alpha 128 and an opaque tint, the result is the tint color at alpha 128;
        // a translucent tint's own alpha multiplies in as well.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
        // SRC_IN keeps the original alpha and replaces every color with tint, so the result is a
        // silhouette.
        canvas.drawColor(tint, Mode.SRC_IN);
        canvas.restore();
        return copy;
    }
}
