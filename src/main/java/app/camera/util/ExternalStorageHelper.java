/*
 * Finds the device's mounted storage roots and records which path is treated as primary and which
 * as secondary. refreshVolumes clears the cached static paths and, when the feature flag allows,
 * calls getStoragePaths. getStoragePaths first asks queryVolumes for volumes read through
 * reflective StorageManager calls. When that yields nothing, it falls back to the EXTERNAL_STORAGE
 * and SECONDARY_STORAGE environment variables and then to the platform external storage directory.
 * All results live in static fields shared by every caller, and cachedPaths short-circuits later
 * lookups until resetCache clears it.
 */
package app.camera.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.media.StorageVolumeInfo;

public class ExternalStorageHelper {
    /**
     * Reflective handles resolved once under the class lock in queryVolumes; if either stays null,
     * queryVolumes returns null and getStoragePaths uses its environment-variable fallback.
     */
    public static Method volumePathsMethod;
    public static Method volumeStateMethod;
    /**
     * Set to true after the first lookup attempt even when it threw, so while it stays true the
     * lookup is not retried.
     */
    public static boolean reflectionReady;
    /**
     * Written as a side effect of getStoragePaths; resetCache sets both paths to null, so readers
     * must handle null as well as the initial empty string.
     */
    public static String primaryPath = "";
    public static String secondaryPath = "";
    /**
     * Once non-null, getStoragePaths hands back this same list instance without querying, so a
     * caller that edits the returned list edits the cache.
     */
    public static ArrayList<String> cachedPaths;
    /**
     * Updated in place (clear, then addAll) by each queryVolumes call that gets past all of its
     * null returns, so existing references to it stay valid.
     */
    public static List<StorageVolumeInfo> volumeList = new ArrayList<>();


    /**
     * resetCache must run first; otherwise getStoragePaths would return the old cachedPaths
     * without querying again.
     */
    public static void refreshVolumes(Context context) {
        resetCache();
        if (FeatureFlags.storageVolumesAccessible) {
            getStoragePaths(context);
        }
    }

    public static void resetCache() {
        primaryPath = null;
        secondaryPath = null;
        cachedPaths = null;
    }

