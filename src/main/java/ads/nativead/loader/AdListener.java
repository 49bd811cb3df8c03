package ads.nativead.loader;

import app.download.entry.AdSlotInfo;
import ad.mediation.base.AdViewCallback;
import app.ads.core.impl.common.AdError2;

public interface AdListener extends AdViewCallback<NativeAdFields> {
    /**
     * The success flag says whether the fields update worked; the fields object is passed either
     * way.
     */
    void onFieldsUpdated(NativeAdFields adFields, boolean success);

    void onAdError(AdError2 error, AdSlotInfo slotInfo);
}
