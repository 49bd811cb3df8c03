/*
 * Holds the promotions PromotionManager returns for a fixed requested size. The constructor fills
 * the list at once, and refresh clears and refills it under the instance lock. refresh returns the
 * held list itself rather than a new one.
 */
package app.feed.ad.pool;

import java.util.ArrayList;
import java.util.List;

import app.promotion.PromotionBanner;
import app.promotion.PromotionManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedAdPool {

    public final ArrayList<PromotionBanner> ads;
    public final int size;

    public FeedAdPool(int size) {
        this.size = size;
        this.ads = new ArrayList();
        this.refresh();
    }

    public final synchronized ArrayList<PromotionBanner> refresh() {
        this.ads.clear();
        List ads = PromotionManager.INSTANCE.getPromotions(this.size);
        this.ads.addAll(ads);
        return this.ads;
    }

    // Kotlin default-argument constructor: bit 0 of mask selects the default size
    public FeedAdPool(int size, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 1 ignores size and uses 12, while a mask of 0 keeps the given size.
        this((mask & 1) != 0 ? 12 : size);
    }
}
