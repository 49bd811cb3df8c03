package app.face.extract;

import app.analytics.event.AnalyticsEvents;

/**
 * Reports the outcome of a store request: its name, result code, HTTP code and error, and how long
 * it took, as a transfer event.
 */
public final class StatReporter {

    private StatReporter() {
    }

    public static void report(String name, String code, Integer httpCode, long duration, String error) {
        AnalyticsEvents.logFileTransfer(name, null, null, duration, null, code, error, null, null,
                httpCode == null ? null : String.valueOf(httpCode), null, null, null);
    }
}
