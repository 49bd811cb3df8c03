package app.ads.core.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.mediation.base.Ad;
import ad.mediation.base.AdBaseParameter;

/**
 * Cached ads of an ad unit are handed out best price first, only when they reach the asked price;
 * an ad that is no longer valid is dropped on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    static final class PricedAd extends Ad<AdBaseParameter> {
        final int cost;
        boolean valid = true;

        PricedAd(int cost) {
            this.cost = cost;
        }

        @Override
        public long getExpiredTime() {
            return 0;
        }

        @Override
        public boolean isValidAd() {
            return valid;
        }

        @Override
        public int getCost() {
            return cost;
        }
    }

    @Test
    public void bestValidAdAtThePriceIsPolled() {
        AdCache<PricedAd> cache = new AdCache<>();
        PricedAd cheap = new PricedAd(5);
        PricedAd best = new PricedAd(9);
        PricedAd expired = new PricedAd(12);
        expired.valid = false;
        cache.put("unit", "source", cheap);
        cache.put("unit", "source", best);
        cache.put("unit", "source", expired);

        assertFalse(cache.hasNoAdAtCost("unit", 6));
        assertSame(best, cache.poll("unit", 6));
        assertNull(cache.poll("unit", 6));
        assertTrue(cache.hasNoAdAtCost("unit", 6));
        assertSame(cheap, cache.poll("unit", 0));
        assertTrue(cache.hasNoValidAd("unit"));
    }
}
