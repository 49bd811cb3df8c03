package app.feature.core.module.cloud;

/**
 * The last consumer CloudSyncListener tells of an updated cloud file. No class in the tree reads
 * a cloud file under this name, so it holds nothing and an update changes nothing.
 */
public final class CloudHandler {
    public static final Holder holder = new Holder();

    private static final CloudHandler instance = new CloudHandler();

    private CloudHandler() {
    }

    public void onCloudUpdate(String path) {
    }

    public static final class Holder {
        public CloudHandler getInstance() {
            return instance;
        }
    }
}
