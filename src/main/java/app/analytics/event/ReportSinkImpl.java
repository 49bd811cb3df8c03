/*
 * Implements ReportSink by forwarding each call to a fixed AnalyticsEvents method. reportSimple,
 * reportPair, reportLong and reportMinimal go instead to the StatsHelper shortcut that does the
 * same slot mapping. Int arguments are adapted on the way, becoming longs or strings to fit the
 * target signature.
 */
package app.analytics.event;

public class ReportSinkImpl implements ReportSink {

    @Override
    public void reportBasic(String id, String name) {
        // Same call as StatsHelper.sendPairEvent.
        AnalyticsEvents.logItemEventWithSource(id, name);
    }

    @Override
    public void reportFull(String id, String name, String value, String extra) {
        AnalyticsEvents.logNamedWithAction(id, null, name, null, null, null, value, null, null, null, extra);
    }

    @Override
    public void reportSimple(String id, String name, String event, String action, String source, String label) {
        StatsHelper.sendSaveEvent(id, name, event, action, source, label);
    }

    @Override
    public void reportPair(String id, String name, String value) {
        StatsHelper.sendBasicEvent(id, name, value);
    }

    @Override
    public void reportCounted(String id, String name, String value, int count, String label) {
        // count is widened to long and goes in the last of fifteen slots; value goes seventh and
        // label tenth.
        AnalyticsEvents.logNamedDetailed(id, name, null, null, null, null, value, null, null, label, null, null, null, null, (long) count);
    }

    @Override
    public void reportTimed(String id, String name, String strTime, long id2, String label, String detail) {
        // name is placed sixth rather than second, and id2 takes the final long slot.
        AnalyticsEvents.logNamedDetailed(id, null, null, null, null, name, label, null, strTime, null, null, null, null, detail, id2);
    }

    @Override
    public void reportIndexed(String eventId, String paramId, String extra, String paramValue, int value, String source, String label) {
        // value becomes its decimal string in the seventh slot, so 12 is logged as "12"; label
        // goes third and extra last.
        AnalyticsEvents.logContentEventWithDestination(eventId, paramId, label, paramValue, null, null, String.valueOf(value), source, extra);
    }

    @Override
    public void reportLong(String id, String name, String label, long value, String metadata, String id2, String source, String extra, String detail) {
        StatsHelper.sendLongEvent(id, name, label, value, metadata, id2, source, extra, detail);
    }

    @Override
    public void reportQuad(String eventId, String paramId, String value, String label) {
        // paramId goes to the last slot and value to the second.
        AnalyticsEvents.logNamedWithAction(eventId, value, null, null, null, null, null, null, null, label, paramId);
    }

    @Override
    public void reportTagged(String eventId, String paramId, String value, String label, String detail, String extra) {
        AnalyticsEvents.logItemEventWithFlag(eventId, paramId, value, extra, label, null, null, null, null, detail);
    }

    @Override
    public void reportExtended(String eventId, String paramId, String value, String label) {
        AnalyticsEvents.logItemEventWithStyle(eventId, paramId, null, null, value, null, label);
    }

    @Override
    public void reportMinimal(String id, String name) {
        StatsHelper.cancelEvent(id, name);
    }

}
