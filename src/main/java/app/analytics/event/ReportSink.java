/*
 * Declares twelve reporting calls, each keyed by an id plus up to eight more values.
 * ReportSinkImpl maps each one onto AnalyticsEvents or StatsHelper, so callers holding a
 * ReportSink do not depend on those slot layouts.
 */
package app.analytics.event;

public interface ReportSink {
    public void reportBasic(String id, String name);
    public void reportFull(String id, String name, String value, String extra);
    void reportSimple(String id, String name, String event, String action, String source, String label);

    public void reportPair(String id, String name, String value);
    public void reportCounted(String id, String name, String value, int count, String label);
    /**
     * Here id2 is a long; in reportLong it is a String.
     */
    void reportTimed(String id, String name, String strTime, long id2, String label, String detail);
    public void reportIndexed(String eventId, String paramId, String extra, String paramValue, int value, String source, String label);
    public void reportLong(String id, String name, String label, long value, String metadata, String id2, String source, String extra, String detail);
    public void reportQuad(String eventId, String paramId, String value, String label);
    public void reportTagged(String eventId, String paramId, String value, String label, String detail, String extra);
    public void reportExtended(String eventId, String paramId, String value, String label);
    public void reportMinimal(String id, String name);

}
