/*
 * Base download listener for one filter. Before a download starts, callers set the filter, start
 * time, URL and source. onCompleted and onStopped then log a "filter_download" analytics event
 * with the filter id, file size, elapsed whole seconds, URL and outcome. Subclasses supply
 * onFilesReady and onFailure. If no filter was set, neither event is logged.
 */
package app.filter2;

import java.io.File;

import app.analytics.event.AnalyticsEvents;
import app.material.download.DownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class FilterCallbackAdapter implements DownloadListener {
    public FilterInfo filter;
    public long startTime;
    public String url;

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setFilter(FilterInfo filterInfo) {
        this.filter = filterInfo;
    }

    public final FilterInfo getFilter() {
        return this.filter;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /** Where the download was asked for (e.g. "template"). */
    public String source;

    public final void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns 0 when no filter has been attached.
     */
    public final int getFilterId() {
        FilterInfo filterInfo = this.filter;
        if (filterInfo == null) {
            return 0;
        }
        return filterInfo.id;
    }

    @Override
    public void onCompleted(BaseDownloadTask downloadInfo) {
        FilterInfo filterInfo = this.filter;
        if (filterInfo == null) {
            return;
        }
        // Elapsed time is truncated to whole seconds: a start 2500 ms ago logs 2. If setStartTime
        // was never called, the time is measured from zero.
        AnalyticsEvents.logFileTransferDefaults("filter_download", String.valueOf(filterInfo.id), (long) downloadInfo.getSmallFileTotalBytes(), (System.currentTimeMillis() - this.startTime) / 1000, this.url, "ok", "200", null, null, null, null, null, null, 8064, null);
    }

    @Override
    public void onStopped(BaseDownloadTask downloadInfo) {
        FilterInfo filterInfo = this.filter;
        if (filterInfo == null) {
            return;
        }
        // Same event with an "error" outcome and no status code. UrlFileDownloader routes pauses,
        // errors and warnings here too.
        AnalyticsEvents.logFileTransferDefaults("filter_download", String.valueOf(filterInfo.id), (long) downloadInfo.getSmallFileTotalBytes(), (System.currentTimeMillis() - this.startTime) / 1000, this.url, "error", null, null, null, null, null, null, null, 8128, null);
    }

    /**
     * Receives the two files taken from the downloaded filter.
     */
    public abstract void onFilesReady(File firstFile, File secondFile);

    /** The filter is in use; nothing to do unless a caller needs it. */
    public void onFilterDone() {
    }

    /** The downloaded archive could not be extracted. */
    public abstract void onFailure();

}
