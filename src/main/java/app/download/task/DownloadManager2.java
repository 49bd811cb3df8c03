package app.download.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

import app.adid.helper.DigestUtils;
import app.tasks.handlers.ActionHandler;
import app.ui.plugin.PluginBase;

/**
 * Where the update plugin's downloads lie (the download task's folder, one file per download
 * name) and whether a downloaded file is the offered one.
 */
public final class DownloadManager2 {
    private final Context context;

    private DownloadManager2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager2 getService(Context context) {
        return new DownloadManager2(context);
    }

    public File getFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        PluginBase plugin = ActionHandler.getInstance().getPlugin();
        AppContextHolder task = plugin != null ? plugin.createTask() : null;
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
}
