/*
 * Offers one static dispatch entry point that ignores its callback argument.
 */
package app.pager;

public final class EventDispatcher {

    public static void dispatch(RefreshCallback refreshCallback) {
        // No-op.
    }
}
