package app.billing.flow.purchase;

import app.config.remote.RemoteConfigFlags;
import app.prefs2.DefaultPrefs;

/**
 * The user's switch on the settings screen (SettingsActivity2): its on/off state is kept in the
 * default preferences (on until the user turns it off), and whether the screen offers it at all
 * follows the remote personalised-ads flag.
 */
public final class FeatureSwitch {
    private static final String KEY_SWITCH_ON = "feature_switch_on";

    private FeatureSwitch() {
    }

    public static boolean isSwitchOn() {
        return DefaultPrefs.getBoolean(KEY_SWITCH_ON, true);
    }

    public static void setEnabled(boolean enabled) {
        DefaultPrefs.putBoolean(KEY_SWITCH_ON, enabled);
    }

    public static boolean isAvailable() {
        return RemoteConfigFlags.isPersonalizedAdsEnabled();
    }
}
