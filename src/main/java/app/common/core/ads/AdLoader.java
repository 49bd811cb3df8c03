package app.common.core.ads;

import app.config.remote.RemoteConfigFlags;

/**
 * Whether ads may be shown to this user at all.
 */
public final class AdLoader {

    public static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
    }

    /** The remote settings allow ads and the user is not ad-free (VIP). */
    public boolean canShow() {
        return RemoteConfigFlags.isAdAllowed() && !RemoteConfigFlags.isVipUser();
    }
}
