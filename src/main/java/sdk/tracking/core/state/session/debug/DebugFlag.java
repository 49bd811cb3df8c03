/*
 * Global debug switch, volatile so a change made on one thread is seen by others.
 */
package sdk.tracking.core.state.session.debug;

public class DebugFlag {
    public static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

}
