/*
 * Adapts download callbacks for a frame zip to an optional AbstractDownloadTracker, clamping
 * progress, dropping stopped frames from FrameCache's pending map and, once a download finishes,
 * handing the file to FrameCache for extraction. Every forward checks for a null tracker, so with
 * no tracker the progress and start callbacks do nothing.
 */
package app.frame.cache;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.material.download.DownloadListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * 边框下载监听器
 */
public final class FrameDownloadListener implements DownloadListener {
    public final AbstractDownloadTracker tracker;

    public FrameDownloadListener(AbstractDownloadTracker tracker) {
        this.tracker = tracker;
    }

    // ===================== DownloadListener 回调 =====================

    @Override
    public void onProgress(int progress) {
        // 将 progress 限制在 0~100 之间
        if (progress < 0) {
            // Out-of-range values are clamped, e.g. -5 reports 0 and 130 reports 100.
            if (tracker != null) tracker.onProgress(0);
        } else if (progress > 100) {
            if (tracker != null) tracker.onProgress(100);
        } else {
            if (tracker != null) tracker.onProgress(progress);
        }

    }

    /**
     * The frame's id is dropped from FrameCache's item map before the tracker hears of the error,
     * so the map no longer holds a failed frame when the tracker reacts.
     */
    @Override
    public void onStopped(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");

        // item 可能为空
        Frame item = (tracker == null) ? null : tracker.getItem();
        // Without a tracker item the pending map is left untouched.
        if (item != null) {
            int key = item.getFrameId();
            FrameCache.getPendingFrames().remove(key);
        }

        if (tracker != null) tracker.onStopped(task);
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");

        // The target path is read first; the tracker then sees 100 and completion before
        // extraction starts, and extraction is skipped entirely without a tracker.
        String filePath = task.getTargetFilePath();
        if (tracker != null) tracker.onProgress(100);


        if (tracker != null) tracker.onCompleted(task);

        if (tracker != null) {
            FrameCache.extractFrame$default(
                    FrameCache.INSTANCE,
                    filePath,
                    tracker,
                    false,
                    4, null);
        }

    }

    @Override
    public void onStarted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (tracker != null) tracker.onStarted(task);
    }
}
