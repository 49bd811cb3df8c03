package app.http;

/** Timing of one finished HTTP call, handed to the registered {@link HttpMetricsListener}s. */
public class HttpMetrics {
    public final String url;
    public final long durationMillis;
    public final boolean success;

    public HttpMetrics(String url, long durationMillis, boolean success) {
        this.url = url;
        this.durationMillis = durationMillis;
        this.success = success;
    }
}
