package app.bridge.js.action;

import org.json.JSONObject;

import app.web.plugin.ResponseCallback;

/**
 * Contract for one bridge action; implementations may reply through the callback as well as
 * returning a string.
 */
public interface ActionHandler {
    /**
     * Handle one bridge action.
     *
     * @param action action name
     * @param param JSON parameters from the bridge request
     * @param responseCallback callback used to return the result
     */
    String handle(String action, JSONObject param, ResponseCallback responseCallback);
}
