package app.web.plugin.core;

import app.web.engine.js.PluginWebViewClient;
import app.web.plugin.engine.PluginEngine;

/**
 * Base of a web engine: runs scripts in the page and keeps the action handler set on it.
 */
public abstract class BaseWebEngine extends PluginEngine {
    public PluginWebViewClient actionHandler;

    public abstract void loadUrl(String url);

    /** Runs a "javascript:..." script in the page. */
    public void evaluateJavascript(String js) {
        loadUrl(js);
    }

    public void setActionHandler(PluginWebViewClient handler) {
        this.actionHandler = handler;
    }

    /** Runs when the page's bridge starts (prompt "__jsExec_init__:"); this engine needs no set-up. */
    public void ensureHost() {
    }

    public void release() {
        actionHandler = null;
    }
}
