package app.material.download;

import app.downloader.core.DownloadInfo;

/**
 * Each of these helpers has an empty body, so calling one notifies nothing.
 */
public final class DownloadHelperKt {

    public static final void notifyStarted(DownloadListener $this$notifyStarted, DownloadInfo task) {

    }

    public static final void notifyCompleted(DownloadListener $this$notifyCompleted, DownloadInfo task) {

    }

    /**
     * Takes an error type instead of a task, unlike the other helpers.
     */
    public static final void notifyError(DownloadListener $this$notifyError, int errorType) {

    }

    public static final void notifyFinished(DownloadListener $this$notifyFinished, DownloadInfo task) {

    }
}
