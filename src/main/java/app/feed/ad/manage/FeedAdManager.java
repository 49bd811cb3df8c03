/*
 * Places promotion banners into feed lists as FeedBean items at a configured interval, using
 * static state shared by every call. setBanners must run first: it keeps only clickable banners
 * shown fewer times than the configured maximum, and resets bannerIndex and offset. insertAds and
 * appendAds then use banners in order from bannerIndex. Each leaves in offset the number of items
 * after the last inserted ad, so the next batch continues the spacing.
 */
package app.feed.ad.manage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.promotion.PromotionBanner;
import app.promotion.PromotionConfigKt;
import app.common.core.ui.feed.bean.FeedBean;

public class FeedAdManager {


    public static List<PromotionBanner> banners = new ArrayList<>();
    /**
     * Items after the last ad, carried over from the previous batch.
     */
    public static int offset = 0;
    /**
     * Next unused banner; it only grows until setBanners resets it.
     */
    public static int bannerIndex = 0;

    /**
     * 按广告间隔向信息流列表插入广告
     */
    public static void insertAds(List<FeedBean> list) {
        if (bannerIndex >= banners.size()) {
            return;
        }

        if (banners == null || banners.size() == 0) {
            return;
        }

        final int interval = PromotionConfigKt.getFeedIntervalParam();
        // Example: interval 5 and offset 2 put the first ad at index 3, so three new items join
        // the earlier two-item tail.
        int startParam = interval - offset;
        if (startParam < 0) {
            startParam = 0;
        }

        int listSize = list.size();

        int index = 0;
        // A batch shorter than the remaining gap gets no ad and only adds its size to offset.
        if (listSize < startParam) {
            offset += listSize;
        } else {
            int lastInsertIndex = 0;
            //防止越界
            while (startParam <= listSize && bannerIndex + index < banners.size()) {
                PromotionBanner banner = banners.get(bannerIndex + index);
                FeedBean model = new FeedBean(banner);
                // Example: startParam 3, interval 5, listSize 12 inserts at 3, then at 9 (8 plus
                // one earlier ad), and stops at 13. That leaves offset 14 - 9 - 1 = 4.
                lastInsertIndex = startParam + index;
                list.add(lastInsertIndex, model);
                startParam += interval;
                index++;
            }

            bannerIndex += index;

            // 最后一个广告之后的条目数
            offset = list.size() - lastInsertIndex - 1;
        }
    }


    /**
     * 向信息流列表追加广告
     */
    public static void appendAds(List<FeedBean> list) {
        // Unlike insertAds, spacing starts from the configured start parameter and ignores the
        // carried offset.
        int startParam = PromotionConfigKt.getFeedStartParam();
        if (banners == null || banners.size() == 0) {
            return;
        }


        if (list.size() >= startParam) {
            // The decrement puts the first ad at index start minus one; for example, a start of 3
            // gives index 2.
            startParam--;
            final int interval = PromotionConfigKt.getFeedIntervalParam();
            int listSize = list.size();

            int lastInsertIndex = 0;
            int index = 0;
            while (startParam <= listSize && bannerIndex < banners.size()) {
                // The loop condition keeps bannerIndex below banners.size(), as in insertAds.
                PromotionBanner banner = banners.get(bannerIndex);
                FeedBean model = new FeedBean(banner);
                // Each ad already inserted shifts the later positions by one, which index
                // counts.
                lastInsertIndex = index + startParam;
                list.add(lastInsertIndex, model);
                bannerIndex++;
                index++;
                startParam += interval;
                if (bannerIndex >= banners.size()) {
                    break;
                }
            }

            offset = list.size() - lastInsertIndex - 1;

        } else {
            offset = 0;
            // A short list gets the next unused banner appended at its end, or banner 0 once all
            // are used.
            PromotionBanner banner = banners.get(bannerIndex < banners.size() ? bannerIndex : 0);
            FeedBean model = new FeedBean(banner);
            list.add(list.size(), model);
            // bannerIndex can pass banners.size() here, after which insertAds returns at once.
            bannerIndex++;
        }
    }

    /**
     * A null list leaves banners empty. A banner whose stored shown count is at or above
     * getFeedMaxDisplayCount is skipped.
     */
    public static void setBanners(Context context, List<PromotionBanner> inList) {
        banners.clear();
        if (inList != null) {
            int max = PromotionConfigKt.getFeedMaxDisplayCount();
            for (PromotionBanner banner : inList) {
                if (banner.isClickable()) {
                    int count = AdRecordStore.getShownCount(context, banner.getActivityId());
                    if (count < max) {
                        banners.add(banner);
                    }
                }
            }
        }

        // Resetting restarts banner order and spacing for the new set.
        bannerIndex = 0;
        offset = 0;
    }
}
