// Stand-in for the closed event tracker's auth check (tracker.auth.core): no check is made, so
// the status is never passed.
package tracker.auth.core;

public final class TrackerAuthCheck {
    private TrackerAuthCheck() {
    }

    public static boolean getAuthStatus() {
        return false;
    }
}
