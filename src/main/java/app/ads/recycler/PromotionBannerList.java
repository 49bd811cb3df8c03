package app.ads.recycler;

import java.util.List;

import app.promotion.PromotionBanner;

public final class PromotionBannerList {
    public List<PromotionBanner> items;

    public final List<PromotionBanner> getItems() {
        return this.items;
    }

    public final void setItems(List<PromotionBanner> list) {
        this.items = list;
    }
}
