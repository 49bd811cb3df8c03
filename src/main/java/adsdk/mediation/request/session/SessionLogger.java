package adsdk.mediation.request.session;

import java.util.UUID;

import app.ui.args.ProfileArgs;

/**
 * The ad SDK's session: a new one starts when the SDK starts ({@link #load}); every key logged
 * afterwards goes out as an event of that session.
 */
public final class SessionLogger {

    public static volatile String sessionId;

    private SessionLogger() {
    }

    public static void load() {
        sessionId = UUID.randomUUID().toString();
    }

    public static void log(String key) {
        ProfileArgs args = new ProfileArgs();
        args.setEventName(key);
        args.setSessionId(sessionId);
        args.build().send();
    }
}
