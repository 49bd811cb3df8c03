/*
 * Drives a host's WebView as a JavaScript-backed engine, wired up by attach in a fixed order:
 * settings, wrapped chrome and page clients, the engine host with its executor, then the
 * "_nativeWindow" bridge. Page script reaches native code either through that bridge or through
 * prompt() calls caught by the chrome wrapper. Both paths check a random token that handlePrompt
 * hands out only to pages whose origin matches the first page started. A per-URL map stops the
 * helper script from being injected twice.
 */
package app.web.engine.js;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.adid.helper.PermissionUtils;
import app.bridge.js.base.BaseActionHandler;
import app.web.plugin.ActivityHost;
import app.web.plugin.ClientCallback;
import app.web.plugin.EngineHost;
import app.web.plugin.JsUtilsHolder;
import app.web.plugin.NetworkChecker;
import app.web.plugin.ReportMessage;
import app.web.plugin.core.BaseWebEngine;
import app.web.view.bridge.builder.HostActivityProvider;
import app.web.view.bridge.executor.JsMessageExecutor;

public class JsWebEngine extends BaseWebEngine {
    public WebView webView;
    public HostActivityProvider host;
    /**
     * Zero means no token has been issued yet, and isIssuedToken rejects zero. It is volatile
     * because a prompt on the UI thread writes it and JsBridge.exec on the bridge thread reads it.
     */
    public volatile int token;
    // Origin of the first page the web view started (the screen's own page); only that page is
    // issued a token.
    public String pageOrigin;
    public EngineHost webViewBridge;
    public JsUtilsHolder webUtils = null;
    /**
     * Keys are page URLs without their fragment; true means the helper script was already injected
     * for that page.
     */
    public HashMap<String, Boolean> loadedUrls = new HashMap<String, Boolean>();
    public NetworkChecker networkChecker;
    public long lastCheckTime = 0L;

    public JsWebEngine() {
        this.networkChecker = new NetworkChecker();
    }

    public void attach(BaseActionHandler pageResult, ActivityHost activityHost) {
        this.host = (HostActivityProvider) pageResult;
        // The web view must be fetched first, because the next three calls act on it and do
        // nothing when it is null.
        this.webView = host.getWebView();
        configureWebSettings();
        setupChromeClient();
        setupWebViewClient();

        webViewBridge = new EngineHost(this);
        webViewBridge.setExecutor(new JsMessageExecutor());
        activityHost.setEngineHost(webViewBridge);
        webUtils = new JsUtilsHolder(activityHost);
        addJsBridge(webView, webUtils);

        if (host.getActivity() == null) {
            return;
        }

        if (PermissionUtils.checkPermission(host.getActivity(), "android.permission.ACCESS_NETWORK_STATE") == 0) {
            observeNetwork(host.getActivity());
        }
    }

