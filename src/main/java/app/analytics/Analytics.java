package app.analytics;

import app.analytics.event.ReportSink;

/**
 * The app's analytics registration (app.cache7.StringDecoder.init hands it the report sink and
 * the filter that says whether reports may go out).
 */
public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    private volatile ReportSink sink;
    private volatile ReportFilter filter;

    private Analytics() {
    }

    public void register(ReportSink sink) {
        this.sink = sink;
    }

    public void setFilter(ReportFilter filter) {
        this.filter = filter;
    }
}
