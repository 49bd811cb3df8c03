// Stand-in for the host bridge of the ad statistics SDK (sdk.tracking.host): the host's record
// upload is not in the tree, so records are dropped, and the host names no app id.
package sdk.tracking.host;

import org.json.JSONObject;

public final class TrackingHostBridge {
    private TrackingHostBridge() {
    }

    public static void sendRecord(String name, JSONObject record) {
    }

    public static String getHostAid() {
        return "";
    }
}
