/*
 * Forwards each cloud file update, by file name, to the CloudFileListener it was built with, and
 * adds no logic of its own.
 */
package app.cloud.sync;

import app.store.sync.CloudConfigStore;

public final class BuyDataLoader implements CloudConfigStore.CloudFileListener {
    public final CloudConfigStore.CloudFileListener listener;

    public BuyDataLoader(CloudConfigStore.CloudFileListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCloudFileUpdated(String fileName) {
        listener.onCloudFileUpdated(fileName);
    }
}
