/*
 * Splash view callback tied to BaseSplashAd, adding close with a time-over flag and errors with
 * slot info.
 */
package ads.splash.base;

import ad.mediation.base.AdViewCallback;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

public interface AdCloseListener extends AdViewCallback<BaseSplashAd> {
    void onClose(BaseSplashAd loader, boolean timeOver);

    void onError(AdError2 adError, AdSlotInfo adSlotInfo);
}
