package app.filter2;

import app.download.DownloadInfo;
import app.material.download.DefaultImpls;
import app.material.download.DownloadListener;

/**
 * Drives the sequential prefetch: each finished download starts the next one.
 */
public final class LoaderDownloadListener implements DownloadListener {
    @Override
    public void onSuccess(DownloadInfo downloadInfo) {
        DefaultImpls.onSuccess(this, downloadInfo);
        CartoonFilterLoader.moveNextOf(CartoonFilterLoader.INSTANCE);
    }

    @Override
    public void onFail(DownloadInfo downloadInfo) {
        DefaultImpls.onFail(this, downloadInfo);
        CartoonFilterLoader.moveNextOf(CartoonFilterLoader.INSTANCE);
    }

    @Override
    public void onProgress(int progress) {
        DefaultImpls.onProgress(this, progress);
    }

    @Override
    public void onCancel(DownloadInfo downloadInfo) {
        DefaultImpls.onCancel(this, downloadInfo);
    }
}
