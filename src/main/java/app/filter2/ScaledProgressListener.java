package app.filter2;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.material.download.DownloadListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards download events to a holder, scaling progress so a run split across stages reports one
 * 0..100 bar. A null holder silently drops every event.
 */
public final class ScaledProgressListener implements DownloadListener {
    public final CartoonFilterLoader.LoadCallback holder;
    public final int phase;
    public final int stage;
    public final int total;

    public ScaledProgressListener(CartoonFilterLoader.LoadCallback holder, int stage, int phase, int total) {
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
    public void onStopped(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadListener downloadListener = this.holder;
        if (downloadListener != null) {
            downloadListener.onStopped(task);
        }
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadListener downloadListener = this.holder;
        if (downloadListener != null) {
            // A finish reports the end of this phase's band, so only phase 0 of a multi-stage run
            // stops at 50; full completion is signalled through onResult once every stage has finished.
            downloadListener.onProgress((this.stage < 2 || this.phase != 0) ? 100 : 50);
        }
        CartoonFilterLoader adListener = CartoonFilterLoader.INSTANCE;
        // The shared completed counter is bumped on every finish, so onResult fires only when
        // the count reaches stage exactly; any extra finishes past that never trigger it.
        CartoonFilterLoader.setCompletedCount(CartoonFilterLoader.getCompletedCount() + 1);
        if (CartoonFilterLoader.getCompletedCount() == this.stage) {
            CartoonFilterLoader.LoadCallback colorViewHolder = this.holder;
            if (colorViewHolder != null) {
                colorViewHolder.onResult(task, true);
            }
            // Resumes the prefetch only while fewer prefetch downloads were started than there are
            // keys, so the chain stops once every key has one.
            if (CartoonFilterLoader.getDownloadIds().size() < CartoonFilterLoader.getFilterKeys().size()) {
                CartoonFilterLoader.INSTANCE.loadNext();
            }
        }
    }

    @Override
    public void onStarted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        CartoonFilterLoader adListener = CartoonFilterLoader.INSTANCE;
        // Before the holder hears the start, the loader stops queueing files of this request and the
        // filter's files already on disk are deleted (total carries the filter id).
        CartoonFilterLoader.setCancelled(true);
        CartoonFilterLoader.deleteFilesOf(CartoonFilterLoader.INSTANCE, this.total);
        DownloadListener downloadListener = this.holder;
        if (downloadListener != null) {
            downloadListener.onStarted(task);
        }
    }
}
