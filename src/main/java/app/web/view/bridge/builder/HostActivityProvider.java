/*
 * Collects an activity, WebView, clients, handlers and plugin entries through chained setters,
 * then build wires a new JsWebEngine to a new ActivityHost. The activity is held weakly; if it is
 * gone at build time, init is skipped and the host gets no context or plugins. build drops the
 * plugin list, so addPlugin after build throws a NullPointerException. destroy releases the
 * engine, then the plugins. callCustomAction pushes a custom action into the page's script on
 * KitKat and newer.
 */
package app.web.view.bridge.builder;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.web.engine.js.PluginWebViewClient;
import app.bridge.js.base.BaseActionHandler;
import app.web.engine.js.JsWebEngine;
import app.web.plugin.ActivityHost;
import app.web.plugin.PluginEntry;

public class HostActivityProvider extends BaseActionHandler {

    /**
     * Weak so the provider does not keep the activity alive; getActivity returns null once it is
     * collected and throws if setActivity was never called.
     */
    public WeakReference<Activity> activityRef;
    public WebView webView;
    public WebViewClient webViewClient = null;
    public WebChromeClient webChromeClient = null;
    /**
     * Read by build, then cleared and set to null there.
     */
    public List<PluginEntry> albumInfos = new ArrayList(20);

    public JsWebEngine jsWebEngine;
    public ActivityHost activityHost;
    public PluginWebViewClient actionHandler;

    public Activity getActivity () {
        return activityRef.get();
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public app.web.view.bridge.builder.HostActivityProvider setWebView (WebView webView) {
        this.webView = webView;
        return this;
    }

    public HostActivityProvider addPlugin (String name, Class cls) {
        // Only the class name is kept; ActivityHost later loads it with Class.forName and needs
        // its (Context, PluginEngine) constructor.
        if (cls != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(name)) {
            PluginEntry info = new PluginEntry(name, cls.getName());
            albumInfos.add(info);
        }
        return this;
    }

    /**
     * Before build both fields are null and nothing happens.
     */
    public void destroy () {
        if (jsWebEngine != null) {
            jsWebEngine.release();
        }

        if (activityHost != null) {
            activityHost.destroy();
        }
    }

    public WebView getWebView () {
        return webView;
    }

    public app.web.view.bridge.builder.HostActivityProvider setActivity (Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public app.web.view.bridge.builder.HostActivityProvider setWebViewClient (WebViewClient client) {
        this.webViewClient = client;
        return this;
    }

    public HostActivityProvider setWebChromeClient (WebChromeClient client) {
        this.webChromeClient = client;
        return this;
    }

    public void callCustomAction (String type, JSONObject data, ValueCallback<String> reply) {
        if (webView != null) {
            // evaluateJavascript exists from KitKat on; on older versions the call is dropped and
            // reply is never invoked.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("javascript:").append("JS_BRIDGE_PLUGINS.Base.").append("listenCustomAction(");
                // type is JSON-quoted while data is inserted as its JSON text, e.g. type "share"
                // and data {"id":1} give
                // javascript:JS_BRIDGE_PLUGINS.Base.listenCustomAction("share", {"id":1}). A null
                // data throws.
                stringBuilder.append(JSONObject.quote(String.valueOf(type))).append(", ");
                stringBuilder.append(data.toString()).append(")");
                webView.evaluateJavascript(stringBuilder.toString(), reply);
            }
        }
    }

    /**
     * The screen's handler of the page's own actions (JS_BRIDGE_PLUGINS.Base.customAction); null
     * when the screen has none. The bridge's Base plugin does not route those actions here yet.
     */
    public app.bridge.js.action.ActionHandler customActionHandler;

    public app.web.view.bridge.builder.HostActivityProvider setActionHandler (app.bridge.js.action.ActionHandler handler) {
        this.customActionHandler = handler;
        return this;
    }

    /**
     * Chosen by argument type: a PluginWebViewClient goes to actionHandler and is handed to the
     * engine in build.
     */
    public app.web.view.bridge.builder.HostActivityProvider setActionHandler (PluginWebViewClient handler) {
        this.actionHandler = handler;
        return this;
    }

    public void build () {
        jsWebEngine = new JsWebEngine();
        activityHost = new ActivityHost();
        // Runs before init, because plugins created during init need the host's engineHost.
        jsWebEngine.attach(this, activityHost);
        if (getActivity() != null) {
            // Plugins receive the application context, not the activity.
            activityHost.init(getActivity().getApplicationContext(), albumInfos);
        }

        if (actionHandler != null) {
            jsWebEngine.setActionHandler(actionHandler);
        }
        // the collected plugin list is only needed once, while building
        albumInfos.clear();
        albumInfos = null;
    }
}
