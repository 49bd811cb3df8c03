/*
 * Exposes two methods to page JavaScript. init triggers one-time script injection, and exec runs a
 * native action through the utilities holder once the caller shows the current token.
 */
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
    public String exec(String obj, String action, String src, String idString, int token)
            throws JSONException {
        // Only a page holding the token that init issued may run native actions.
        if (!((JsWebEngine) holder.getEngine().getJsWebEngine()).isIssuedToken(token)) {
            return null;
        }
        return holder.execute(obj, action, src, idString);
    }

    /**
     * Runs on WebView's bridge thread, so injectScript posts the actual injection to the UI
     * thread; the empty return carries no data.
     */
    @JavascriptInterface
    public String init() {
        JsWebEngine engine = (JsWebEngine) this.holder.getEngine().getJsWebEngine();
        engine.injectScript();
        return "";
    }
}
