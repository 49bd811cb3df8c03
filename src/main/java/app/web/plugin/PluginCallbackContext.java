package app.web.plugin;

/**
 * The callback of one page call: the answer goes back to the page under its callback id.
 */
public class PluginCallbackContext implements ResponseCallback {
    public ActivityHost host;
    public String callbackId;

    public PluginCallbackContext(ActivityHost host) {
        this.host = host;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public void respond(JsActionResult result) {
        host.getEngineHost().sendPluginResult(result, callbackId);
    }
}