    /**
     * The cast makes the multiplication long, avoiding int overflow: 3,000,000 blocks × 4096 bytes
     * is about 12.3e9, far above the int range. A missing path or any other failure yields 0.
     */
    public  static long getAvailableBytes(String path) {
        try {
            StatFs sfs = new StatFs(path);
            return (long) sfs.getAvailableBlocks() * sfs.getBlockSize();
        } catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * Same computation with the total block count; a result of 0 makes getStoragePaths reject a
     * SECONDARY_STORAGE candidate.
     */
    public  static long getTotalBytes(String path) {
        try {
            StatFs sfs = new StatFs(path);
            return (long) sfs.getBlockCount() * sfs.getBlockSize();
        } catch (Exception ex) {
            return 0L;
        }
    }

    public static ArrayList<String> getStoragePaths(Context context) {
        if (cachedPaths != null) {
            return cachedPaths;
        }
        if (cachedPaths != null && !cachedPaths.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>(cachedPaths);
            return paths;
        }
        // The fresh list is returned on this call, while a separate copy is kept in cachedPaths
        // for later calls.
        ArrayList<String> storages = new ArrayList<>();
        List<StorageVolumeInfo> volumes = queryVolumes(context);
        if (volumes == null || volumes.isEmpty()) {
            // Environment-variable fallback, used when reflection gave no volumes: take
            // EXTERNAL_STORAGE if it names an existing directory.
            String dir = System.getenv("EXTERNAL_STORAGE");
            if (dir != null && isExistingDirectory(dir)) {
                storages.add(dir);
                primaryPath = dir;
            }
            String secondaryDirs = System.getenv("SECONDARY_STORAGE");
            if (!TextUtils.isEmpty(secondaryDirs)) {
                // Only the first colon-separated entry is considered. For
                // "/storage/sdcard1:/storage/usb", /storage/sdcard1 is kept only if it exists,
                // reports a non-zero size and differs from the primary path.
                String[] paths = secondaryDirs.split(":");
                String path = null;
                if (paths.length > 0) {
                    path = paths[0];
                    if (isExistingDirectory(path)) {
                        if (getTotalBytes(path) > 0 && !TextUtils.equals(dir, path)) {
                            storages.add(path);
                            secondaryPath = path;
                        }
                    }
                }
            }
            // Last resort when neither variable produced a path: use the mounted external storage
            // directory, recorded as secondaryPath while primaryPath stays unset.
            if (storages.size() <= 0 && TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                File extDir = Environment.getExternalStorageDirectory();
                String path = extDir.getAbsolutePath();
                storages.add(path);
                secondaryPath = path;
            }
        } else {
            // Volumes with index 0 set primaryPath and those with index 1 set secondaryPath; when
            // several share an index, the last one wins the field but all are added to the list.
            // Other index values are skipped.
            for (StorageVolumeInfo volume : volumes) {
                if (volume.index == 0) {
                    String path = volume.path;
                    if (!TextUtils.isEmpty(path)) {
                        primaryPath = path;
                        storages.add(path);
                    }
                } else if (volume.index == 1) {
                    String path = volume.path;
                    if (!TextUtils.isEmpty(path)) {
                        secondaryPath = volume.path;
                        storages.add(path);
                    }
                }
            }
        }
        if (cachedPaths == null) {
            cachedPaths = new ArrayList<>(storages);
        } else {
            cachedPaths.clear();
            cachedPaths.addAll(storages);
        }
        return storages;
    }

    public static boolean isExistingDirectory(String path) {
        // A null path makes the File constructor throw a NullPointerException. The fallback checks
        // the EXTERNAL_STORAGE value, which can be null, before passing it.
        File f = new File(path);
        return f.exists() && f.isDirectory();
    }

    /**
     * Lists mounted volumes through hidden StorageManager methods, classifying each as built-in
     * (0) or removable (1) and recording its total and available bytes. Returns null when the
     * context, the service, a reflective method or the path list is missing. A volume that is not
     * mounted, or whose checks throw, is skipped.
     */
    @SuppressWarnings("all")
    public static List<StorageVolumeInfo> queryVolumes(Context context) {
        if (context == null) {
            return null;
        }
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (sm == null) {
            return null;
        }
        String[] volumePaths = null;
        // The class lock confines the one-time reflective lookup to one thread at a time.
        synchronized (ExternalStorageHelper.class) {
            if (!reflectionReady) {
                try {
                    // If getVolumeList is missing, the exception skips the remaining lookups and
                    // leaves both fields null; the handle itself is not kept.
                    Method volumeListMethod = sm.getClass().getMethod("getVolumeList");
                    volumeListMethod.setAccessible(true);
                    volumePathsMethod = sm.getClass().getMethod("getVolumePaths");
                    volumePathsMethod.setAccessible(true);
                    volumeStateMethod = sm.getClass().getMethod("getVolumeState", new Class[]{
                            String.class
                    });
                    volumeStateMethod.setAccessible(true);
                } catch (Exception ignored) {
                }
                reflectionReady = true;
            }
        }
        if (volumePathsMethod != null) {
            try {
                volumePaths = (String[]) volumePathsMethod.invoke(sm);
            } catch (Exception ignored) {
            }
        }
        if (volumePaths == null) {
            return null;
        }
        for (int i = 0; i < volumePaths.length; i++) {
        }
        if (volumeStateMethod == null) {
            return null;
        }
        // Holds the mounted primary external directory, used below as the built-in reference when
        // the removable-storage API flag is off.
        String emuPath = null;
        try {
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                File dir = Environment.getExternalStorageDirectory();
                if (dir != null) {
                    emuPath = dir.getAbsolutePath();
                }
            }
        } catch (Exception ignored) {
        }
        List<StorageVolumeInfo> volumeList = new ArrayList<>();
        for (int i = 0; i < volumePaths.length; i++) {
            String path = volumePaths[i];
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            try {
                String state = (String) volumeStateMethod.invoke(sm, path);
                boolean accessible = Environment.MEDIA_MOUNTED.equals(state);
                if (accessible) {
                    // 0 = built-in volume, 1 = removable volume
                    int volumeType;
                    if (FeatureFlags.hasRemovableStorageApi()) {
                        volumeType = Environment.isExternalStorageRemovable(new File(path)) ? 1 : 0;
                    } else {
                        // A volume counts as built-in only when its path equals emuPath exactly:
                        // /storage/emulated/0 gives 0, /storage/1234-ABCD gives 1, and every
                        // volume gets 1 when emuPath is null.
                        volumeType = TextUtils.equals(path, emuPath) ? 0 : 1;
                    }
                    StatFs statFs = new StatFs(path);
                    long size = (long) statFs.getBlockSize() * statFs.getBlockCount();// 总空间（byte）
                    long avail = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();// 可用（byte）
                    StorageVolumeInfo info = new StorageVolumeInfo(context, path, volumeType, size, avail);
                    volumeList.add(info);
                }
            } catch (Exception ignored) {
            }
        }
        // The shared static list changes only here, after a full scan; the earlier null returns
        // leave it as it was.
        ExternalStorageHelper.volumeList.clear();
        ExternalStorageHelper.volumeList.addAll(volumeList);
        return volumeList;
    }
}
