/*
 * Callback contract that MaterialDownloader drives: started, a 0–100 progress percentage,
 * completed, or stopped for every other outcome.
 */
package app.material.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface DownloadListener {

    void onStarted(BaseDownloadTask downloadInfo);
    void onCompleted(BaseDownloadTask downloadInfo);
    void onProgress(int progress);
    void onStopped(BaseDownloadTask downloadInfo);

}
