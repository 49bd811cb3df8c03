/*
 * Passes download events on to an optional FilterCallbackAdapter and clamps progress on the way.
 * On completion it hands the downloaded file to FilterCache for extraction, then reports
 * completion. Each of these steps is skipped when the adapter is null, so without an adapter the
 * file is never extracted.
 */
package app.filter2;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.material.download.DownloadListener;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDownloadCallback implements DownloadListener {
    public final FilterCallbackAdapter adapter;


    public FilterDownloadCallback(FilterCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgress(int i) {
        // Progress is clamped to the range 0 to 100. For example, -5 is reported as 0, 130 as 100,
        // and 42 is passed through unchanged.
        if (i < 0) {
            DownloadListener downloadListener = this.adapter;
            if (downloadListener != null) {
                downloadListener.onProgress(0);
            }
        } else if (i > 100) {
            DownloadListener downloadListener2 = this.adapter;
            if (downloadListener2 != null) {
                downloadListener2.onProgress(100);
            }
        } else {
            DownloadListener downloadListener3 = this.adapter;
            if (downloadListener3 != null) {
                downloadListener3.onProgress(i);
            }
        }
    }
    @Override
    public void onStopped(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadListener downloadListener = this.adapter;
        if (downloadListener != null) {
            downloadListener.onStopped(task);
        }
    }


    @Override
    public void onStarted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        FilterCallbackAdapter filterCallbackAdapter = this.adapter;
        if (filterCallbackAdapter != null) {
            filterCallbackAdapter.onStarted(task);
        }
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        String filePath = task.getTargetFilePath();
        DownloadListener downloadListener = this.adapter;
        // Progress is forced to 100 before extraction is requested, so the adapter shows a full
        // bar even if the last onProgress value was lower.
        if (downloadListener != null) {
            downloadListener.onProgress(100);
        }
        FilterCallbackAdapter filterCallbackAdapter = this.adapter;
        if (filterCallbackAdapter != null) {
            FilterCache filterCache = FilterCache.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
            // The mask 4 marks the third argument as unset, so extractFilter uses its own default
            // for it and not the false passed here. The adapter also serves as the extraction
            // listener.
            FilterCache.extractFilter$default(filterCache, filePath, filterCallbackAdapter, false, 4, null);
        }
        FilterCallbackAdapter filterCallbackAdapter2 = this.adapter;
        if (filterCallbackAdapter2 != null) {
            // The adapter's own onCompleted runs only after extractFilter has been called.
            filterCallbackAdapter2.onCompleted(task);
        }
    }
}
