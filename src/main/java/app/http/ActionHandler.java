package app.http;

public interface ActionHandler {
    public void onMetrics(HttpMetrics httpMetrics);
}
