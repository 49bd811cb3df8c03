// Stand-in for the closed keep-alive SDK (sdk.keepalive): it is off.
package sdk.keepalive.core;

public final class KeepAliveSwitch {
    private KeepAliveSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
