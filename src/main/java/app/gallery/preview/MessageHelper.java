/*
 * Singleton wrapper that forwards item events and simple timed events to AnalyticsEvents, filling
 * every optional argument with null and passing a fixed trailing int to each defaults helper.
 */
package app.gallery.preview;

import app.analytics.event.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHelper {
    public static final MessageHelper INSTANCE = new MessageHelper();

    public final void logItem(String name, String type, String category) {
        // Only name and category are null-checked here; type may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        AnalyticsEvents.logItemEventDefaults(name, type, category, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
    }

    public final void logSimple(String name, String type) {
        Intrinsics.checkNotNullParameter(name, "name");
        AnalyticsEvents.logNamedTimedDefaults(name, type, null, null, null, null, null, null, null, null, null, 2044, null);
    }
}
