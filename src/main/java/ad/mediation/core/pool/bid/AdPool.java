package ad.mediation.core.pool.bid;

import app.ads.core.cache.AdCache;
import app.mediation.ad.core.listener.AdBase;

/** Spare filled ads of one ad style, which a unit whose waterfall failed may still show. */
public class AdPool extends AdCache<AdBase> {

    /** Takes the best valid spare ad of the unit, or null. */
    public AdBase take(String unitId) {
        return poll(unitId, 0);
    }
}
