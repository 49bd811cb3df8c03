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
import app.settings.SdkConfig2;

public class BitmapUtil {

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

    public static void saveBitmapToFile(Context context, Bitmap bitmap, String str, int i) {
        try {
            FileOutputStream openOutputStream = FileUtils.openOutputStream(context, str);
            ExifReader.writeBitmapTo(bitmap, openOutputStream, 0, bitmap.getWidth(), bitmap.getHeight(), i);
            openOutputStream.flush();
            openOutputStream.close();
        } catch (Exception e) {
            // Write errors are only reported to the logger, so callers cannot tell whether saving
            // succeeded.
            SdkConfig2.getReportSink().reportPair("save_file_error", null, String.valueOf(SdkConfig2.getOptions().getKey()));
        }
    }

    public static Bitmap decodeFile(String str, float f, float f2, boolean z) {
        return decodeFileWithConfig(str, f, f2, z, Config.ARGB_8888);
    }

    public static Bitmap decodeFileWithConfig(String str, float f, float f2, boolean z, Config config) {
        boolean z2 = z;
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int exifRotation = getExifRotation(str);
        // After EXIF rotation, f3 is the target width and f the target height
        float f3 = (exifRotation == 90 || exifRotation == 270) ? f2 : f;
        // Without a quarter turn, f takes the target height f2, so f3 and f then describe the box
        // in the decoded image's orientation.
        if (!(exifRotation == 90 || exifRotation == 270)) {
            f = f2;
        }
        float min;
        if (z2) {
            min = Math.max(((float) options.outWidth) / f3, ((float) options.outHeight) / f);
        } else {
            min = Math.min(((float) options.outWidth) / f3, ((float) options.outHeight) / f);
        }
        int i = 1;
        int i2 = (int) min;
        if (i2 >= 1) {
            i = i2;
        }
        // Halving the sample size each step keeps it a power of two, which BitmapFactory honors
        // exactly, until both sides fit within f2. Example: a 4000x3000 source with f2 = 1000 goes
        // 3 to 6, giving 667x500.
        while (((float) options.outHeight) / ((float) i) > f2 || ((float) options.outWidth) / ((float) i) > f2) {
            i *= 2;
        }
        options.inSampleSize = i;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        options.inPreferredConfig = config;
        Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
        try {
            decodeFile = rotateBitmap(decodeFile, exifRotation);
            // Only rescale when no subsampling was applied
            if (decodeFile != null && i == 1) {
                f2 = AspectRatio.ratioOf(0.0f, 0.0f, (float) decodeFile.getWidth(), (float) decodeFile.getHeight());
                float f4 = AspectRatio.ratioOf(0.0f, 0.0f, f3, f);
                i2 = (int) AspectRatio.fitWidth(f, f2);
                int i3 = (int) AspectRatio.fitHeight(f3, f2);
                Bitmap bitmap;
                // A wider source than the target box is fitted to the target width, a taller one
                // to the target height, so neither side exceeds the box.
                if (f2 > f4) {
                    bitmap = Bitmap.createScaledBitmap(decodeFile, (int) f3, i3, true);
                    decodeFile.recycle();
                } else {
                    bitmap = Bitmap.createScaledBitmap(decodeFile, i2, (int) f, true);
                    decodeFile.recycle();
                }
                decodeFile = bitmap;
            }
        } catch (OutOfMemoryError e) {
        }
        return decodeFile;
    }

