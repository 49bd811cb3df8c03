/*
 * Process-wide slot for one ReportSink: the setter replaces the static field for every reader, and
 * it is null until set.
 */
package app.font.ui.picker;

import app.analytics.event.ReportSink;

public final class ReportSinkHolder {
    public static final ReportSinkHolder INSTANCE;
    public static ReportSink watcher;

    static {
        INSTANCE = new ReportSinkHolder();
    }

    public final ReportSink getWatcher() {
        return watcher;
    }

    public final void setWatcher(final ReportSink watcher) {
        ReportSinkHolder.watcher = watcher;
    }
}
