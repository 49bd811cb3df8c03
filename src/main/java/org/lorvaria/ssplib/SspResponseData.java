package org.lorvaria.ssplib;

import java.util.List;
import java.util.Map;

/** The offers the ad server answered, by placement. */
public class SspResponseData {
    /** No offers could be read from the answer. */
    public static final int ERROR_UNREADABLE = -1004;

    public final Map<String, List<SspAdOffer>> offers;
    public final String placementId;

    public SspResponseData(Map<String, List<SspAdOffer>> offers, String placementId) {
        this.offers = offers;
        this.placementId = placementId;
    }

    public boolean isSucceed() {
        return offers != null;
    }

    /** The first offer for the placement, null when there is none. */
    public SspAdOffer getSspAdOffer() {
        List<SspAdOffer> list = offers == null ? null : offers.get(placementId);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public int getErrorCode() {
        return isSucceed() ? 0 : ERROR_UNREADABLE;
    }

    public String getErrorCodeMsg() {
        return isSucceed() ? "" : "unreadable ad response";
    }
}
