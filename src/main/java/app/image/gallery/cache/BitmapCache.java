/*
 * Keeps decoded bitmaps keyed by path in an LruCache whose limit is counted in bytes, evicting the
 * least recently used ones when full. After clear the cache stays gone, so get returns null and
 * put and remove do nothing.
 */
package app.image.gallery.cache;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class BitmapCache {
    public LruCache<String, Bitmap> cache;
    public BitmapCache() {
        // one eighth of the maximum heap, in megabytes
        this((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024 / 8));
    }

    public Bitmap getOrPut(String path, Bitmap bitmap) {
        Bitmap b = get(path);
        if (b==null) {
            if (cache!=null) {
                if (bitmap!=null) {
                    // LruCache.put returns the previous value for the key, which is null here
                    // since get found none, so a fresh insert returns null.
                    b = cache.put(path, bitmap);
                }
            }
        }
        return b;
    }

    public void put(String path, Bitmap bitmap) {
        if (cache != null && bitmap != null) {
            cache.put(path, bitmap);
        }
    }

    public void remove(String path) {
        if (cache!=null) {
            cache.remove(path);
        }
    }

    public Bitmap get(String path) {
        if (cache!=null) {
            return cache.get(path);
        }
        return null;
    }
    public boolean contains(String key) {
        return cache.get(key) != null;
    }

    public void clear(){
        try {
            if (cache!=null && cache.size() > 0) {
                cache.evictAll();
            }
        } catch (Exception e) {
        }
        cache=null;
    }

    public BitmapCache(int maxInMb) {
        // maxInMb is converted to bytes, e.g. 256 MB of heap / 8 = 32, giving 33554432; maxInMb
        // must stay below 2048 for this int product to stay positive.
        cache = new LruCache<String, Bitmap>(1024*1024*maxInMb){
            @Override
            public int sizeOf(String path, Bitmap value) {
                int c = value.getByteCount();
                // A zero-byte bitmap is counted as 1 byte.
                return c == 0 ? 1 : c;
            }
        };
    }
}
