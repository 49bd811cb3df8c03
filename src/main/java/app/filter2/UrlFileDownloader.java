/*
 * Starts file downloads with the FileDownloader library and converts the library's callbacks into
 * DownloadListener calls. download creates a task for the URL, points it at filePath, attaches the
 * converting listener and returns whatever start returns. A completion with no file name, a pause,
 * an error and a warning all reach the caller as onStopped, so the caller cannot tell these
 * outcomes apart.
 */
package app.filter2;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.material.download.DownloadListener;

public final class UrlFileDownloader {
    public final Context context;

    public UrlFileDownloader(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final int download(String url, final String filePath, final DownloadListener callback) {
        FileDownloadListener dLBAdapter = new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask task, int current, int total) {
            }

            @Override
            public void progress(BaseDownloadTask task, int current, int total) {
                // An unknown or zero total reports no progress, which also avoids dividing by zero
                // below.
                if (total == 0) {
                    return;
                }
                if (total != 0) {
                    // Integer percent, e.g. current 3 and total 8 give 37; current * 100 is
                    // computed as long so large files stay in range.
                    callback.onProgress((int) ((current * 100L) / total));
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                // A finished task with no file name is reported as stopped, not as completed.
                if (task.getFilename() == null) {
                    callback.onStopped(task);
                } else {
                    callback.onCompleted(task);
                }
            }

            @Override
            public void paused(BaseDownloadTask task, int current, int total) {
                // A pause is reported like a failure; nothing here resumes the task.
                callback.onStopped(task);
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                callback.onStopped(task);
            }

            @Override
            public void warn(BaseDownloadTask task) {
                callback.onStopped(task);
            }

            @Override
            public void started(BaseDownloadTask task) {
                long currentTimeMillis = System.currentTimeMillis();
                callback.onStarted(task);
            }
        };
        // Each call creates and starts a separate task, even when the same URL is already
        // downloading.
        BaseDownloadTask createTask = FileDownloader.getImpl().create(url);
        createTask.setPath(filePath);
        createTask.setListener(dLBAdapter);
        return createTask.start();
    }
}
