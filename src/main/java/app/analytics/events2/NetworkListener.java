package app.analytics.events2;

import app.event.NetworkEvent;

/**
 * Told the steps of the download manager's downloads.
 */
public interface NetworkListener {
    void onCreate(long downloadId);

    void onWait(NetworkEvent networkEvent);

    void onStart(long downloadId);

    void onPaused(NetworkEvent networkEvent);

    void onProgress(NetworkEvent networkEvent);

    void onRetry(long downloadId);

    void onSuccess(NetworkEvent networkEvent);

    void onFailed(NetworkEvent networkEvent);

    void onCanceled(NetworkEvent networkEvent);
}
