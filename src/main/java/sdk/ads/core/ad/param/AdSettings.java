package sdk.ads.core.ad.param;

import ad.mediation.base.AdBaseParameter;

/**
 * Request parameters of an interstitial ad unit; besides the base, whether its video starts muted.
 */
public class AdSettings extends AdBaseParameter {
    public boolean autoPlayMuted;
}
