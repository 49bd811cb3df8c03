package adsdk.mediation.request.view;

/**
 * Whether the ad networks run with their debug output on; the network initializers switch it.
 */
public final class AdDebugConfig {

    private static volatile boolean enabled;

    private AdDebugConfig() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
