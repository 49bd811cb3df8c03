package app.feature.page;

import app.EventListener2;

public class ListenerAdapter implements ProgressCallback {
    public EventListener2 delegate;

    public ListenerAdapter(EventListener2 listener) {
        delegate = listener;
    }

    @Override
    public void onProgress(String tag, String jobId, String stage, int index, int percent, int elapsedMs) {
        // Reads delegate once so the null check and the first call see the same listener.
        EventListener2 listener = delegate;
        if (listener != null) {
            listener.onProgress(percent, elapsedMs);
            // Fires on every progress report, not only at the end; it reads the field again rather
            // than the local copy.
            delegate.onComplete(tag, jobId, stage, index);
        }
    }
}
