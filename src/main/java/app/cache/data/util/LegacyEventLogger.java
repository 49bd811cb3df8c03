/*
 * Builds one shared event builder when the class loads, and sends every bundle given to logEvent
 * through it under a fixed numeric code.
 */
package app.cache.data.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.common.util.StringDecoder;
import app.info2.EventClientFactory;
import app.cache.base.request.EventBuilder;

/**
 * Logs events through a shared event builder.
 */
@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LegacyEventLogger {
    public static final EventBuilder EVENT_BUILDER;

    static {
        StringDecoder.decode("KR9VPjUgBlwtIQ4NXjAf");
        StringDecoder.decode("KR9VPj4lIQ==");
        // The builder is made once in the static initializer, so all logEvent calls reuse the same
        // instance.
        EVENT_BUILDER = EventClientFactory.create(StringDecoder.decode("KR9VPj4lIQ=="));
    }

    @Deprecated
    public static void logEvent(@NonNull Bundle parameters) {
        EVENT_BUILDER.sendBundle(67244405, parameters);
    }
}
