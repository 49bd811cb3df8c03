/*
 * A base download listener that reports frame downloads to analytics. Callers set the frame, a
 * source label and the start time before the download runs. Then onStopped or onCompleted logs one
 * frame_download event with the frame id, the task's total bytes, the elapsed seconds and the
 * source. A stopped download logs "error", and a completed one logs "ok" with "200". Subclasses
 * supply cancel handling and installFile, which receives a temporary file and a target directory.
 */
package app.frame.cache;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.analytics.event.AnalyticsEvents;
import app.material.download.DownloadListener;

public abstract class AbstractDownloadTracker implements DownloadListener {

    public Frame item;

    public String source;

    public long startTime;

    public final void setSource(String source) {
        this.source = source;
    }

    public final Frame getItem() {
        return item;
    }

    public final void setItem(Frame item) {
        this.item = item;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onStopped(BaseDownloadTask downloadInfo) {
        Frame frame = item;
        // With no frame set, nothing is logged.
        if (frame == null) {
            return;
        }
        // Elapsed time in whole seconds, truncated, so 2999 ms gives 2.
        long time = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsEvents.logFileTransferDefaults("frame_download", String.valueOf(frame.getFrameId()), (long) downloadInfo.getSmallFileTotalBytes(), time, source, "error", null, null, null, null, null, null, null, 8128, null);
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        Frame frame = this.item;
        if (frame == null) {
            return;
        }
        long time = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsEvents.logFileTransferDefaults("frame_download", String.valueOf(frame.getFrameId()), (long) task.getSmallFileTotalBytes(), time, source, "ok", "200", null, null, null, null, null, null, 8064, null);
    }

    public abstract void onCancel();

    public abstract void installFile(File tempFile, File targetDir);

}
