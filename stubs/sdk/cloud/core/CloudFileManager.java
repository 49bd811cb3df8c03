// Stand-in for the closed cloud-file SDK (sdk.cloud.core): the listener contracts only; no cloud
// file is fetched, so no listener is ever told of one.
package sdk.cloud.core;

import java.util.Map;

public final class CloudFileManager {
    private CloudFileManager() {
    }

    /** Told the path of a cloud file that has been updated. */
    public interface FileListener {
        void onCloudFileUpdated(String path);
    }

    /** Told the values a cloud file request brought back. */
    public interface ResultListener {
        void onFileCallback(String url, Map<String, String> values);
    }
}
