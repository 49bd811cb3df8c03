package app.web.plugin;

import java.util.LinkedList;

import app.web.plugin.core.BaseWebEngine;

/**
 * Joins an engine to the plugins: sends reports and plugin answers to the page through the
 * executor.
 */
public class EngineHost {
    public BaseWebEngine engine;
    public BridgeMessageExecutor executor;

    public EngineHost(BaseWebEngine engine) {
        this.engine = engine;
    }

    public void setExecutor(BridgeMessageExecutor executor) {
        this.executor = executor;
    }

    public BaseWebEngine getJsWebEngine() {
        return engine;
    }

    public void report(ReportMessage message) {
        LinkedList<ReportMessage> messages = new LinkedList<>();
        messages.add(message);
        executor.executeReports(this, messages);
    }

    public void sendEvent(JsActionResult lifecycle, String status) {
        report(new ReportMessage(status, lifecycle.message));
    }

    public void sendPluginResult(JsActionResult result, String callbackId) {
        LinkedList<ActionMessage> messages = new LinkedList<>();
        messages.add(new ActionMessage(callbackId, result));
        executor.executeActions(this, messages);
    }
}
