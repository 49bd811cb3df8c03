package app.camera.core.settings;

import ad.flow.nativead.CacheHolder;

/**
 * The camera's global ad switch: ads are on while the user goes without VIP (the mediation's VIP
 * switch, {@code CacheHolder.isAdFree}).
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isAdSwitchOn() {
        return !CacheHolder.getInstance().isAdFree();
    }

    public static boolean isAdSwitchOff() {
        return !isAdSwitchOn();
    }
}
