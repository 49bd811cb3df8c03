package net.metrics.timing;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.http.HttpMetricsListener;
import app.http.HttpMetrics;
import okhttp3.Call;
import okhttp3.EventListener;

/** Times each call and hands the result to the registered handlers. */
public class MetricsEventListener extends EventListener {
    private static final List<HttpMetricsListener> LISTENERS = new CopyOnWriteArrayList<>();
    private long start;

    public static void addListener(HttpMetricsListener handler) {
        if (handler != null) {
            LISTENERS.add(handler);
        }
    }

    @Override
    public void callStart(Call call) {
        start = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        report(call, true);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        report(call, false);
    }

    private void report(Call call, boolean success) {
        HttpMetrics metrics = new HttpMetrics(call.request().url().toString(), System.currentTimeMillis() - start, success);
        for (HttpMetricsListener handler : LISTENERS) {
            handler.onMetrics(metrics);
        }
    }
}
