/*
 * Stores bitmaps as PNG files in a size-bounded DiskLruCache under the app's cache directory,
 * keyed by the MD5 hex of each caller key. Construction picks the directory and opens the cache
 * with the app version code and one value per entry. If opening fails, the cache field stays null
 * and every operation becomes a no-op that returns false or null. Writes keep an existing entry
 * rather than replacing it, and deleteCache leaves the instance permanently empty.
 */
package app.image.gallery.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jakewharton.disklrucache.DiskLruCache;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskBitmapCache {

  /**
   * Byte limit used when no size is given: 20 * 1024 * 1024 = 20971520 bytes, that is 20 MiB.
   */
  public static int DEFAULT_MAX_SIZE = 20 * 1024 * 1024;
  /**
   * Null when opening failed or after deleteCache; every method checks it before use.
   */
  public DiskLruCache diskCache;

  public DiskBitmapCache(Context context) {
    this(context, "default", DEFAULT_MAX_SIZE);
  }

  public DiskBitmapCache(Context context, int maxSize) {
    this(context, "default", maxSize);
  }

  public DiskBitmapCache(Context context, String uniqueName) {
    this(context, uniqueName, DEFAULT_MAX_SIZE);
  }

  /**
   * A value count of 1 means each entry holds one file, read and written at index 0. Only
   * IOException is caught, so other exceptions from the directory lookup reach the caller.
   */
  public DiskBitmapCache(Context context, String uniqueName, int maxSize) {
    try {
      diskCache = DiskLruCache.open(getDiskCacheDir(context, uniqueName), getAppVersion(context), 1, maxSize);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static File getDiskCacheDir(Context context, String uniqueName) {
    File cacheDir = getCacheDirectory(context, uniqueName);
    // Creates any missing parent directories so DiskLruCache.open is given an existing directory.
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    return cacheDir;
  }

  // Prefers the external cache dir, falling back to the internal one when external storage is unavailable
  public static File getCacheDirectory(final Context context, final String uniqueName) {
    String cachePath;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
      // getExternalCacheDir can return null even when the storage checks pass, so the internal
      // directory is used in that case too.
      if (context.getExternalCacheDir() != null) {
        cachePath = context.getExternalCacheDir().getPath();
      } else {
        cachePath = context.getCacheDir().getPath();
      }
    } else {
      cachePath = context.getCacheDir().getPath();
    }
    return new File(cachePath + File.separator + uniqueName);
  }

  /**
   * DiskLruCache discards stored entries when the version passed to open differs from the
   * journal's, so a new app version code starts with an empty cache; 1 is used if the package
   * lookup fails.
   */
  public final int getAppVersion(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 1;
  }

  public boolean put(String key, Bitmap bitmap) {
    // Hashing happens outside the try, so a null key throws instead of returning false.
    key = hashKey(key);
    try {
      if (diskCache != null) {
        // An existing entry is kept and counts as success, so a new bitmap under the same key does
        // not replace it.
        DiskLruCache.Snapshot oldSnapshot = diskCache.get(key);
        if (oldSnapshot != null) {
          oldSnapshot.close();
          return true;
        }
        // edit returns null while another edit of the same key is open, which ends in false.
        DiskLruCache.Editor editor = diskCache.edit(key);
        if (editor != null) {
          OutputStream outputStream = editor.newOutputStream(0);
          OutputStream out = writeBitmap(bitmap, outputStream);
          // The entry's file is closed before the edit ends, so no descriptor stays open.
          outputStream.close();
          if (out != null) {
            editor.commit();
            return true;
          } else {
            editor.abort();
          }
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  public boolean contains(String key) {
    DiskLruCache.Snapshot snapshot = null;
    try {
      if (diskCache != null) {
        key = hashKey(key);
        snapshot = diskCache.get(key);
      }
      // Any exception, including one from a null key, yields false; the finally block closes a
      // found snapshot either way.
      return snapshot != null;
    } catch (Exception e) {
    } finally {
      if (snapshot != null) {
        snapshot.close();
      }
    }
    return false;
  }

  public Bitmap get(String key) {
    Bitmap bitmap = null;
    key = hashKey(key);
    try {
      if (diskCache != null) {
        DiskLruCache.Snapshot snapshot = diskCache.get(key);
        if (snapshot != null) {
          BitmapFactory.Options options = new BitmapFactory.Options();
          // Decoded bitmaps are mutable, so callers may draw on them.
          options.inMutable = true;
          InputStream is = snapshot.getInputStream(0);
          // decodeStream returns null for unreadable data, which the caller sees as a miss.
          bitmap = BitmapFactory.decodeStream(is, null, options);
          snapshot.close();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  public void deleteCache() {
    try {
      if (diskCache != null) {
        // delete removes every file in the cache directory and closes the cache; the field is then
        // nulled so later calls skip it.
        diskCache.delete();
      }
    } catch (Exception e) {
    }
    diskCache = null;
  }

  public void remove(String key) {
    if (diskCache != null) {
      try {
        key = hashKey(key);
        // A missing key or a failure is ignored without any signal to the caller.
        diskCache.remove(key);
      } catch (Exception e) {
      }
    }
  }

  public final String bytesToHexString(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xFF turns a signed byte into 0 to 255: byte -1 gives ff, and byte 10 gives
      // a, which is padded to 0a, so each byte is exactly two characters.
      String hex = Integer.toHexString(0xFF & bytes[i]);
      if (hex.length() == 1) {
        sb.append('0');
      }
      sb.append(hex);
    }
    return sb.toString();
  }

  public final OutputStream writeBitmap(Bitmap bitmap, OutputStream out) {
    if (bitmap != null) {
      // PNG is lossless, so the quality argument has no effect; a null bitmap writes nothing and
      // the same stream is returned.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return out;
  }

  // MD5 hex of the key, or its hashCode if MD5 is unavailable
  public final String hashKey(final String key) {
    String cacheKey;
    try {
      final MessageDigest mDigest = MessageDigest.getInstance("MD5");
      // getBytes uses the platform default charset; the 16-byte MD5 digest becomes 32 lower-case
      // hex characters.
      mDigest.update(key.getBytes());
      cacheKey = bytesToHexString(mDigest.digest());
    } catch (NoSuchAlgorithmException e) {
      cacheKey = String.valueOf(key.hashCode());
    }
    return cacheKey;
  }
}
