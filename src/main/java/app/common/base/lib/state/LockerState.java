package app.common.base.lib.state;

/**
 * Whether a lock-screen entry is pending: set when the home screen handles a lock-screen tag or is
 * destroyed.
 */
public final class LockerState {

    private static boolean pending;

    private LockerState() {
    }

    public static void markPending(boolean value) {
        pending = value;
    }

    public static boolean isPending() {
        return pending;
    }
}
