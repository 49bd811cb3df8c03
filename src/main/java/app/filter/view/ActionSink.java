package app.filter.view;

import app.filter2.FilterInfo;

/**
 * Hears how the load of a filter the user picked goes (the filter panel implements it):
 * refused before it started (no storage permission), failed (the filter may be unknown), or
 * changed (progress, or loaded and ready).
 */
public interface ActionSink {
    void onDownloadFailed(FilterInfo info);

    void onDownloadError(FilterInfo info);

    void onFilterUpdated(FilterInfo info);
}