    public static Bitmap decodeBytes(byte[] bArr, float f, float f2, boolean z) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
        int exifRotation = getExifRotation(bArr);
        // After EXIF rotation, f3 is the target width and f the target height
        float f3 = (exifRotation == 90 || exifRotation == 270) ? f2 : f;
        if (!(exifRotation == 90 || exifRotation == 270)) {
            f = f2;
        }
        float max;
        if (z) {
            max = Math.max(((float) options.outWidth) / f3, ((float) options.outHeight) / f);
        } else {
            max = Math.min(((float) options.outWidth) / f3, ((float) options.outHeight) / f);
        }
        int i2 = (int) max;
        if (i2 < 1) {
            i2 = 1;
        }
        while (true) {
            // Byte decoding allows sides up to 1.5 times f2 before halving, so it keeps more
            // detail than the file variant.
            double f4 = f2 * 1.5;
            if (!(((float) options.outHeight) / ((float) i2) > f4) && !(((float) options.outWidth) / ((float) i2) > f4)) {
                break;
            }
            i2 *= 2;
        }
        options.inSampleSize = i2;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        options.inPreferredConfig = Config.ARGB_8888;
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
        try {
            decodeByteArray = rotateBitmap(decodeByteArray, exifRotation);
            // Only rescale when no subsampling was applied
            if (decodeByteArray != null && i2 == 1) {
                f2 = AspectRatio.ratioOf(0.0f, 0.0f, (float) decodeByteArray.getWidth(), (float) decodeByteArray.getHeight());
                float f5 = AspectRatio.ratioOf(0.0f, 0.0f, f3, f);
                int i = (int) AspectRatio.fitWidth(f, f2);
                int fitHeight = (int) AspectRatio.fitHeight(f3, f2);
                Bitmap createScaledBitmap;
                if (f2 > f5) {
                    createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, (int) f3, fitHeight, true);
                    decodeByteArray.recycle();
                    decodeByteArray = createScaledBitmap;
                } else {
                    createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, i, (int) f, true);
                    decodeByteArray.recycle();
                    decodeByteArray = createScaledBitmap;
                }
            }
        } catch (OutOfMemoryError e) {
        }
        return decodeByteArray;
    }

    public static boolean saveAsPng(Bitmap bitmap, String str) {
        return saveAsPng(bitmap, str, 100);
    }

    /**
     * Any existing file is deleted first. A false result from compress still returns true and
     * leaves the stream open.
     */
    public static boolean saveAsPng(Bitmap bitmap, String str, int i) {
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream openOutputStream = FileUtils.openOutputStream(ContextHolder.getContext(), str);
            if (bitmap.compress(CompressFormat.PNG, i, openOutputStream)) {
                openOutputStream.flush();
                openOutputStream.close();
            }
            return true;
        } catch (Exception e) {
            SdkConfig2.getReportSink().reportPair("save_file_error", null, String.valueOf(SdkConfig2.getOptions().getKey()));
            return false;
        }
    }

    public static Bitmap createBlankBitmap(int i, int i2) {
        return Bitmap.createBitmap(new int[(i * i2)], i, i2, Config.ARGB_8888);
    }

    public static Bitmap decodeFileWithFallback(String str, float f, float f2, Context context) {
        float memoryFactor = getMemoryClassFactor(context);
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int exifRotation = getExifRotation(str);
        // After EXIF rotation, f3 is the target width and f the target height
        float f3 = (exifRotation == 90 || exifRotation == 270) ? f2 : f;
        if (!(exifRotation == 90 || exifRotation == 270)) {
            f = f2;
        }
        // The sample size always uses the smaller ratio here, so the image still covers the box
        // before the memory limit is applied.
        int i = (int) Math.min(((float) options.outWidth) / f3, ((float) options.outHeight) / f);
        if (i < 1) {
            i = 1;
        }
        // Devices with more memory may keep larger bitmaps
        float limit = f2 * memoryFactor;
        while (((float) options.outHeight) / ((float) i) > limit || ((float) options.outWidth) / ((float) i) > limit) {
            i *= 2;
        }
        options.inSampleSize = i;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        options.inPreferredConfig = Config.ARGB_8888;
        Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
        // A null result from BitmapFactory means the format or file could not be decoded, so Glide
        // is tried without any cache.
        if (decodeFile != null) {
            decodeFile = rotateBitmap(decodeFile, exifRotation);
        } else {
            // BitmapFactory could not decode the file, let Glide try
            try {
                decodeFile = Glide.with(context).asBitmap().load(str)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .submit((int) f3, (int) f).get();
            } catch (Exception e) {
            }
        }
        return decodeFile;
    }

    public static float getMemoryClassFactor(Context context) {
        MemoryInfo memoryInfo = new MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        // The integer division by 2^30 drops the fraction before the comparison, so 5.9 GB counts
        // as 5 and 3.9 GB counts as 3.
        double totalMem = (double) ((float) (memoryInfo.totalMem / 1073741824L));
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

    public static Bitmap rotateBitmap(Bitmap bitmap, int i) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (i == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) i);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same instance, and that instance must not be recycled
        // because it is the result.
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Any failure, including an OutOfMemoryError while reading the whole file, is treated as no
     * rotation.
     */
    public static int getExifRotation(String str) {
        try {
            return ExifReader.getOrientation(FileUtils.readFileBytes(str));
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

    public static boolean isRecycled(Bitmap bitmap) {
        return bitmap != null && bitmap.isRecycled();
    }

    // Returns true when no pixel of the (downscaled) bitmap reaches alpha 245
    public static boolean isMostlyTransparent(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }
        // Sides above 50 pixels are scaled so the longer side becomes 50, which bounds the pixel
        // scan to at most 2500 values.
        if (bitmap.getWidth() > 50 || bitmap.getHeight() > 50) {
            Matrix matrix = new Matrix();
            if (bitmap.getWidth() > bitmap.getHeight()) {
                float f = (50.0f * 1.0f) / ((float) bitmap.getWidth());
                matrix.postScale(f, f);
            } else {
                float f2 = (50.0f * 1.0f) / ((float) bitmap.getHeight());
                matrix.postScale(f2, f2);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        int[] iArr = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(iArr, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int i = 0;
        // The scan stops at the first alpha of at least 245. Otherwise it keeps the highest alpha
        // seen, which is only used for the final threshold test.
        for (int alpha : iArr) {
            alpha = Color.alpha(alpha);
            if (alpha >= 245) {
                i = alpha;
                break;
            } else if (alpha > i) {
                i = alpha;
            }
        }
        if (i >= 245) {
            return false;
        }
        return true;
    }

    public static Bitmap addWatermark(Bitmap bitmap, int i, int i2, int i3, Context context) {
        // For values 6 and 8, width and height are exchanged with an XOR swap so the logo lands in
        // the rotated bottom-right corner.
        if (i3 == 6 || i3 == 8) {
            i2 ^= i;
            i ^= i2;
            i2 ^= i;
        }
        try {
            // Both margins are about 2.08% of the shorter side. Example: 1080 gives 22 pixels.
            int i4 = (int) (((float) Math.min(i, i2)) * 0.0208f);
            int i5 = (int) (((float) Math.min(i, i2)) * 0.0208f);
            Canvas canvas = new Canvas(bitmap);
            float ratioOf = AspectRatio.ratioOf(0.0f, 0.0f, 300.0f, 138.0f);
            // The logo width is 18.75% of the shorter side, rounded. Its height follows the
            // 300:138 ratio. Example: 1080 gives 203x93.
            int logoWidth = (int) ((0.1875f * ((float) (i < i2 ? i : i2))) + 0.5f);
            int fitHeight = (int) (AspectRatio.fitHeight((float) logoWidth, ratioOf) + 0.5f);
            Drawable drawable = context.getResources().getDrawable(DrawableIds.a_logo_watermark);
            // Logo sits in the bottom-right corner, inset by the margins
            int right = i - i4;
            int bottom = i2 - i5;
            drawable.setBounds(new Rect(right - logoWidth, bottom - fitHeight, right, bottom));
            drawable.draw(canvas);
        } catch (Throwable unused) {
        }
        return bitmap;
    }

    public static Bitmap tintBitmap(Bitmap bitmap, int i) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // A mutable ARGB_8888 copy is drawn on so the input stays untouched. The copy is cleared
        // before the original is redrawn.
        Bitmap copy = bitmap.copy(Config.ARGB_8888, true);
        copy.setHasAlpha(true);
        Canvas canvas = new Canvas(copy);
        canvas.drawColor(0, Mode.CLEAR);
        canvas.save();
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
        // SRC_IN keeps the original alpha and replaces every color with i, so the result is a
        // silhouette.
        canvas.drawColor(i, Mode.SRC_IN);
        canvas.restore();
        return copy;
    }
}
