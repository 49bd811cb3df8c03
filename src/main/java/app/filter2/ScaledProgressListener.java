package app.filter2;

import app.downloader.base.DownloadInfo;
import app.material.download.DownloadListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards download events to a holder, scaling progress so a run split across stages reports one
 * 0..100 bar. A null holder silently drops every event.
 */
public final class ScaledProgressListener implements DownloadListener {
    public final AdListener.ColorViewHolder holder;
    public final int phase;
    public final int stage;
    public final int total;

    public ScaledProgressListener(AdListener.ColorViewHolder holder, int stage, int phase, int total) {
        this.holder = holder;
        this.stage = stage;
        this.phase = phase;
        this.total = total;
    }

    // With two or more stages, the first phase fills 0..50 and the next one 50..100.
    @Override
    public void onProgress(int i) {
        // Negative progress is clamped to the start of this phase's band: 0 for the first phase or
        // a single stage, 50 otherwise.
        if (i < 0) {
            DownloadListener downloadListener = this.holder;
            if (downloadListener != null) {
                downloadListener.onProgress((this.stage < 2 || this.phase == 0) ? 0 : 50);
                return;
            }
            return;
        }
        // Progress above 100 is clamped to the end of this phase's band, so phase 0 of a
        // multi-stage run stops at 50.
        if (i > 100) {
            DownloadListener downloadListener2 = this.holder;
            if (downloadListener2 != null) {
                downloadListener2.onProgress((this.stage < 2 || this.phase != 0) ? 100 : 50);
                return;
            }
            return;
        }
        if (this.stage >= 2) {
            // Halving maps 0..100 onto half the bar; for example 60 becomes 30 in phase 0 and 80
            // in a later phase.
            i = this.phase == 0 ? i / 2 : (i / 2) + 50;
        }
        DownloadListener downloadListener3 = this.holder;
        if (downloadListener3 != null) {
            downloadListener3.onProgress(i);
        }
    }

    @Override
    public void onError(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadListener downloadListener = this.holder;
        if (downloadListener != null) {
            downloadListener.onError(task);
        }
    }

    @Override
    public void onFinish(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadListener downloadListener = this.holder;
        if (downloadListener != null) {
            // A multi-stage finish reports only 50 here, even for a later phase; full completion
            // is signalled through onTaskDone once every stage has finished.
            downloadListener.onProgress(this.stage < 2 ? 100 : 50);
        }
        AdListener adListener = AdListener.INSTANCE;
        // The shared completed counter is bumped on every finish, so onTaskDone fires only when
        // the count reaches stage exactly; any extra finishes past that never trigger it.
        AdListener.setCompleted(AdListener.getCompleted() + 1);
        if (AdListener.getCompleted() == this.stage) {
            AdListener.ColorViewHolder colorViewHolder = this.holder;
            if (colorViewHolder != null) {
                colorViewHolder.onTaskDone(task, true);
            }
            // Loads more items only while fewer are loaded than exist, so the chain stops once the
            // lists match in size.
            if (AdListener.getLoadedItems().size() < AdListener.getAllItems().size()) {
                AdListener.INSTANCE.loadNext();
            }
        }
    }

    @Override
    public void onStart(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
        AdListener adListener = AdListener.INSTANCE;
        // Loading state and the batch size are set before the holder hears onStart, so the holder
        // sees them already updated.
        AdListener.setLoading(true);
        AdListener.startBatch(AdListener.INSTANCE, this.total);
        DownloadListener downloadListener = this.holder;
        if (downloadListener != null) {
            downloadListener.onStart(task);
        }
    }
}
