package app.face.extract;

import android.content.Context;

import app.analytics.event.AnalyticsEvents;

/**
 * Reports the outcome of a store request: its name, result code, HTTP code and error, and how long
 * it took, as a transfer event.
 */
public final class StatReporter {
    public static final StatReporter INSTANCE = new StatReporter();

    private StatReporter() {
    }

    public static void report(String name, String code, Integer httpCode, long duration, String error) {
        AnalyticsEvents.logFileTransfer(name, null, null, duration, null, code, error, null, null,
                httpCode == null ? null : String.valueOf(httpCode), null, null, null);
    }

    /**
     * A material download: its type, id, time taken, result code ("200" or "err"), the page it was
     * started from and its size.
     */
    public static void report(Context context, int type, String id, long duration, String code, String from, String size) {
        AnalyticsEvents.logFileTransfer("material_download", id, null, duration, from, code, null,
                String.valueOf(type), null, size, null, null, null);
    }
}
