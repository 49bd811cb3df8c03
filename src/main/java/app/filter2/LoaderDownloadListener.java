/*
 * Advances CartoonFilterLoader's background walk. When a download completes or stops, it runs the
 * default success or failure handling and then moves the singleton loader on to the next key, so
 * one file's outcome never halts the sequence.
 */
package app.filter2;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.material.download.DefaultImpls;
import app.material.download.DownloadListener;

public final class LoaderDownloadListener implements DownloadListener {
    @Override
    public void onCompleted(BaseDownloadTask downloadInfo) {
        DefaultImpls.onSuccess(this, downloadInfo);
        CartoonFilterLoader.moveNextOf(CartoonFilterLoader.INSTANCE);
    }

    @Override
    public void onStopped(BaseDownloadTask downloadInfo) {
        DefaultImpls.onFail(this, downloadInfo);
        CartoonFilterLoader.moveNextOf(CartoonFilterLoader.INSTANCE);
    }

    @Override
    public void onProgress(int progress) {
        DefaultImpls.onProgress(this, progress);
    }

    @Override
    public void onStarted(BaseDownloadTask downloadInfo) {
        DefaultImpls.onCancel(this, downloadInfo);
    }
}
