/*
 * Stores string values on disk through one shared DiskLruCache, with one value per entry at index
 * 0 and a 10 MiB limit. getInstance builds the shared instance on first use, and its constructor
 * picks a directory and opens the store. put and get write and read the values as UTF-8 text. A
 * failed write or read deletes the whole store and reopens it empty. close releases the store and
 * drops the shared instance.
 */
package app.disk.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.jakewharton.disklrucache.DiskLruCache;

import kotlin.io.TextStreamsKt;

/**
 * Singleton wrapper around a DiskLruCache store kept under a "STORE_CACHE" directory, holding
 * string values keyed by string.
 */
public class DiskCache {

    public File cacheDir;

    public int version = 1;

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes; DiskLruCache evicts least recently used entries once
     * this is exceeded.
     */
    private final static long MAX_BYTES_SIZE = 1024 * 1024 * 10;

    public DiskLruCache cache;

    public static DiskCache sInstance;

    public static DiskCache getInstance(Context context) {
        // Locking on the class object makes the null check and the creation one step, so
        // concurrent first callers get the same instance.
        synchronized (DiskCache.class) {
            if (sInstance == null) {
                sInstance = new DiskCache(context);
            }
            return sInstance;
        }
    }

    public DiskCache(Context context) {
        try {
            this.cacheDir = getDiskCacheDir(context, "STORE_CACHE");
            // If opening fails, cache stays null, and put then returns without writing.
            openCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openCache() {
        try {
            // The arguments are the app version, one value per entry, and the size limit; a
            // failure is swallowed and leaves cache unchanged.
            cache = DiskLruCache.open(cacheDir, version, 1, MAX_BYTES_SIZE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Either returns true or throws, so a write error reaches put's IOException handler rather
     * than its abort branch.
     */
    public final boolean writeString(String source, DiskLruCache.Editor StickerInfo) throws IOException {
        OutputStream out = null;
        try {
            out = StickerInfo.newOutputStream(0);
            // Encoding with UTF-8 must match the charset get() decodes with.
            byte[] contentBytes = source.getBytes(StandardCharsets.UTF_8);
            out.write(contentBytes);
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
        return true;
    }

    public String getPath() {
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir.getAbsolutePath();
        }
        return null;
    }

    public void put(String key, String value) {

        if (cache == null) {
            return;
        }
        DiskLruCache.Editor StickerInfo = null;
        try {
            // edit returns null while another editor holds the same key, and the value is then
            // dropped without error.
            StickerInfo = cache.edit(key);
            if (StickerInfo == null) {
                return;
            }
            if (writeString(value, StickerInfo)) {
                StickerInfo.commit();
                // Flushing writes the journal so the committed entry is recorded on disk.
                cache.flush();
            } else {
                StickerInfo.abort();
            }

        } catch (IOException e) {
            try {
                // An I/O failure on one key wipes every entry before the empty store is reopened.
                cache.delete();
                openCache();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (StickerInfo != null) {
                try {
                    StickerInfo.abort();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public String get(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = cache.get(key);
            if (snapshot == null) {
                return null;
            }
            InputStream is = snapshot.getInputStream(0);
            String content = null;
            if (is != null) {
                // readText consumes the stream to its end, so the whole stored value comes back as
                // one string.
                content = TextStreamsKt.readText(new InputStreamReader(is, StandardCharsets.UTF_8));
            }
            return content;
        } catch (Exception e) {
            try {
                // Any exception during the read, including a decoding one, clears the entire
                // store.
                cache.delete();
                openCache();
            } catch (Exception ignored) {
            }
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return null;
    }

    public final File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        try {
            boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            // If getExternalCacheDir returns null, the resulting NullPointerException is caught
            // and the internal cache directory is used.
            if (mounted || !Environment.isExternalStorageRemovable()) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } catch (Exception e) {
            cachePath = context.getCacheDir().getPath();
            e.printStackTrace();
        }
        return new File(cachePath + File.separator + uniqueName);
    }


    /**
     * Deletes every stored entry and opens an empty store in the same directory.
     */
    public void clear() {
        if (cache != null) {
            try {
                cache.delete();
            } catch (IOException ignored) {
            }
        }
        // Reopening even when cache was null gives the store another chance to be created.
        openCache();
    }

    public void close() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
        // The next getInstance call then builds and opens a new store.
        sInstance = null;
    }
}
