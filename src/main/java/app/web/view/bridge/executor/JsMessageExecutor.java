/*
 * Turns a queued list of report or action messages into one script and runs it in the page on the
 * UI thread. The script is built on the caller's thread under the executor's lock, and only
 * evaluation is posted. Each message's call is wrapped in try{...}finally{} and appended in list
 * order.
 */
package app.web.view.bridge.executor;

import java.util.LinkedList;

import app.web.engine.js.JsWebEngine;
import app.web.plugin.ActionMessage;
import app.web.plugin.EngineHost;
import app.web.plugin.ReportMessage;

public class JsMessageExecutor extends app.web.plugin.BridgeMessageExecutor {

    public final String buildReportScript (LinkedList<ReportMessage> messages) {
        // For two messages A and B the result is try{A}finally{}try{B}finally{}; an empty list
        // gives an empty string.
        synchronized (this) {
            final StringBuilder builder = new StringBuilder();
            for (ReportMessage message : messages) {
                builder.append("try{");
                message.appendTo(builder);
                builder.append("}finally{}");
            }
            return builder.toString();
        }
    }

    public final String buildActionScript (LinkedList<ActionMessage> messages) {
        synchronized (this) {
            final StringBuilder builder = new StringBuilder();
            for (ActionMessage message : messages) {
                builder.append("try{");
                message.appendTo(builder);
                builder.append("}finally{}");
            }
            return builder.toString();
        }
    }

    @Override
    public void executeReports (EngineHost host, LinkedList<ReportMessage> messages) {
        // The host's engine must be a JsWebEngine with a live activity, or the cast or
        // runOnUiThread call throws.
        final JsWebEngine engine = (JsWebEngine) host.getJsWebEngine();
        final String script = buildReportScript(messages);
        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run () {
                // An empty message list still evaluates a bare "javascript:".
                String js = "javascript:" + script;
                engine.evaluateJavascript(js);
            }
        });
    }

    @Override
    public void executeActions (final EngineHost host, LinkedList<ActionMessage> messages) {
        // Same steps as executeReports, except the script is built before the engine is cast.
        final String script = buildActionScript(messages);
        final JsWebEngine engine = (JsWebEngine) host.getJsWebEngine();
        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run () {
                String js = "javascript:" + script;
                engine.evaluateJavascript(js);
            }
        });
    }


}
