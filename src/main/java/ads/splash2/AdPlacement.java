package ads.splash2;

import app.ads.loader.AdConfig;

public final class AdPlacement extends AdConfig {
    public AdPlacement(String placementId, String slotId, String type,
                       long timeout, Long updateTimeStamp) {
        super(placementId, slotId, type, timeout, updateTimeStamp);
    }
}
