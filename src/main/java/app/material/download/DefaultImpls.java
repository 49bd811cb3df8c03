package app.material.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Default bodies of the {@link DownloadListener} callbacks, which implementers call before their
 * own handling: a listener that adds nothing to an event does nothing for it.
 */
public final class DefaultImpls {

    private DefaultImpls() {
    }

    public static void onSuccess(DownloadListener listener, BaseDownloadTask task) {
    }

    public static void onFail(DownloadListener listener, BaseDownloadTask task) {
    }

    public static void onProgress(DownloadListener listener, int progress) {
    }

    public static void onCancel(DownloadListener listener, BaseDownloadTask task) {
    }
}
