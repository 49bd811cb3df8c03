/*
 * Loads the device wallpaper as a bitmap fitted to the screen and caches it as a file.
 * decodeWallpaper first reads the cached file. Without one, it decodes the system wallpaper file
 * on API 24 and up with power-of-two downsampling, falls back to the wallpaper drawable, crops and
 * scales the result to the screen aspect ratio, and then starts a background save. The cache path
 * is computed once, lazily, by CacheDirFactory and is shared by reads and writes. loadWallpaper
 * wraps all of this and turns any throwable into null.
 */
package app.animation.loop;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.context.core.AppContextHolder;

public final class WallpaperUtil {
    public static final WallpaperUtil INSTANCE = new WallpaperUtil();

    /**
     * The value is computed on first access and reused after that, and a null result is kept too,
     * so a later change in storage state yields no path.
     */
    public static final Lazy<File> cacheDir = LazyKt.lazy(CacheDirFactory.INSTANCE);

    public static final File access$getCacheDir(WallpaperUtil util) {
        return util.getCacheDir();
    }

    public final Bitmap loadWallpaper(int screenWidth, int screenHeight) {
        try {
            return decodeWallpaper(screenWidth, screenHeight);
        } catch (Throwable e) {
            return null;
        }
    }

    public final void saveWallpaperToLocal(Bitmap bitmap) {
        if (getCacheDir() == null) {
            return;
        }
        // Launches on a new IO-dispatcher scope and returns at once; the write finishes later.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SaveWallpaperCoroutine(bitmap, null));
    }

    public final File getCacheDir() {
        return cacheDir.getValue();
    }

    public final File getCachedFile() {
        File file = getCacheDir();
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }

    @SuppressLint("MissingPermission")
    public final Bitmap decodeWallpaper(int screenWidth, int screenHeight) {
        File file = getCachedFile();
        if (file != null) {
            try {
                // A null decode result is returned as is; only an exception falls through to the
                // system wallpaper. The cached image is not cropped again.
                return BitmapFactory.decodeFile(file.getPath());
            } catch (Exception e) {
                // ignore
            }
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(AppContextHolder.getContext());

        Bitmap resultBm = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With this flag set, the first decode only fills outWidth and outHeight;
        // calculateInSampleSize clears the flag so the second decode reads pixels.
        opts.inJustDecodeBounds = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ParcelFileDescriptor wpFile = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
            if (wpFile != null) {
                try {
                    BitmapFactory.decodeFileDescriptor(wpFile.getFileDescriptor(), null, opts);
                    calculateInSampleSize(opts, screenWidth, screenHeight);
                    resultBm = BitmapFactory.decodeFileDescriptor(wpFile.getFileDescriptor(), null, opts);
                } finally {
                    try {
                        wpFile.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        if (resultBm == null) {
            // This runs before API 24 or when the file decode yields nothing; a drawable that is
            // not a BitmapDrawable leaves the result null.
            Drawable drawable = wallpaperManager.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                resultBm = ((BitmapDrawable) drawable).getBitmap();
            }
        }
        if (resultBm == null) {
            return null;
        }
        resultBm = INSTANCE.cropToSize(resultBm, screenWidth, screenHeight);
        // The same bitmap object is returned and is also compressed later on the IO thread.
        INSTANCE.saveWallpaperToLocal(resultBm);
        return resultBm;
    }

    /**
     * Picks the largest power of two that keeps both decoded dimensions at or above the request.
     * For a 4320x7680 image and a 1080x1920 request, the size goes 1 to 2 to 4, and the loop stops
     * when 3840/4 is below 1920, giving a 1080x1920 decode.
     */
    public final BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the request in both dimensions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Only powers of 2 are used as sample size.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                int nextSampleSize = inSampleSize * 2;
                if (height / nextSampleSize < reqHeight || width / nextSampleSize < reqWidth) {
                    break;
                }
                inSampleSize = nextSampleSize;
            }
        }

        // The same options object is changed and returned, which turns the bounds-only decode into
        // a full decode.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return options;
    }

    public final Bitmap cropToSize(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }

        // Center-crops to the screen's aspect ratio. For a 1440x1440 bitmap and a 1080x1920
        // screen, the ratio is 0.5625, so cropLeft is (1440-810)/2=315 and actualW is 810.
        float screenRatio = (float) width / height;
        float bmRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        int cropTop = 0;
        int cropLeft = 0;

        int actualW = bitmap.getWidth();
        int actualH = bitmap.getHeight();
        if (screenRatio < bmRatio) {
            cropLeft = (int) ((bitmap.getWidth() - bitmap.getHeight() * screenRatio) / 2);
            actualW = (int) (bitmap.getHeight() * screenRatio);
        } else {
            cropTop = (int) ((bitmap.getHeight() - bitmap.getWidth() / screenRatio) / 2);
            actualH = (int) (bitmap.getWidth() / screenRatio);
        }
        // One factor scales both axes because the crop already matches the screen ratio; in the
        // example it is 1080/810≈1.333, giving 1080x1920.
        float ratio = (float) width / actualW;
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        // With the filter off, scaling uses no bilinear smoothing.
        return Bitmap.createBitmap(bitmap, cropLeft, cropTop, actualW, actualH, matrix, false);
    }
}
