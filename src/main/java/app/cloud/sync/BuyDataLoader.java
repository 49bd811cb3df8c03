package app.cloud.sync;

import app.adid.helper.CloudFileHelper;
import app.cloud.sync.AdSettings;

/**
 * Adapter that forwards each cloud file update notice to the wrapped CloudFileHelper listener.
 */
public final class BuyDataLoader implements AdSettings.CloudUpdateListener {
    public final CloudFileHelper.CloudFileListener listener;

    public BuyDataLoader(CloudFileHelper.CloudFileListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCloudFileUpdated(String fileName) {
        listener.onCloudFileUpdated(fileName);
    }
}
