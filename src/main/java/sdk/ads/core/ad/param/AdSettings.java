package sdk.ads.core.ad.param;

import ad.mediation.base.AdBaseParameter;

/**
 * Request parameters of an interstitial ad unit; everything it needs is held by the base.
 */
public class AdSettings extends AdBaseParameter {
}
