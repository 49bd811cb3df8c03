package ad.mediation.base;

import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

public interface AdViewCallback<T extends Ad> {

    void onAdResult(AdError2 error, AdSlotInfo slot, boolean isAutoRefresh);
}
