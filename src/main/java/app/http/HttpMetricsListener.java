package app.http;

public interface HttpMetricsListener {
    public void onMetrics(HttpMetrics httpMetrics);
}
