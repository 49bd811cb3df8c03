package app.web.plugin;

import org.json.JSONException;

/**
 * What the page's JS bridge calls: hands each call to the plugin registry.
 */
public class JsUtilsHolder {
    public ActivityHost host;

    public JsUtilsHolder(ActivityHost host) {
        this.host = host;
    }

    public String execute(String service, String action, String args, String callbackId) throws JSONException {
        return host.execute(service, action, args, callbackId);
    }

    public EngineHost getEngine() {
        return host.getEngineHost();
    }
}
