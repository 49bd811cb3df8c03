package app.cloud.sync;

import app.store.sync.AppContextHolder;

/**
 * Adapter that forwards each cloud file update notice to the wrapped CloudFileHelper listener.
 */
public final class BuyDataLoader implements AppContextHolder.CloudFileListener {
    public final AppContextHolder.CloudFileListener listener;

    public BuyDataLoader(AppContextHolder.CloudFileListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCloudFileUpdated(String fileName) {
        listener.onCloudFileUpdated(fileName);
    }
}
