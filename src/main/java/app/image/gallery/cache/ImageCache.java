/*
 * Keeps one process-wide two-level bitmap cache in static fields: an in-memory BitmapCache in
 * front of a DiskBitmapCache. init(Context) must run first, setting the context before the disk
 * cache is built from the static name and size settings. put, get and remove then use both caches
 * together and do nothing unless both exist. Reads fall back from memory to disk and copy disk
 * hits back into memory, and delete drops both caches until init runs again.
 */
package app.image.gallery.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

public class ImageCache {

  public static BitmapCache memoryCache;
  public static DiskBitmapCache diskCache;
  public static String diskCacheName = "cut_cache";
  /**
   * Megabytes: initDiskCache multiplies by 1024 * 1024 in int arithmetic, so 1024 gives 1073741824
   * bytes, and values above 2047 overflow the int range.
   */
  public static int diskCacheSize = 1024;  //default 1024M
  /**
   * Passed unchanged to the BitmapCache constructor: 4 * 16 = 64.
   */
  public static int memoryCacheSize = 4 * 16;
  public static Context context;

  public static void delete() {
    // Clearing happens only when both caches exist, but both fields are nulled regardless.
    if (memoryCache != null && diskCache != null) {
      memoryCache.clear();
      diskCache.deleteCache();
    }
    memoryCache = null;
    diskCache = null;
  }

  public static void init() {
    initDiskCache();
    initMemoryCache();
  }

  public static void init(Context context) {
    ImageCache.context = context;
    init();
  }

  // Puts into memory now and writes to disk on a background thread
  public static void putAsync(final String key, final Bitmap bitmap) {
    if (memoryCache != null && diskCache != null) {
      memoryCache.put(key, bitmap);
      // The disk write reads the static diskCache when the task runs, not when it is queued.
      Task.callInBackground(new Callable<Boolean>() {
        @Override
        public Boolean call() throws Exception {
          if (diskCache.put(key, bitmap)) {
            return true;
          }
          return false;
        }
      }).continueWith(new Continuation<Boolean, Object>() {
        @Override
        public Object then(Task<Boolean> task) throws Exception {
          return null;
        }
      }, Task.UI_THREAD_EXECUTOR);
    }
  }

  public static void put(String key, Bitmap bitmap) {
    if (memoryCache != null && diskCache != null) {
      memoryCache.put(key, bitmap);
      // Runs on the caller's thread, including PNG compression and file I/O.
      diskCache.put(key, bitmap);
    }
  }

  public static Bitmap get(String key) {
    Bitmap bitmap = null;
    if (key == null) {
      return null;
    }
    if (memoryCache != null && diskCache != null) {
      bitmap = memoryCache.get(key);
      if (bitmap == null) {
        bitmap = diskCache.get(key);
        if (bitmap != null) {
          memoryCache.put(key, bitmap);
        }
      } else if (bitmap.isRecycled()) {
        bitmap = diskCache.get(key);
        if (bitmap != null) {
          memoryCache.put(key, bitmap);
        }
      }
    }
    return bitmap;
  }

  public static boolean contains(String key) {
    // Unlike the other operations, each level is checked on its own, so this works even when only
    // one cache has been created.
    if (memoryCache != null && memoryCache.contains(key)) {
      return true;
    }
    if (diskCache != null && diskCache.contains(key)) {
      return true;
    }
    return false;
  }

  public static void remove(String key) {
    if (memoryCache != null && diskCache != null) {
      memoryCache.remove(key);
      diskCache.remove(key);
    }
  }

  public static void initMemoryCache() {
    if (memoryCacheSize > 0) {
      memoryCache = new BitmapCache(memoryCacheSize);
    } else {
      memoryCache = new BitmapCache();
    }
  }

  public static void initDiskCache() {
    // With the defaults this takes the first branch: directory cut_cache, 1024 MiB. A size of 0 or
    // less falls back to the 20 MiB default, and an empty name falls back to the directory named
    // default.
    if (diskCacheSize > 0 && !TextUtils.isEmpty(diskCacheName)) {
      diskCache = new DiskBitmapCache(context, diskCacheName, diskCacheSize * 1024 * 1024);
    } else if (diskCacheSize > 0) {
      diskCache = new DiskBitmapCache(context, diskCacheSize * 1024 * 1024);
    } else if (!TextUtils.isEmpty(diskCacheName)) {
      diskCache = new DiskBitmapCache(context, diskCacheName);
    } else {
      diskCache = new DiskBitmapCache(context);
    }
  }
}
