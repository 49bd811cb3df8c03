package ads.nativead.loader;

import app.download.entry.AdSlotInfo;
import ad.mediation.base.AdViewCallback;
import app.ads.core.impl.common.AdError2;
import ads.sdk.core.nativead.loader.BaseNativeAd;

public interface AdListener extends AdViewCallback<BaseNativeAd> {
    /**
     * Called with the native ad that filled; the native loader passes false for the flag.
     */
    void onFieldsUpdated(BaseNativeAd ad, boolean success);

    void onAdError(AdError2 error, AdSlotInfo slotInfo);
}
