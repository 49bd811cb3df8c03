package app.material.download;

import app.downloader.core.DownloadInfo;

/**
 * Receives the outcome of one material download.
 */
public interface DownloadListener {

    void onStarted(DownloadInfo downloadInfo);
    void onCompleted(DownloadInfo downloadInfo);
    /**
     * Progress is a percentage, sent only when the total size is known.
     */
    void onProgress(int progress);
    void onStopped(DownloadInfo downloadInfo);

}
