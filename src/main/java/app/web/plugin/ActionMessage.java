package app.web.plugin;

import org.json.JSONObject;

/**
 * A plugin's answer to one call of the page, written as a call of JS_BRIDGE.callbackFromNative.
 */
public class ActionMessage {
    /** Status codes of chaos.js: OK is 1, ERROR is 9. */
    public static final int OK = 1;
    public static final int ERROR = 9;

    public String callbackId;
    public JsActionResult result;

    public ActionMessage(String callbackId, JsActionResult result) {
        this.callbackId = callbackId;
        this.result = result;
    }

    public void appendTo(final StringBuilder out) {
        boolean ok = result.status == JsActionResult.PanelItemViewHolder.OK;
        out.append("JS_BRIDGE.callbackFromNative(");
        out.append(JSONObject.quote(String.valueOf(callbackId))).append(",");
        out.append(ok).append(",");
        out.append(ok ? OK : ERROR).append(",");
        out.append("[").append(JSONObject.quote(result.message == null ? "" : result.message)).append("]");
        out.append(");");
    }
}
