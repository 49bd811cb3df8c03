package app.common.core.ads;

import ad.flow.nativead.CacheHolder;
import app.config.remote.RemoteConfigFlags;

/**
 * Whether ads may be shown to this user at all.
 */
public final class AdEligibility {

    public static final AdEligibility INSTANCE = new AdEligibility();

    private AdEligibility() {
    }

    /** The remote settings allow ads and the ads are not switched off (VIP rights or the free offer). */
    public boolean canShow() {
        return RemoteConfigFlags.isAdAllowed() && !CacheHolder.getInstance().isAdFree();
    }
}
