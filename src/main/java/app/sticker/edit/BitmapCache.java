/*
 * Wraps the static ImageCache calls behind a shared, lazily created instance whose constructor
 * initializes ImageCache with the global app context and ignores any exception. The put, get,
 * remove, store and contains calls go straight to ImageCache, while release deletes the cache and
 * clears the instance.
 */
package app.sticker.edit;

import android.graphics.Bitmap;

import com.bramerel.edit.free.CameraApp;

import app.image.gallery.cache.ImageCache;

public class BitmapCache {

    public static BitmapCache instance;

    public BitmapCache() {
        try {
            ImageCache.init(CameraApp.getGlobalContext());
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds the instance on first use under the class lock; after release() nulls it, the next
     * call creates a new one and initializes ImageCache again.
     */
    public static BitmapCache getInstance() {
        BitmapCache cache;
        synchronized (BitmapCache.class) {
            if (instance == null) {
                synchronized (BitmapCache.class) {
                    if (instance == null) {
                        instance = new BitmapCache();
                    }
                }
            }
            cache = instance;
        }
        return cache;
    }

    public void put(String k, Bitmap b) {
        ImageCache.put(k, b);
    }

    public Bitmap get(String key) {
        return ImageCache.get(key);
    }

    /**
     * A null key is ignored rather than passed on to ImageCache.
     */
    public void remove(String key) {
        if (key == null) {
            return;
        }
        ImageCache.remove(key);
    }

    /**
     * Uses putAsync, unlike put, which calls ImageCache.put directly.
     */
    public void store(String key, Bitmap bitmap) {
        ImageCache.putAsync(key, bitmap);
    }

    public boolean contains(String key) {
        return ImageCache.contains(key);
    }

    public void release() {
        ImageCache.delete();
        instance = null;
    }
}
