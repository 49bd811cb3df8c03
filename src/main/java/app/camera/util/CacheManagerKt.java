/*
 * Finds the app's cache folders, measures their total size and deletes them. getCacheDirs lists
 * four cache locations and is shared by the size and clearing paths, which both also cover the
 * store download root. clearCache hands the deletion to a background task, and the optional
 * callback runs on that background thread once every folder and the disk cache are cleared.
 */
package app.camera.util;

import android.content.Context;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import app.disk.cache.DiskCache;
import app.material.download.DownloadHelperKt;
import app.beauty.core.media.util.FileUtils;
import app.image.gallery.cache.DiskBitmapCache;
import app.image.gallery.cache.ImageCache;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CacheManagerKt {
    public static final String getStoreDownRoot(Context context) {
        String root = DownloadHelperKt.getStoreDownRoot(context);
        return root;
    }

    /**
     * Deletes each cache folder, then the download root only when clearStore is set, and clears
     * the disk cache last. It returns null rather than Unit when there is no callback.
     */
    public static final Unit doClearCache(Context context, boolean clearStore, Function0 callback) {
        Iterator<String> it = getCacheDirs(context).iterator();
        while (it.hasNext()) {
            FileUtils.delete(it.next());
        }
        if (clearStore) {
            FileUtils.delete(getStoreDownRoot(context));
        }
        DiskCache.getInstance(context).clear();
        if (callback == null) {
            return null;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Each location that cannot be resolved comes back as an empty string instead of null, so the
     * list always holds four entries in a fixed order.
     */
    public static final List<String> getCacheDirs(Context context) {
        String photoCachePath;
        String diskRoot = DiskCache.getInstance(context).getPath();
        String bitmapCachePath = "";
        if (diskRoot == null) {
            diskRoot = "";
        }
        File photoCacheDir = Glide.getPhotoCacheDir(context);
        if (photoCacheDir == null || (photoCachePath = photoCacheDir.getAbsolutePath()) == null) {
            photoCachePath = "";
        }
        String cacheRoot = FileUtils.getCacheDir(context);
        if (cacheRoot == null) {
            cacheRoot = "";
        }
        File dir = DiskBitmapCache.getDiskCacheDir(context, ImageCache.diskCacheName);
        if (dir != null) {
            String absolutePath = dir.getAbsolutePath();
            if (absolutePath != null) {
                bitmapCachePath = absolutePath;
            }
        }
        return CollectionsKt.listOf(new String[]{diskRoot, photoCachePath, cacheRoot, bitmapCachePath});
    }

    /**
     * Sums file lengths recursively through subfolders. A plain file or a missing path passed in
     * directly yields 0, and so does a folder that cannot be listed.
     */
    public static final long getFileSize(File file) {
        long total = 0;
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return 0L;
            }
            for (File child : files) {
                if (child.isFile()) {
                    total += child.length();
                } else if (child.isDirectory()) {
                    total = total + child.length() + getFileSize(child);
                }
            }
            return total;
        }
        return 0L;
    }

    /**
     * Adds the store download root to the cache folders. For example, 3 MiB of caches plus 1 MiB
     * of downloads gives 4194304 bytes, shown as "4.00MB".
     */
    public static final String getCacheSize(Context context) {
        long total = 0;
        for (String dir : getCacheDirs(context)) {
            if (dir == null) {
                continue;
            }
            total += getFileSize(new File(dir));
        }
        return formatSize(getFileSize(new File(getStoreDownRoot(context))) + total);
    }

    /**
     * If bit 4 of mask is set, the callback is replaced with null before delegating. marker is
     * ignored.
     */
    public static /* synthetic */ void clearCache(Context context, boolean clearStore, Function0 callback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            callback = null;
        }
        clearCache(context, clearStore, callback);
    }

    /**
     * Divides by 1024 until the value drops below the next unit. For example, 500 gives "500B"
     * with no decimals, and 1536 gives 1.5 KB, printed through "#.00" as "1.50KB". Sizes of 1024
     * GB or more stay in GB.
     */
    public static final String formatSize(double size) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        double unit = 1024;
        String suffix = "B";
        double kiloBytes = size / unit;
        if (kiloBytes < 1.0d) {
            return ((long) size) + "B";
        }
        double megaBytes = kiloBytes / unit;
        if (megaBytes < 1.0d) {
            suffix = "KB";
            return decimalFormat.format(kiloBytes) + suffix;
        }
        double gigaBytes = megaBytes / unit;
        if (gigaBytes < 1.0d) {
            suffix = "MB";
            return decimalFormat.format(megaBytes) + suffix;
        }
        suffix = "GB";
        return decimalFormat.format(gigaBytes) + suffix;
    }

    public static final void clearCache(Context context, boolean clearStore, Function0<Unit> callback) {
        // Returns at once. The deletion and the callback run on a Bolts background thread, not on
        // the caller's thread.
        Task.callInBackground(() -> doClearCache(context, clearStore, callback));
    }
}
