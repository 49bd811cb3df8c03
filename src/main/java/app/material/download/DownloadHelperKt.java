package app.material.download;

import android.content.Context;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Each of these helpers has an empty body, so calling one notifies nothing.
 */
public final class DownloadHelperKt {

    public static final void notifyStarted(DownloadListener $this$notifyStarted, BaseDownloadTask task) {

    }

    public static final void notifyCompleted(DownloadListener $this$notifyCompleted, BaseDownloadTask task) {

    }

    /**
     * Takes an error type instead of a task, unlike the other helpers.
     */
    public static final void notifyError(DownloadListener $this$notifyError, int errorType) {

    }

    public static final void notifyFinished(DownloadListener $this$notifyFinished, BaseDownloadTask task) {

    }

    /**
     * The root of the downloaded store materials (the "material" folder of the app's files, where
     * the material downloader keeps each type).
     */
    public static final String getStoreDownRoot(Context context) {
        return new File(context.getFilesDir(), "material").getAbsolutePath();
    }
}
