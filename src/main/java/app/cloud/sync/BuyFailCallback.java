/*
 * Passes each cloud data update, its file name and parameter map, unchanged to the
 * CloudDataListener given at construction, on every update.
 */
package app.cloud.sync;

import java.util.Map;

import app.store.sync.CloudConfigStore;

public final class BuyFailCallback implements CloudConfigStore.CloudDataListener {
    public final CloudConfigStore.CloudDataListener listener;

    public BuyFailCallback(CloudConfigStore.CloudDataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCloudDataUpdated(String fileName, Map<String, String> params) {
        listener.onCloudDataUpdated(fileName, params);
    }
}
