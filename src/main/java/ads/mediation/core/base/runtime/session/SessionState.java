package ads.mediation.core.base.runtime.session;

/**
 * The ad session in progress: the id of the mediation request whose ads are being loaded. An
 * impression ends it, so the next request starts a new session.
 */
public final class SessionState {

    private static volatile String current;

    private SessionState() {
    }

    public static void start(String sessionId) {
        current = sessionId;
    }

    public static String current() {
        return current;
    }

    public static void clear() {
        current = null;
    }
}
