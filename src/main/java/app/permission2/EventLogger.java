package app.permission2;

/**
 * The permission screens' events, sent to the report sink set on {@link PermissionManager} (which
 * must be set first). Both kinds are the sink's two-field event (a guess).
 */
public final class EventLogger {

    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, String source) {
        PermissionManager.getReportSink().reportBasic(name, source);
    }

    public void reportEvent(String name, String source) {
        PermissionManager.getReportSink().reportBasic(name, source);
    }
}
