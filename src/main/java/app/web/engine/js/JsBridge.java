package app.web.engine.js;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

import app.web.plugin.JsUtilsHolder;

public class JsBridge {
    public final JsUtilsHolder holder;

    public JsBridge(JsUtilsHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public String exec(String obj, String action, String src, String idString)
            throws JSONException {
        return holder.execute(obj, action, src, idString);
    }

    @JavascriptInterface
    public String init() {
        JsWebEngine engine = (JsWebEngine) this.holder.getEngine().getJsWebEngine();
        engine.injectScript();
        return "";
    }
}
