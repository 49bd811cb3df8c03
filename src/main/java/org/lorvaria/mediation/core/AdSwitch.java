package org.lorvaria.mediation.core;

import android.text.TextUtils;

import app.stats.CloudConfig;

/**
 * On/off switches of the ad slots, keyed by the switch name an ad config carries. The states
 * come from the mediation's switch config file that the cloud config delivers (1 on, 0 off); a
 * slot the file does not name, or a file not yet delivered, is on.
 */
public final class AdSwitch {

    /** The mediation's ("juhe") switch config file. */
    public static final String CONFIG_FILE = "juhe_total_controll_switch_config.prop";

    public enum State {
        ON,
        OFF
    }

    private AdSwitch() {
    }

    public static State getState(String name) {
        if (TextUtils.isEmpty(name)) {
            return State.ON;
        }
        return CloudConfig.getIntProperty(CONFIG_FILE, name, 1) == 0 ? State.OFF : State.ON;
    }
}
