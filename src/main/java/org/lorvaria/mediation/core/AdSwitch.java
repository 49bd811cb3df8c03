package org.lorvaria.mediation.core;

/**
 * On/off switches of the ad slots, keyed by the switch name an ad config carries. No switch
 * source (remote switch list) is part of this build, so every slot is on.
 */
public final class AdSwitch {

    public enum State {
        ON,
        OFF
    }

    private AdSwitch() {
    }

    public static State getState(String name) {
        return State.ON;
    }
}
