package app.bridge.jsbridge.action;

import org.json.JSONObject;

import app.web.plugin.JsActionResult;
import app.web.plugin.ResponseCallback;

/**
 * One action the web page may ask the app to run; subclasses do the work and answer through the
 * callback.
 */
public abstract class JsAction {

    /** Runs the action; the base does nothing and hands back an empty result. */
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        return "";
    }

    /** Answers the page with the outcome and an optional message. */
    public final void respond(ResponseCallback callback, boolean success, String message) {
        callback.respond(new JsActionResult(
                success ? JsActionResult.PanelItemViewHolder.OK : JsActionResult.PanelItemViewHolder.ERROR,
                message));
    }
}
