package app.mediation.ad.core.listener;

import ad.mediation.base.AdViewCallback;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

public interface AdEventListener extends AdViewCallback<AdBase> {
    void onAdSlotInfo(AdSlotInfo slotInfo);

    @Override
    void onAdResult(AdError2 err, AdSlotInfo slotInfo, boolean isFastReturn);

    void onAdReady(AdBase base, boolean isTemplatRender);

}
