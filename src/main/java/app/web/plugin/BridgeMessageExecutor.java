package app.web.plugin;

import java.util.LinkedList;

/**
 * Executor base: hands queued reports and plugin answers to the page.
 */
public abstract class BridgeMessageExecutor {

    public abstract void executeReports(EngineHost host, LinkedList<ReportMessage> messages);

    public abstract void executeActions(EngineHost host, LinkedList<ActionMessage> messages);
}
