package app.common.base.lib.adconfig.preload;

import app.common.core.ads.AdEligibility;

/**
 * Whether the home page loads ads ahead of time: only when ads may be shown to this user at all.
 */
public final class AdPreloadSwitch {
    private static final AdPreloadSwitch INSTANCE = new AdPreloadSwitch();

    private AdPreloadSwitch() {
    }

    public static AdPreloadSwitch instance() {
        return INSTANCE;
    }

    public boolean isPreloadEnabled() {
        return AdEligibility.INSTANCE.canShow();
    }
}
