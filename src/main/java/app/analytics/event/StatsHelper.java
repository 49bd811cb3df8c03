/*
 * Several ReportSinkImpl methods call these shortcuts. Each one passes its first argument first
 * and places the rest into fixed slots of a single AnalyticsEvents method, turning int counts into
 * strings where the target takes strings. Parameter order often differs from slot order.
 */
package app.analytics.event;

import java.util.HashMap;

// Static shortcuts that map their arguments onto the field positions of AnalyticsEvents.
public class StatsHelper {
    static {
        new HashMap<>();
    }

    public static void saveWithTag(String category, String action, String label, String value, int count, String platform, String deviceInfo) {
        // count becomes its decimal string in the seventh slot, so a count of 3 is logged as "3";
        // deviceInfo goes third and label last.
        AnalyticsEvents.logContentEventWithDestination(category, action, deviceInfo, value, null, null, String.valueOf(count), platform, label);
    }

    public static void sendDetailedEvent(String traderApp, String action, String label, String value, String source, String detail, String extra) {
        AnalyticsEvents.logItemEventPartial(traderApp, action, label, value, source, null, null, null, extra, null, detail);
    }

    public static void sendBasicEvent(String traderApp, String action, String value) {
        // value fills the ninth slot, while sendRawEvent puts its value in the seventh.
        AnalyticsEvents.logNamedWithResult(traderApp, action, null, null, null, null, null, null, value);
    }

    public static void sendTimedEvent(String traderApp, String action, String label, String value, String path, String detail) {
        AnalyticsEvents.logItemEventWithStyle(traderApp, action, label, value, path, null, detail);
    }

    public static void saveWithCount(String tag, String param1, String param2, String param3, int value, String param4) {
        // The third parameter, param2, goes to the last slot and param3 to the fourth.
        AnalyticsEvents.logContentEventWithDestination(tag, param1, null, param3, null, null, String.valueOf(value), param4, param2);
    }

    public static void sendNamedEvent(String traderApp, String action, String value) {
        // value goes second and action third, the reverse of the parameter order.
        AnalyticsEvents.logItemEventPartial(traderApp, value, action, null, null, null, null, null, null, null, null);
    }

    public static void sendShareEvent(String cat, String act, String label, String val, String path) {
        AnalyticsEvents.logItemEventShort(cat, act, label, val, path);
    }

    public static void sendLongEvent(String category, String action, String label, long value, String metadata, String id2, String source, String extra, String detail) {
        // value passes through as a long in the fourth slot. id2 comes before metadata, and detail
        // is placed twelfth ahead of extra thirteenth, unlike the parameter order.
        AnalyticsEvents.logFileTransfer(category, action, null, value, id2, metadata, null, label, null, source, null, detail, extra);
    }

    public static void sendCountEvent(String category, String value1, String traderApp) {
        // traderApp goes third and value1 last, leaving the second slot null.
        AnalyticsEvents.logNamedTimedWithStyle(category, null, traderApp, null, null, value1);
    }

    public static void sendSaveEvent(String pName, String id, String event, String onClick, String source, String label) {
        AnalyticsEvents.logItemEventPartial(pName, id, event, onClick, source, null, null, null, null, null, label);
    }

    public static void cancelEvent(String category, String action) {
        // Despite its name, this only logs a two-field event through logNamedTimedWithSource.
        AnalyticsEvents.logNamedTimedWithSource(category, action);
    }

    public static void sendQuickEvent(String cat, String id, String name, String result) {
        // result, id and name take the seventh, eleventh and fourteenth of fourteen slots.
        AnalyticsEvents.logNamedDetailedExtra(cat, null, null, null, null, null, result, null, null, null, id, null, null, name);
    }

    public static void sendSimpleTimed(String category, String action, String time) {
        AnalyticsEvents.logItemEventWithStyle(category, null, null, action, null, null, time);
    }

    public static void sendRawEvent(String category, String action, String value) {
        AnalyticsEvents.logNamedWithResult(category, action, null, null, null, null, value, null, null);
    }

    // Sends an event made of only the category and the action.
    public static void sendPairEvent(String category, String action) {
        AnalyticsEvents.logItemEventWithSource(category, action);
    }
}
