package norvenix;

import java.util.ArrayList;
import java.util.List;

import app.promotion.PromotionBanner;

/**
 * The promotions shown together on one page of a pager.
 */
public class PageGroup {

    public final List<PromotionBanner> items = new ArrayList<>();

    public List<PromotionBanner> getItems() {
        return items;
    }

    public void setItems(List<PromotionBanner> items) {
        this.items.clear();
        this.items.addAll(items);
    }
}
