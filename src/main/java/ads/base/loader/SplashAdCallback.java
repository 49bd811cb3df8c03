package ads.base.loader;

import ad.mediation.base.AdViewCallback;
import adsdk.mediation.core.ads.common.AdError;
import app.download.entry.AdSlotInfo;

/**
 * Close and error callbacks for an AdLoader; timeOver tells a countdown ending apart from other
 * closes.
 */
public interface SplashAdCallback extends AdViewCallback<AdLoader> {
    void onClose(AdLoader loader, boolean timeOver);

    void onError(AdError adError, AdSlotInfo adSlotInfo);
}
