package app.filter2;

import android.content.Context;

import app.downloader.core.AlbumInfo;
import app.downloader.core.DownloadInfo;
import app.downloader.core.DownloadManager;
import app.material.download.DownloadListener;

public final class AdSettings {
    public final Context context;

    public AdSettings(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final int download(String url, final String filePath, final DownloadListener callback) {
        AlbumInfo dLBAdapter = new AlbumInfo() {
            @Override
            public void pending(DownloadInfo task, int current, int total) {
            }

            @Override
            public void progress(DownloadInfo task, int current, int total) {
                // Guards the percentage division; with total 0 nothing is reported.
                if (total == 0) {
                    return;
                }
                if (total != 0) {
                    // Integer percent, e.g. current 3 and total 8 give 37; current * 100 overflows
                    // int once current exceeds about 21 million.
                    callback.onProgress((current * 100) / total);
                }
            }

            @Override
            public void completed(DownloadInfo task) {
                // A completed task without a file name counts as a failure.
                if (task.getFilename() == null) {
                    callback.onFailed(task);
                } else {
                    callback.onSuccess(task);
                }
            }

            @Override
            public void paused(DownloadInfo task, int current, int total) {
                // Pause and warn are reported as failures, so the callback sees no resumable
                // state.
                callback.onFailed(task);
            }

            @Override
            public void error(DownloadInfo task, Throwable e) {
                callback.onFailed(task);
            }

            @Override
            public void warn(DownloadInfo task) {
                callback.onFailed(task);
            }

            @Override
            public void started(DownloadInfo task) {
                long currentTimeMillis = System.currentTimeMillis();
                callback.onStart(task);
            }
        };
        DownloadInfo createTask = DownloadManager.getInstance().create(url);
        createTask.setPath(filePath);
        createTask.setListener(dLBAdapter);
        // Returns whatever start() returns for the created task; the listener must be set before
        // starting so no event is missed.
        return createTask.start();
    }
}
