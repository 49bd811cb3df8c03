package app.cloud.sync;

import java.util.Map;

import app.adid.helper.CloudFileHelper;
import app.cloud.sync.AdSettings;

/**
 * Adapter that forwards each cloud data callback, unchanged, to the wrapped CloudFileHelper
 * listener.
 */
public final class BuyFailCallback implements AdSettings.ParcelCreator {
    public final CloudFileHelper.CloudDataListener listener;

    public BuyFailCallback(CloudFileHelper.CloudDataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCloudData(String fileName, Map<String, String> params) {
        listener.onCloudData(fileName, params);
    }
}
