/*
 * Finds, inspects and deletes downloaded APKs. isApkReusable first rules out an APK whose download
 * request, found by the id stored in RemotePrefs, is still running, and only then asks the
 * downloader whether the file is complete. The version, signature and hash helpers take a plain
 * path and read the archive through PackageManager or a file digest.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.io.File;

import app.cache.info.AppInfo;
import app.download.task.UpdateApkDownloader;
import app.download.task.TaskPrefs;
import app.cache.pref.RemotePrefs;
import app.adid.helper.DigestUtils;
import app.adid.helper.PackageUtils;
import app.download.task.PluginDownloadTask;
import app.tasks.handlers.AppUpdateCoordinator;

/**
 * File helpers for downloaded APKs, all located through UpdateApkDownloader by the app's file name.
 */
public class ApkFiles {
    /**
     * getApkFile may return null, and in that case nothing is deleted.
     */
    public static void deleteApkFile(Context context, AppInfo app) {
        File file = getApkFile(context, app);
        if (file != null) {
            file.delete();
        }
    }

    public static boolean isApkReusable(Context context, AppInfo info) {
        PluginDownloadTask currentTask = AppUpdateCoordinator.getInstance().getPlugin().createTask();
        // 如果当前任务在执行，则不可复用
        if (currentTask != null) {
            // The request id is read from the per-file prefs key under field "id". It defaults to
            // -1 when none was stored, and any negative id counts as no request.
            long requestId = RemotePrefs.getLong(context, TaskPrefs.keyOf(info.fileName), "id", -1);
            if (requestId >= 0) {
                if (currentTask.isDownloading(currentTask.queryDownloadStatus(context, requestId))) {
                    return false;
                }
            }
        }
        // 否则检查是否是一个完整的 apk 包
        UpdateApkDownloader manager = UpdateApkDownloader.getService(context);
        // Reached both when no task exists and when the stored request is not downloading.
        return manager.isValid(info.fileName, getApkFile(context, info), false);
    }

    /**
     * Returns -1 when PackageManager cannot parse the archive at apkPath, so callers can tell an
     * unreadable file from a real version code.
     */
    public static int getApkVersionCode(Context context, String apkPath) {
        PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (pi == null) {
            return -1;
        }
        return pi.versionCode;
    }

    /**
     * Any exception during parsing is swallowed and, like an unparsable archive, yields null
     * instead of the hash of the signatures.
     */
    public static String getApkSignature(Context context, String apkPath) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        } catch (Exception ignored) {
        }
        return info != null ? PackageUtils.hashSignatures(info.signatures) : null;
    }

    /**
     * Digests the file bytes directly, so unlike the other helpers it uses no PackageManager and
     * ignores the context.
     */
    public static String getApkHash(Context context, String apkPath) {
        return DigestUtils.hashFile(new File(apkPath));
    }

    /**
     * Callers such as deleteApkFile must check for null before using the result.
     */
    @Nullable
    public static File getApkFile(Context mContext, AppInfo appInfo) {
        return getFileByName(mContext, appInfo.fileName);
    }

    public static File getFileByName(Context context, String name) {
        UpdateApkDownloader manager = UpdateApkDownloader.getService(context);
        return manager.getFile(name);
    }

}
