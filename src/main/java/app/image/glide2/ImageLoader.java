/*
 * Wraps Glide to load images by URL. Bitmap loads report back through an
 * ImageCallbacks.LoadCallback, while view loads draw straight into an ImageView. load and preload
 * both go through loadBitmapSized, which builds one bitmap request and submits it without a view
 * target. clearCache empties the memory cache on the main thread and the disk cache in a
 * background task.
 */
package app.image.glide2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Callable;

import app.tasks.ImageCallbacks;
import app.common.util.StringDecoder;

public class ImageLoader {
    static {
        // Decoded value is not used.
        StringDecoder.decode("DwVBeyQMC14wJQQGSTAf");
    }

    public static void load(Context context, String imageURL, ImageCallbacks.LoadCallback callback) {
        loadBitmapSized(context, imageURL, callback, -1, -1);
    }

    public static void loadBitmapSized(Context context, String imageURL,
                                       final ImageCallbacks.LoadCallback callback, int width, int height) {
        RequestBuilder<Bitmap> listener = Glide.with(context).asBitmap()
                .load(imageURL);
        // -1 means no size. Both dimensions must be at least 0 for the override to apply, so (200,
        // -1) loads at the source size.
        if (width > -1 && height > -1) {
            listener.override(width, height);
        }
        listener.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                if (callback != null) {
                    // When Glide supplies no exception, a decoded fixed message is sent instead.
                    String errorMessage = e != null ? e.getMessage() :
                            StringDecoder.decode("FARSOwIWBBkwHxMFSw==");
                    callback.onError(errorMessage);
                }
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // The cast holds because the request was built with asBitmap().
                return handleResource((Bitmap) resource, model, target, dataSource, isFirstResource);
            }

            public boolean handleResource(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                          boolean isFirstResource) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
                return true;
            }

        }).submit();
    }

    public static void preload(Context context, String imageURL) {
        // A null callback is allowed because both listener branches check for it, so the bitmap
        // only lands in Glide's caches.
        load(context, imageURL, null);
    }

    public static void clearCache(final Context context) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two halves run on different threads.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Failures are swallowed, and the caller gets no signal either way.
                try {
                    Glide.get(context).clearMemory();
                } catch (Exception ignored) {
                }
            }
        });

        // Nothing waits on the returned Bolts Task, so clearCache returns before the disk cache is
        // emptied.
        Task.callInBackground(new Callable() {
            @Override
            public Object call() throws Exception {
                return clearDisk();
            }

            public Void clearDisk() throws Exception {
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Exception ignored) {
                }
                return null;
            }
        });
    }

    public static void loadInto(Context context, String url, ImageView view) {
        RequestBuilder<Drawable> load = Glide.with(context)
                .load(url);
        // ALL keeps both the fetched data and the decoded resource in the disk cache.
        load
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DrawableImageViewTarget(view) {
                    @Override
                    public void setResource(@Nullable Drawable resource) {
                        super.setResource(resource);
                        // The view is made visible each time a resource is set, even a null one,
                        // so a caller can keep it hidden until the first set.
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }
}
