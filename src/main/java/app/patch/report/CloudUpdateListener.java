package app.patch.report;

import app.store.sync.AppContextHolder;

import app.common.util.StringDecoder;

public final class CloudUpdateListener implements AppContextHolder.CloudFileListener {

    @Override
    public void onCloudFileUpdated(String fileName) {
        if (StringDecoder.decode("").equals(fileName)) {
            PatchManager.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
