/*
 * Static wrappers that place two to eleven string or long arguments into fixed slots of
 * AnalyticsEvents logging calls and fill every other slot with null. The event id always goes
 * first. The slot each other parameter lands in differs by method, so two wrappers with the same
 * signature can log different fields.
 */
package app.analytics.event;

public class EventSender {
    /**
     * paramId fills the fourth and value the sixth of the eleven slots of logItemEventPartial;
     * sendSimpleEvent puts the same two in the second and eleventh.
     */
    public static void sendTagged(String eventId, String paramId, String value) {
        AnalyticsEvents.logItemEventPartial(eventId, null, null, paramId, null, value, null, null, null, null, null);
    }

    /**
     * Makes the same call as sendPair.
     */
    public static void sendPaired(String eventId, String paramId, String value) {
        AnalyticsEvents.logNamedTimedWithStyle(eventId, paramId, null, null, null, value);
    }

    public static void sendBasic(String eventId, String paramId, String value) {
        AnalyticsEvents.logNamedWithResult(eventId, null, paramId, null, null, null, null, null, value);
    }

    /**
     * Arguments are reordered: value lands third, extra seventh, source eleventh and done
     * fifteenth of logItemEventExtra's fifteen slots.
     */
    public static void sendNamed(String eventId, String paramId, String extra, String value, String source, String category, String type, String key, String done, String group) {
        AnalyticsEvents.logItemEventExtra(eventId, paramId, value, type, category, null, extra, key, null, group, source, null, null, null, done);
    }

    public static void sendSimpleEvent(String eventId, String paramId, String value) {
        AnalyticsEvents.logItemEventPartial(eventId, paramId, null, null, null, null, null, null, null, null, value);
    }

    public static void sendCounted(String eventId, String paramId) {
        AnalyticsEvents.logItemEventWithAnimation(eventId, null, paramId, null, null, null, null, null);
    }

    public static void sendFullEvent(String eventId, String paramId, String value, String favColor, String group, String frString, String key, String page, String done, String type, String result) {
        AnalyticsEvents.logItemEventExtra(eventId, paramId, favColor, key, frString, null, value, page, result, type, group, null, null, null, done);
    }

    /**
     * The two longs go to the seventh and tenth slots, result before valueL.
     */
    public static void sendLong(String eventId, String paramId, String value, String group, String frString, String page, String key, String screen, long result, long valueL) {
        AnalyticsEvents.logNamedTimedWithLongs(eventId, paramId, key, page, screen, value, result, group, frString, valueL);
    }

    public static void sendWide(String eventId, String paramId, String value, String group, String source, String extra, String name, String type, String done) {
        AnalyticsEvents.logItemEventExtra(eventId, paramId, group, name, extra, null, value, type, null, null, source, null, null, null, done);
    }

    /**
     * paramId and value go third and fourth, leaving the second slot null.
     */
    public static void sendFive(String eventId, String paramId, String value, String label, String detail) {
        AnalyticsEvents.logItemEventWithFlag(eventId, null, paramId, value, null, null, null, null, label, detail);
    }

    public static void sendPair(String eventId, String paramId, String value) {
        AnalyticsEvents.logNamedTimedWithStyle(eventId, paramId, null, null, null, value);
    }

    public static void sendEight(String eventId, String paramId, String value, String source, String label, String key, String page, String done) {
        AnalyticsEvents.logItemEventPartial(eventId, paramId, source, page, key, null, value, done, null, null, label);
    }
}
