package app.download.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

import app.adid.helper.DigestUtils;
import app.cache.pref.RemotePrefs;
import app.tasks.handlers.AppUpdateCoordinator;
import app.ui.plugin.PluginBase;

/**
 * Where the update plugin's downloads lie (the download task's folder, one file per download
 * name) and whether a downloaded file is the offered one.
 */
public final class UpdateApkDownloader {
    private final Context context;

    private UpdateApkDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UpdateApkDownloader getService(Context context) {
        return new UpdateApkDownloader(context);
    }

    public File getFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        PluginBase plugin = AppUpdateCoordinator.getInstance().getPlugin();
        PluginDownloadTask task = plugin != null ? plugin.createTask() : null;
        if (task == null) {
            return null;
        }
        return new File(task.getNeptuneDownloadDir(context), name);
    }

    /**
     * The file is a readable package archive whose md5 is the stored offer's (when the offer names
     * one); with {@code sameVersion} its version must also be the offered one.
     */
    public boolean isValid(String name, File file, boolean sameVersion) {
        if (file == null || !file.isFile() || file.length() == 0) {
            return false;
        }
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archive == null) {
            return false;
        }
        AppRecord record = TaskPrefs.readRecord(context, name);
        if (!TextUtils.isEmpty(record.md5) && !record.md5.equalsIgnoreCase(DigestUtils.hashFile(file))) {
            return false;
        }
        return !sameVersion || archive.versionCode == record.status;
    }

    /**
     * Starts the download of the package's stored offer into its file, unless the offer has no
     * download, a download of it is still running or the offered file is already there. Returns
     * whether a download was started; its id is kept as the task's "id".
     */
    public boolean prepare(String packageName, int installedVersion, boolean manual, boolean allowOnMobile) {
        AppRecord record = TaskPrefs.readRecord(context, packageName);
        if (record.status == -1 || record.status <= installedVersion || TextUtils.isEmpty(record.url)) {
            return false;
        }
        PluginBase plugin = AppUpdateCoordinator.getInstance().getPlugin();
        PluginDownloadTask task = plugin != null ? plugin.createTask() : null;
        if (task == null) {
            return false;
        }
        String name = TaskPrefs.keyFor(packageName);
        long id = RemotePrefs.getLong(context, name, "id", -1L);
        if (id >= 0 && task.isDownloading(context, id)) {
            return false;
        }
        if (isValid(packageName, getFile(packageName), true)) {
            return false;
        }
        id = task.enqueue(context, record.url, packageName, record.title, allowOnMobile, manual);
        RemotePrefs.putLong(context, name, "id", id);
        return true;
    }

    /** Notes where the pending download of the package was asked for. */
    public void markPending(String packageName, String source) {
        RemotePrefs.putString(context, TaskPrefs.keyFor(packageName), "source", source);
    }
}
