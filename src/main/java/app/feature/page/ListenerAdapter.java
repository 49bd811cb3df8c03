/*
 * Adapts ProgressCallback events to an ImageJobListener. Each event calls onProgress with the
 * percent and elapsed time, then onComplete with the tag, job id, stage and index.
 */
package app.feature.page;

import app.ImageJobListener;

public class ListenerAdapter implements ProgressCallback {
    public ImageJobListener delegate;

    public ListenerAdapter(ImageJobListener listener) {
        delegate = listener;
    }

    @Override
    public void onProgress(String tag, String jobId, String stage, int index, int percent, int elapsedMs) {
        // Only this local copy is null-checked; onComplete reads the field again.
        ImageJobListener listener = delegate;
        if (listener != null) {
            listener.onProgress(percent, elapsedMs);
            delegate.onComplete(tag, jobId, stage, index);
        }
    }
}
