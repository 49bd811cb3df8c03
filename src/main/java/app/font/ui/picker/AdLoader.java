package app.font.ui.picker;

import app.analytics.event.ReportSink;

/**
 * Process-wide holder for one ReportSink shared by every caller.
 */
public final class AdLoader {
    public static final AdLoader INSTANCE;
    public static ReportSink watcher;

    static {
        INSTANCE = new AdLoader();
    }

    public final ReportSink getWatcher() {
        return watcher;
    }

    public final void setWatcher(final ReportSink watcher) {
        AdLoader.watcher = watcher;
    }
}
