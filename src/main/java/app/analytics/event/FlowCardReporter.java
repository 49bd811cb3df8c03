/*
 * Logs a show event under the fixed name "flow_card", moving the eight arguments into logShow's
 * slots in a new order and ending with an empty string.
 */
package app.analytics.event;

public class FlowCardReporter {

    public static void report(String id, String name, String evt, String label, String source, String detail, String purchase_success, String purchase_fail) {
        AnalyticsEvents.logShow("flow_card", purchase_success, name, purchase_fail, source, null, id, label, detail, evt, "");
    }
}
