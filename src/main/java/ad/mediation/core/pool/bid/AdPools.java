package ad.mediation.core.pool.bid;

import java.util.EnumMap;
import java.util.Map;

import ad.mediation.core.model.AdStyle;

/** The spare-ad pool of each ad style, made on first use. */
public final class AdPools {

    public static final Map<AdStyle, AdPool> pools = new EnumMap<>(AdStyle.class);

    private AdPools() {
    }

    public static synchronized AdPool forStyle(AdStyle style) {
        if (style == null) return null;
        AdPool pool = pools.get(style);
        if (pool == null) {
            pool = new AdPool();
            pools.put(style, pool);
        }
        return pool;
    }
}