    public void injectScript() {
        if (webView == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }

                String url = webView.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // Dropping the fragment makes page#a and page#b count as one page, so anchor
                // changes don't inject the script again.
                if (url.contains("#")) {
                    url = url.split("#")[0];
                }

                if (!isUrlLoaded(url)) {
                    addLoadedUrl(url);
                    WebUtils.loadScript(webView, "chaos.js");
                }
            }
        });

    }

    public final void setupChromeClient() {
        ChromeClientWrapper wrapper = new ChromeClientWrapper(this, this.host.getWebChromeClient());
        if (webView != null) {
            webView.setWebChromeClient(wrapper);
        }
    }

    // Native calls from JS arrive through prompt() with a prefixed default value, and carry the token
    // that init issued; init answers only the screen's own page.
    public String handlePrompt(String url, String message, String defaultValue) {
        // The execute prefix is 11 characters. substring(11) strips it, leaving a JSON array of
        // object, action, callback id and token. The prompt message is passed on as the action's
        // source.
        if (defaultValue != null && defaultValue.length() > 3 && defaultValue.startsWith("__jsExec__:")) {
            try {
                JSONArray json = new JSONArray(defaultValue.substring(11));
                String obj = json.getString(0);
                String action = json.getString(1);
                String id = json.getString(2);
                // optInt yields 0 when the token slot is missing or not a number, and 0 never
                // passes, so such a call gets an empty answer.
                if (!isIssuedToken(json.optInt(3))) {
                    return "";
                }
                String rst = webUtils.execute(obj, action, message, id);
                return rst != null ? rst : "";
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        } else if (defaultValue != null && defaultValue.startsWith("__jsExec_init__:")) {
            // Init is honoured only when the caller's scheme and authority equal pageOrigin. A
            // page from another origin, or any page before the first start, gets an empty string.
            if (pageOrigin == null || url == null || !pageOrigin.equals(originOf(url))) {
                return "";
            }
            ensureHost();
            // Each accepted init replaces the token, so older tokens stop working.
            String rst = "" + generateToken();
            return rst;
        }

        // Null tells the chrome wrapper that the prompt is not bridge traffic and should reach the
        // delegate.
        return null;
    }

    public Activity getActivity() {
        return this.host.getActivity();
    }

    /**
     * Only the first non-null URL fixes pageOrigin; later navigations, even to other origins,
     * leave it unchanged.
     */
    public void onPageStarted(String url) {
        if (pageOrigin == null && url != null) {
            pageOrigin = originOf(url);
        }
    }

    /**
     * Keeps the scheme and authority (host, any user info and port) and drops path, query and
     * fragment.
     */
    public static String originOf(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    public boolean isIssuedToken(int sent) {
        return token != 0 && sent == token;
    }

    public synchronized void clearLoadedUrls() {
        this.loadedUrls.clear();
    }

    /**
     * Nulling webView turns later injectScript and loadUrl calls into no-ops. destroyChecker still
     * reads host, so attach must have run.
     */
    @Override
    public void release() {
        super.release();
        webView = null;
        destroyChecker();
    }

    public synchronized void addLoadedUrl(String url) {
        loadedUrls.put(url, true);
    }

    public boolean isUrlLoaded(String url) {
        if (loadedUrls.containsKey(url)) {
            return loadedUrls.get(url);
        }

        return false;
    }

    public final void destroyChecker() {
        if (this.networkChecker != null) {
            this.networkChecker.unregister(host.getActivity());
        }
    }

    public void loadUrl(String url) {
        try {
            if (this.webView != null) {
                this.webView.loadUrl(url);
            }
        } catch (NullPointerException e) {

        }
    }

    public final void addJsBridge(WebView webView, JsUtilsHolder holder) {
        // Before API 17 the interface is not added, leaving only the prompt path. From API 17,
        // only methods marked @JavascriptInterface are visible to script.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.i("JSEngine",
                    "Disabled addJavascriptInterface() bridge since Android version is old.");
            return;
        }
        JsBridge bridge = new JsBridge(holder);
        if (webView != null) {
            webView.addJavascriptInterface(bridge, "_nativeWindow");
        }
    }

    public final void observeNetwork(Context context) {
        this.networkChecker.register(context, new ClientCallback() {
            @Override
            public void onChanged(int type) {
                // Non-negative types are reported as online with the type as text, and negative
                // ones as offline; for example, -1 becomes an offline report carrying "-1".
                if (type >= 0) {
                    ReportMessage message = new ReportMessage("online", "" + type);
                    webViewBridge.report(message);
                } else {
                    ReportMessage message = new ReportMessage("offline", "" + type);
                    webViewBridge.report(message);
                }
            }
        });
    }

    public final void configureWebSettings() {
        try {
            if (webView == null) {
                return;
            }
            WebSettings setting = this.webView.getSettings();
            setting.setJavaScriptEnabled(true);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void clearCache() {
        if(host == null || getActivity() == null) {
            return;
        }

        // Runs at most once per minute.
        long curr = System.currentTimeMillis();
        long diff = curr - this.lastCheckTime;
        // With lastCheckTime 100000, a call at 130000 has diff 30000 and returns, while a call at
        // 160000 runs. A negative diff, from a clock set back, is not blocked.
        if(diff >= 0 && diff < 60000L) {
            return;
        }

        this.lastCheckTime = curr;
        if (host.getActivity() == null) {
            return;
        }

        host.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebUtils.clearWebData(getActivity());
            }
        });
    }

    public final void setupWebViewClient() {
        PluginWebViewClient webViewClient = new PluginWebViewClient(this, this.host.getWebViewClient());
        if (this.webView != null) {
            this.webView.setWebViewClient(webViewClient);
        }
    }

    @Override
    public void finish() {
        if (this.host == null || this.host.getActivity() == null) {
            return;
        }
        this.host.getActivity().finish();
    }

    public int generateToken() {
        SecureRandom random = new SecureRandom();
        token = random.nextInt(Integer.MAX_VALUE);
        return token;
    }
}
