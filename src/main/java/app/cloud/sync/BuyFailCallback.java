package app.cloud.sync;

import java.util.Map;

import app.store.sync.AppContextHolder;

/**
 * Adapter that forwards each cloud data callback, unchanged, to the wrapped CloudFileHelper
 * listener.
 */
public final class BuyFailCallback implements AppContextHolder.CloudDataListener {
    public final AppContextHolder.CloudDataListener listener;

    public BuyFailCallback(AppContextHolder.CloudDataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCloudDataUpdated(String fileName, Map<String, String> params) {
        listener.onCloudDataUpdated(fileName, params);
    }
}
