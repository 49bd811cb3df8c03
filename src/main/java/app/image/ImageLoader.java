/*
 * Loads bitmaps from URLs through three layers: a shared 20-entry memory cache keyed by URL, a
 * disk file under the external "nox" folder named by the URL's MD5, and a FileDownloader download
 * into that file. The load and loadTo overloads move to a Bolts background thread, and loadBitmap
 * then picks the first available layer. BitmapLoadTask decodes the file, scaled down by powers of
 * two toward the requested size, hands the result to the callback and posts it to the target view
 * on the main thread. clear removes the disk caches.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.collection.LruCache;

import bolts.Task;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import app.tasks.AbstractImageLoader;
import app.download.task.FileDownloader;
import app.common.util.core.tools.Md5Utils;
import app.adid.helper.FileUtils;
import app.adid.helper.NibbleStringDecoder;

@SuppressLint({"LongLogTag"})
public class ImageLoader extends AbstractImageLoader {
    // LruCache's default size of 1 per entry makes the limit of 20 a count of bitmaps, not bytes.
    public static MemoryCache memoryCache = new MemoryCache();

    public static class MemoryCache extends LruCache<String, Bitmap> {
        public MemoryCache() {
            super(20);
        }

        @Override
        public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    }

    // Returns null when external storage is unavailable, and loadBitmap then stops without calling
    // the callback.
    public static File getCacheFile(Context context, String url) {
        File folder = context.getExternalFilesDir("nox");
        if (folder == null) {
            return null;
        }
        if (!folder.exists()) {
            folder.mkdir();
        }
        return new File(folder, Md5Utils.getDataMd5(url.getBytes()));
    }

    public static MemoryCache getMemoryCache() {
        return memoryCache;
    }

    public static void doLoad(ImageLoader loader, Context context, String url, Companion callback, ImageView imageView, int width, int height) {
        loader.loadBitmap(context, url, callback, imageView, width, height);
    }

    public final void loadBitmap(Context context, final String url, Companion callback, final ImageView imageView, int width, int height) {
        final Bitmap bitmap = getMemoryCache().get(url);
        // A cached bitmap is used only when a view is given, and in that case the callback is not
        // called. With no view, even a cached URL goes through the file path so that the callback
        // still receives a bitmap.
        if (bitmap == null || imageView == null) {
            // Only loads with a callback store the decoded bitmap in the memory cache.
            if (callback != null) {
                final Companion loadCallback = callback;
                callback = new Companion() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        ImageLoader.getMemoryCache().put(url, bitmap);
                        loadCallback.onLoaded(bitmap);
                    }

                    @Override
                    public void onFailed(String reason) {
                        loadCallback.onFailed(reason);
                    }
                };
            }
            File file = getCacheFile(context, url);
            if (file != null) {
                final Companion heldCallback = callback;
                BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(callback, imageView, width, height) {
                    // The task's own reference is weak; this keeps the caching wrapper alive while the download runs.
                    private final Companion keptCallback = heldCallback;
                };
                // An existing non-empty file is decoded right here on the calling thread, which is
                // the background executor for the load methods; an empty file is downloaded again.
                if (file.exists() && file.length() > 0) {
                    bitmapLoadTask.onDownloadComplete(url, file);
                    return;
                }
                FileDownloader.download(context, url, file, bitmapLoadTask);
                return;
            }
            return;
        }
        new Handler(context.getMainLooper()).post(new Runnable() {
            public void run() {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    public static class BitmapLoadTask implements FileDownloader.DownloadListener {
        /**
         * Both references are weak, so a view or callback that is collected during a long download
         * is simply skipped.
         */
        public final WeakReference<Companion> callbackRef;
        public Handler handler;
        public int reqHeight;
        public int reqWidth;
        public final WeakReference<ImageView> viewRef;

        public BitmapLoadTask(Companion callback, ImageView imageView) {
            this.callbackRef = new WeakReference<>(callback);
            this.viewRef = new WeakReference<>(imageView);
            this.handler = new Handler(Looper.getMainLooper());
        }

        // Doubles the sample size while both halved sides stay at least reqSize.
        public static BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int reqSize) {
            // For 1000x800 and reqSize 200, halving to 500x400 gives 2 and halving to 250x200
            // gives 4; the next halving to 125 falls below 200, so the result is 4. A reqSize of 0
            // or less keeps 1.
            int inSampleSize = 1;
            int width = options.outWidth;
            int height = options.outHeight;
            while (reqSize > 0) {
                width /= 2;
                if (width < reqSize) {
                    break;
                }
                height /= 2;
                if (height < reqSize) {
                    break;
                }
                inSampleSize *= 2;
            }
            // A fresh Options object is returned, so inJustDecodeBounds from the bounds pass is
            // not carried into the real decode.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            return options2;
        }

        public BitmapLoadTask(Companion callback, ImageView imageView, int width, int height) {
            this(callback, imageView);
            this.reqWidth = width;
            this.reqHeight = height;
        }

        public final Bitmap decodeSampledBitmap(File file, int sampleSize) {
            int width = this.reqWidth;
            int height = this.reqHeight;
            // Sizes of -1 and -2 count as no size, and any negative size decodes the file at full
            // resolution.
            if (width == -2 || width == -1 || height == -2 || height == -1) {
                width = -1;
                height = -1;
            }
            if (width <= -1 || height <= -1) {
                return BitmapFactory.decodeFile(file.getAbsolutePath());
            }
            // Reads only the image bounds first, so calculateInSampleSize can compare the real
            // dimensions before any pixels are loaded. A size of 0, as loadTo passes for a view
            // not yet laid out, yields sample size 1.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            return BitmapFactory.decodeFile(file.getAbsolutePath(), calculateInSampleSize(options, sampleSize));
        }

        @Override
        public boolean isAccepted(String url, File file) {
            return true;
        }

        @Override
        public int getResumeOffset() {
            return 0;
        }

        @Override
        public void onDownloadComplete(String url, File file) {
            Companion callback = this.callbackRef.get();
            final ImageView imageView = this.viewRef.get();
            // The larger requested side serves as the target for both dimensions, so a 300x100
            // request keeps each side at least 300 while sampling.
            final Bitmap bitmap = decodeSampledBitmap(file, this.reqWidth > this.reqHeight ? this.reqWidth : this.reqHeight);
            if (bitmap != null) {
                // The callback runs on the decoding thread; only the view update is posted to the
                // main looper.
                if (callback != null) {
                    callback.onLoaded(bitmap);
                }
                if (imageView != null) {
                    this.handler.post(new Runnable() {
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                    return;
                }
                return;
            }
            // A null decode, such as from a corrupt or non-image file, reports the file path to
            // the callback through onFailed.
            if (callback != null) {
                callback.onFailed("decode " + file.getAbsolutePath());
            }
        }
    }

    @Override
    public void load(Context appContext, String url) {
        // The size-less overloads pass -1, so the image is decoded at full resolution.
        loadBitmapAsync(appContext, url, null, null, -1, -1);
    }

    @Override
    public void load(Context appContext, String url, int width, int height) {
        loadBitmapAsync(appContext, url, null, null, width, height);
    }

    @Override
    public void load(Context appContext, String url, Companion callback) {
        loadBitmapAsync(appContext, url, callback, null, -1, -1);
    }

    @Override
    public void load(Context appContext, String url, Companion callback, int width, int height) {
        loadBitmapAsync(appContext, url, callback, null, width, height);
    }

    @Override
    public void loadTo(Context appContext, String url, ImageView imageView) {
        int width = -1;
        int height = -1;
        if (imageView != null) {
            // Width and height are read at call time and are 0 before the view is laid out.
            width = imageView.getWidth();
            height = imageView.getHeight();
        }
        loadBitmapAsync(appContext, url, null, imageView, width, height);
    }

    @Override
    public void loadTo(Context appContext, String url, ImageView imageView, int width, int height) {
        loadBitmapAsync(appContext, url, null, imageView, width, height);
    }

    public final void loadBitmapAsync(final Context appContext, final String url, final Companion callback, final ImageView imageView, final int width, final int height) {
        // Task.call captures any exception from loadBitmap in the returned Task, which is not
        // kept, so failures here do not reach the caller.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ImageLoader.this.loadBitmap(appContext, url, callback, imageView, width, height);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    @Override
    public void clear(Context appContext) {
        // Deletes two cache folders under external files: the one named by the decoded string and
        // the "nox" folder that getCacheFile writes to. Deletion errors are ignored.
        File cacheFolder = appContext.getExternalFilesDir(NibbleStringDecoder.decode(new byte[]{22, -26, -26, 22}));
        if (cacheFolder != null && cacheFolder.exists()) {
            try {
                FileUtils.deleteEntry(cacheFolder);
            } catch (IOException e) {
            }
        }
        File cacheFolder2 = appContext.getExternalFilesDir("nox");
        if (cacheFolder2 != null && cacheFolder2.exists()) {
            try {
                FileUtils.deleteEntry(cacheFolder2);
            } catch (IOException e2) {
            }
        }
    }
}
