package app.music.photoedit.presenter;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.material.download.DownloadListener;

/**
 * The music edit presenter's listener for one template download through
 * {@code MaterialDownloader}: it keeps the template it downloads, reports a completed file as a
 * success and a stopped or failed download as a failure followed by its finish (which frees the
 * template for another try). A success is not followed by a finish: the presenter closes that
 * task itself once the archive is unpacked.
 */
public class DownloadDelegate implements DownloadListener {

    private final TemplateBean bean;

    public DownloadDelegate(TemplateBean bean) {
        this.bean = bean;
    }

    public final TemplateBean bean() {
        return bean;
    }

    @Override
    public void onStarted(BaseDownloadTask downloadInfo) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onCompleted(BaseDownloadTask downloadInfo) {
        onSuccess(downloadInfo);
    }

    @Override
    public void onStopped(BaseDownloadTask downloadInfo) {
        onFailed(downloadInfo);
        onFinish(downloadInfo);
    }

    public void onSuccess(BaseDownloadTask info) {
    }

    public void onFailed(BaseDownloadTask info) {
    }

    public void onFinish(BaseDownloadTask info) {
    }
}
