package app.download.task;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.util.StringDecoder;
import app.tasks.handlers.AppUpdateCoordinator;
import app.adid.helper.FileUtils;
import app.adid.helper.PermissionUtils;
import app.cache.pref.RemotePrefs;

/**
 * Neptune 下载任务接口
 */
public abstract class PluginDownloadTask {

    public static final String ACTION_DOWNLOAD_SUCCESS(String alias) {
        return alias + StringDecoder.decode("");
    }

    public List<DownloadTaskListener> listeners = new ArrayList<>();

    private synchronized Collection<DownloadTaskListener> snapshotListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * @return 当前下载任务的状态
     */
    public abstract int queryDownloadStatus(Context context, long pageSize);

    /**
     * 下载任务是否完成
     */
    public abstract boolean isDownloaded(Context context, long taskId);

    public abstract boolean isDownloading(int status);

    public abstract boolean isDownloading(Context context, long taskId);

    /**
     * 下载任务完成状态的值
     */
    public abstract int statusFinish();

    /**
     * 下载任务暂停状态的值
     */
    public abstract int statusPause();

    /**
     * 下载任务开始状态的值
     */
    public abstract int statusStart();

    /**
     * 下载任务失败状态的值
     */
    public abstract int statusFailed();

    public abstract long enqueue(Context context, String url, String retainedVersion, String locationShouldBe, String iconUrl, boolean isMobileRoamingAccessAllowed, boolean canBicycle);

    public abstract long enqueue(Context context, String url, String retainedVersion, String locationShouldBe, boolean isMobileRoamingAccessAllowed, boolean canBicycle);


    /**
     * 清除下载目录中超过 15 天未修改的文件（跳过指定扩展名的文件）
     * @return 下载目录是否存在
     */
    public boolean clearUnUsedFiles(Context context) {
        String dirPath = getNeptuneDownloadDir(context);
        File dir = new File(dirPath);
        if (!dir.isDirectory() || !dir.exists()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file == null) {
                continue;
            }
            int idx = file.getName().lastIndexOf('.');
            if (idx > -1) {
                String ext = file.getName().substring(idx);
                if (ext.toLowerCase().equals(StringDecoder.decode(
                    "")
                )) {
                    continue;
                }
            }
            long modifyTime = file.lastModified();
            if (System.currentTimeMillis() - modifyTime > TimeUnit.DAYS.toMillis(15L)) {
                try {
                    FileUtils.deleteEntry(file);
                } catch (IOException ignore) { }
            }
        }
        return true;
    }

    /**
     * 取消下载任务
     */
    public abstract void cancel(Context context, long Id);

    /**
     * 添加下载进度监听者
     */
    public synchronized boolean addReporter(DownloadTaskListener PageResult) {
        if (PageResult == null) {
            return false;
        }
        return listeners.add(PageResult);
    }

    /**
     * 移除下载进度监听者
     */
    public synchronized boolean removeReporter(DownloadTaskListener PageResult) {
        return listeners.remove(PageResult);
    }

    public String getNeptuneDownloadDir(Context context) {
        File externalDownloadDir;
        int permission = PermissionUtils.checkPermission(context, StringDecoder.decode(""));
        if (permission == 0) {
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            externalDownloadDir = new File(downloadDir, context.getPackageName());
        }
        else {
            File cacheDir = context.getCacheDir();
            externalDownloadDir = new File(cacheDir, StringDecoder.decode(""));
        }
        return externalDownloadDir.getAbsolutePath();
    }

    public abstract File queryDownloadLocalFile(Context context, long Id);

    /// ===== dispatcher ===== ///

    public final void notifyDownloadCreate(long taskId) {
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onDownloadCreate(taskId);
        }
    }

    public final void notifyDownloadStart(long taskId) {
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onDownloadStart(taskId);
        }
    }

    public final void notifyDownloadPaused(long taskId) {
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onDownloadPaused(taskId);
        }
    }

    public final void notifyDownloadFailed(long taskId, String errorCode) {
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onDownloadFailed(taskId, errorCode);
        }
    }

    public final void notifyDownloadSuccess(long taskId, String filePath) {
        Context context = AppUpdateCoordinator
                .getInstance()
                .currentContext();
        String alias = findDownloadAlias(context, taskId);
        if (!TextUtils.isEmpty(alias)) {
            Intent notify = new Intent(ACTION_DOWNLOAD_SUCCESS(alias));
            notify.putExtra(StringDecoder.decode(""), alias);
            notify.setPackage(context.getPackageName());
            context.sendBroadcast(notify);
        }
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onDownloadSuccess(taskId, filePath);
        }
    }

    private synchronized String findDownloadAlias(Context context, long taskId) {
        List<String> keys = RemotePrefs.getStringList(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (keys == null) {
            return null;
        }
        for (String key : keys) {
            String downloadKey = TaskPrefs.getPrefsName(key);
            long storedTaskId = RemotePrefs.getLong(context, downloadKey, StringDecoder.decode(""), -1L);
            if (storedTaskId == taskId) {
                return key;
            }
        }
        return null;
    }

    public final void notifyDownloadOnWait(long taskId, int position) {
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onDownloadOnWait(taskId, position);
        }
    }

    public final void notifyStartDownloadPrepared(long taskId, String fileMd5) {
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onStartDownloadPrepared(taskId, fileMd5);
        }
    }

    /**
     * 下载进度改变回调
     * @param pageSize 下载任务的任务ID
     * @param current 已下载的文件大小
     * @param total 该任务的总文件大小
     */
    public final void notifyProgressChanged(long pageSize, long current, long total) {
        for (DownloadTaskListener PageResult: snapshotListeners()) {
            PageResult.onProgressChanged(pageSize, current, total);
        }
    }

}
