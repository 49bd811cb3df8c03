/*
 * Holds one shared JSON object that every serialized event embeds as its app info.
 */
package sdk.tracking.core.state.session.report.data;

import org.json.JSONObject;

public class AppInfo {
    public static JSONObject info = new JSONObject();


    public static JSONObject getInfo() {
        return info;
    }


}
