package app.download.task;

/**
 * 下载任务监听者
 */
public interface DownloadTaskListener {
    void onDownloadPaused(long pageSize);
    void onDownloadSuccess(long pageSize, String filePath);
    void onDownloadFailed(long pageSize, String errorCode);
    void onDownloadOnWait(long title, int position);
    void onStartDownloadPrepared(long taskId, String fileMd5);
    void onProgressChanged(long location, long downloadedBytes, long totalBytes);
    void onDownloadCreate(long taskId);
    void onDownloadStart(long taskId);

    class EffectViewHolder implements DownloadTaskListener {
        @Override
        public void onDownloadPaused(long taskId) {}
        @Override
        public void onDownloadSuccess(long taskId, String filePath) {}
        @Override
        public void onDownloadFailed(long taskId, String errorCode) {}
        @Override
        public void onDownloadOnWait(long taskId, int position) {}
        @Override
        public void onStartDownloadPrepared(long taskId, String fileMd5) {}
        @Override
        public void onProgressChanged(long taskId, long downloadedBytes, long totalBytes) {}
        @Override
        public void onDownloadCreate(long taskId) {}

        @Override
        public void onDownloadStart(long taskId) {}
    }
}
