package ad.flow.app.nativead.interstitial.helper;

/**
 * Maps a placement name to the keys of its mediation unit. The mediation config names its units
 * by the placement names, so both the cache key and the slot id are the placement name; an empty
 * name has neither.
 */
public class AdCallbackHelper {

    public static final AdCallbackHelper INSTANCE = new AdCallbackHelper();

    public static AdCallbackHelper getInstance() {
        return INSTANCE;
    }

    public String toCacheKey(String placementName) {
        return placementName == null ? "" : placementName;
    }

    public String toSlotId(String placementName) {
        return placementName == null ? "" : placementName;
    }
}
