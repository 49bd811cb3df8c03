package ads.splash.base;

import ad.mediation.base.AdViewCallback;
import adsdk.mediation.core.ads.common.AdError;
import app.download.entry.AdSlotInfo;

/**
 * Close and error callbacks for a splash ad; timeOver tells a countdown ending apart from other
 * closes.
 */
public interface AdCloseListener extends AdViewCallback<BaseSplashAd> {
    void onClose(BaseSplashAd loader, boolean timeOver);

    void onError(AdError adError, AdSlotInfo adSlotInfo);
}
