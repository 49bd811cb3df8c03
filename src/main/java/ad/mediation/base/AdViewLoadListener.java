package ad.mediation.base;

import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

public interface AdViewLoadListener<T extends BaseAdView> {

    void onAdLoaded(T bav, boolean singleMode);


    void onAdClicked(AdSlotInfo slotInfo);


    void onAdLoadFailed(AdError2 error, AdSlotInfo slotInfo);
}
