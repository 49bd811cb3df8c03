/*
 * Starts one FileDownloader task for a material file and turns the library's callbacks into the
 * simpler DownloadListener events. download looks up the target directory and file name from
 * MaterialDownloadPaths by sticker type. It then builds an anonymous FileDownloadListener that
 * closes over the caller's callback, attaches it to a new task and starts that task. Each call
 * creates its own task and listener, and the stored Context is used only for the path lookup.
 */
package app.material.download;

import android.content.Context;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.feature.material.resource.ui.helper.MaterialDownloadPaths;

import app.core.util.Preconditions2;

public final class MaterialDownloader {

    public final Context context;

    public MaterialDownloader(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Returns whatever task.start() returns, which FileDownloader uses as the task's download id.
     * The listener is attached before start so the task reports to it from the first event.
     */
    public final int download(String url, String materialId, int stickerType, final DownloadListener callback) {
        Preconditions2.checkNotNullParameter(url, "url");
        Preconditions2.checkNotNullParameter(materialId, "materialId");
        Preconditions2.checkNotNullParameter(callback, "callback");
        String downloadFilePath = MaterialDownloadPaths.getDownloadFilePath(context, stickerType);//本地存放贴纸的文件路径
        Preconditions2.checkNotNullExpressionValue(downloadFilePath, "getDownloadFilePath(context, type)");
        String downloadFileName = MaterialDownloadPaths.getDownloadFileName(materialId, stickerType);//贴纸素材文件名
        Preconditions2.checkNotNullExpressionValue(downloadFileName, "getDownloadFileName(materialId, type)");

        FileDownloadListener listener = new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Preconditions2.checkNotNullParameter(task,  "task");
            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Preconditions2.checkNotNullParameter(task, "task");
                // A non-positive total gives no usable percentage, so the event is dropped rather
                // than dividing by zero or reporting a negative value.
                if (totalBytes <= 0) {
                    return;
                }
                if (totalBytes != 0) {
                    // The multiplication is done in long so large files don't overflow int:
                    // 30,000,000 bytes of 60,000,000 gives 3,000,000,000 / 60,000,000 = 50.
                    callback.onProgress((int) (soFarBytes * 100L / totalBytes));
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                Preconditions2.checkNotNullParameter(task, "task");
                // A completed task that reports no file name is sent as onStopped, so onCompleted
                // only fires when the task names a file.
                if (task.getFilename() == null) {
                    callback.onStopped(task);

                } else {
                    callback.onCompleted(task);//下载成功！！！
                }
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Preconditions2.checkNotNullParameter(task, "task");
                // Pause, error and warn all collapse into onStopped, and the Throwable from error
                // is not passed on, so the callback cannot tell these cases apart.
                callback.onStopped(task);
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                Preconditions2.checkNotNullParameter(task, "task");
                Preconditions2.checkNotNullParameter(e, "e");
                callback.onStopped(task);

            }

            @Override
            public void warn(BaseDownloadTask task) {
                Preconditions2.checkNotNullParameter(task, "task");
                callback.onStopped(task);
            }

            @Override
            public void started(BaseDownloadTask task) {
                Preconditions2.checkNotNullParameter(task, "task");
                System.currentTimeMillis();
                callback.onStarted(task);
            }
        };
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        // The task receives the full file path, built from the directory and the file name joined
        // by the platform separator.
        task.setPath(downloadFilePath + File.separator + downloadFileName);// 设置下载的文件目录
        task.setListener(listener);
        return task.start();
    }
}
