package app.filter.view;

import app.filter2.FilterInfo;

/**
 * Callback contract for playback start, pause and completion, for filter selection, and for filter
 * changes with intensity, apply and loading flags.
 */
public interface PlayerStateListener {
    void onCompleted();

    void onFilterChanged(FilterInfo filterInfo, int intensity, boolean apply, boolean isLoading);

    void onFilterSelected(FilterInfo filter);

    void onPaused();

    void onStarted();
}
