/*
 * Holds one native-to-page message and writes it as a JS_BRIDGE.onMessageFromNative call.
 */
package app.web.plugin;

import org.json.JSONObject;

public class ReportMessage {

    public String action;
    public String args;

    public ReportMessage (String action, String args) {
        this.action = action;
        this.args = args;
    }

    /**
     * Writes nothing when action is null. args is always sent as a quoted string, so null args
     * becomes "null". For example, action "ready" with args "{}" gives
     * JS_BRIDGE.onMessageFromNative({"action":"ready","args":"{}"});
     */
    public void appendTo (final StringBuilder out) {
        if (action == null) return;
        out.append("JS_BRIDGE.onMessageFromNative(");
        out.append("{\"action\"");
        out.append(":");
        out.append(JSONObject.quote(action));
        out.append(",");

        out.append("\"args\"");
        out.append(":");
        out.append(JSONObject.quote(String.valueOf(args)));
        out.append("}");

        out.append(");");
    }

    public String getAction() {
        return action;
    }
}
