package app.common.core.ads;

import app.config.remote.RemoteConfigFlags;
import sdk.mediation.request.view.ActionHandler;

/**
 * Whether ads may be shown to this user at all.
 */
public final class AdLoader {

    public static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
    }

    /** Ads are on in the remote settings and the user is not ad-free. */
    public boolean canShow() {
        return RemoteConfigFlags.isAdsEnabled() && !ActionHandler.isVipFree();
    }
}
