package com.chaos.library.embedded;

// Stand-in for the closed chaos library's base plugin: answers the page-level calls plainly and
// hands customAction to the app's own actions (app.bridge.jsbridge.action.JsActions).

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.jsbridge.action.JsActions;
import app.web.plugin.PluginCallbackContext;
import app.web.plugin.JsBridgePlugin;
import app.web.plugin.engine.PluginEngine;

public class BasicPlugin extends JsBridgePlugin {

    public BasicPlugin(Context context, PluginEngine engine) {
        super(context, engine);
    }

    @Override
    public String exec(String name, JSONObject args, PluginCallbackContext ccc) throws JSONException {
        if ("customAction".equals(name) && args != null) {
            return JsActions.dispatch(args.optString("action"), args.optJSONObject("params"), ccc);
        }
        if ("closePage".equals(name)) {
            getEngine().finish();
        } else if ("clearCache".equals(name)) {
            getEngine().clearCache();
        }
        return "";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }
}
