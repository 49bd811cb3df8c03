/*
 * Splash view callback tied to AdLoader that adds a close event with a time-over flag and an error
 * event carrying slot info.
 */
package ads.base.loader;

import ad.mediation.base.AdViewCallback;
import ads.mediation.core.base.loader.AdLoader;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

public interface SplashAdCallback extends AdViewCallback<AdLoader> {
    void onClose(AdLoader loader, boolean timeOver);

    void onError(AdError2 adError, AdSlotInfo adSlotInfo);
}
