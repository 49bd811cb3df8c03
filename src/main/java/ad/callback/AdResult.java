package ad.callback;

import ad.mediation.base.Companion;
import adsdk.mediation.request.view.FullScreenAd;

/**
 * Companion callback whose type parameter is FullScreenAd.
 */
public interface AdResult extends Companion<FullScreenAd> {}
