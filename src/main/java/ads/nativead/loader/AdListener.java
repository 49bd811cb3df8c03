package ads.nativead.loader;

import app.download.entry.AdSlotInfo;
import ad.mediation.base.AdViewCallback;
import app.ads.core.impl.common.AdError2;
import ads.sdk.core.nativead.loader.TemplateFeedPresenter;

public interface AdListener extends AdViewCallback<TemplateFeedPresenter> {
    /**
     * Called with the native ad that filled; the native loader passes false for the flag.
     */
    void onFieldsUpdated(TemplateFeedPresenter ad, boolean success);

    void onAdError(AdError2 error, AdSlotInfo slotInfo);
}
