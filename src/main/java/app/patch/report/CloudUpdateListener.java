package app.patch.report;

import app.store.sync.CloudConfigStore;

import app.common.util.StringDecoder;

public final class CloudUpdateListener implements CloudConfigStore.CloudFileListener {

    @Override
    public void onCloudFileUpdated(String fileName) {
        if (StringDecoder.decode("").equals(fileName)) {
            PatchManager.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
