package ads.mediation.sdk.adapter.base;

import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

/**
 * Load callback of one network's ad (NetworkAdBase): told once, with the filled ad or the
 * failure; timeOver tells a countdown ending apart from other closes, as the splash callbacks do.
 */
public interface NetworkAdLoadListener {
    void onSucceed(NetworkAdBase<?> ad, boolean timeOver);

    void onFail(AdError2 error, AdSlotInfo slot);
}
