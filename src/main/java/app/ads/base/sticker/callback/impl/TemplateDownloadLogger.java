package app.ads.base.sticker.callback.impl;

import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.material.download.DownloadListener;

/**
 * Download listener of one template, named by its id: the template list starts the download and
 * hands the template on at once, so the outcome is only written to the log under that id.
 */
public final class TemplateDownloadLogger implements DownloadListener {
    private static final String TAG = "TemplateDownload";

    public final String templateId;

    public TemplateDownloadLogger(String templateId) {
        this.templateId = templateId;
    }

    public static TemplateDownloadLogger wrap(String templateId) {
        return new TemplateDownloadLogger(templateId);
    }

    @Override
    public void onStarted(BaseDownloadTask downloadInfo) {
        Log.d(TAG, "start " + templateId);
    }

    @Override
    public void onCompleted(BaseDownloadTask downloadInfo) {
        Log.d(TAG, "done " + templateId);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStopped(BaseDownloadTask downloadInfo) {
        Log.w(TAG, "failed " + templateId);
    }
}
