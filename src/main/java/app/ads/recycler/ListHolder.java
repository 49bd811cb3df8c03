package app.ads.recycler;

import java.util.List;

import app.promotion.PromotionBanner;

/**
 * One page of promotion entries: the home banner pager shows each holder as a grid of its items.
 */
public final class ListHolder {

    public List<PromotionBanner> items;

    public ListHolder(List<PromotionBanner> items) {
        this.items = items;
    }

    public final List<PromotionBanner> getItems() {
        return this.items;
    }
}
