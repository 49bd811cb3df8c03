package net.metrics.timing;

import okhttp3.Call;
import okhttp3.EventListener;

/** Gives each call its own {@link MetricsEventListener} when enabled. */
public class MetricsListenerFactory implements EventListener.Factory {
    private final boolean enabled;

    public MetricsListenerFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public EventListener create(Call call) {
        return enabled ? new MetricsEventListener() : EventListener.NONE;
    }
}
