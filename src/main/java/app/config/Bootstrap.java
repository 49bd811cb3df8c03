package app.config;

import app.settings.store.AssetHelper;

/**
 * Start-up switches of the device SDK read from the remote config.
 */
public final class Bootstrap {
    private Bootstrap() {
    }

    /**
     * Whether the root check reports the result of each of its methods (then all of them run);
     * off unless the config turns it on (key name a guess: nothing in the tree names it).
     */
    public static boolean isRootCheckEnabled() {
        return AssetHelper.getInt("device_root_check_report", 0) == 1;
    }
}
