/*
 * Screen contract for the home banner area that adds, refreshes, updates, shows and removes
 * banners, and shows lists and tags.
 */
package app.main.ui.home.banner.ads.adapter;

import java.util.ArrayList;
import java.util.List;

import app.ads.recycler.ListHolder;
import app.promotion.PromotionBanner;
import app.banner.BannerInfoBean;
import app.banner.TagInfo;
import ui.loading.overlay.OverlayHost;

public interface HomeBannerView extends OverlayHost {
    void addBanners(List<PromotionBanner> list);

    void refreshBanners(List<PromotionBanner> list);

    /**
     * Takes BannerInfoBean entries, unlike the other banner calls, which take PromotionBanner.
     */
    void removeBanners(List<BannerInfoBean> list);

    void showBanners(List<PromotionBanner> list);

    void showLists(List<ListHolder> list);

    void showTags(ArrayList<TagInfo> tagList);

    void updateBanners(List<PromotionBanner> list);
}
