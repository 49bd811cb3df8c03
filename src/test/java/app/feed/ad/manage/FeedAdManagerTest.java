package app.feed.ad.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.core.ui.feed.bean.FeedBean;
import app.promotion.PromotionBanner;

@RunWith(RobolectricTestRunner.class)
public class FeedAdManagerTest {

    private static PromotionBanner banner(int id) throws Exception {
        return new PromotionBanner(new JSONObject()
                .put("bannerActivityId", id)
                .put("operationType", 0)
                .put("link", "https://example.invalid/" + id)
                .put("publishStart", System.currentTimeMillis() / 1000 - 3600)
                .put("publishEnd", System.currentTimeMillis() / 1000 + 3600));
    }

    private static List<FeedBean> feed(int count) {
        List<FeedBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new FeedBean(1, "item " + i));
        }
        return list;
    }

    @Test
    public void promotionsGoAfterEveryFifthItemAndOftenShownOnesAreDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PromotionBanner first = banner(1);
        PromotionBanner second = banner(2);
        PromotionBanner shownEnough = banner(3);
        AdRecordStore.recordShown(context, 3);
        AdRecordStore.recordShown(context, 3);
        FeedAdManager.setBanners(context, Arrays.asList(first, shownEnough, second));
        assertEquals(Arrays.asList(first, second), FeedAdManager.banners);

        List<FeedBean> list = feed(12);
        FeedAdManager.insertAds(list);

        assertEquals(14, list.size());
        assertSame(first, list.get(5).getData());
        assertSame(second, list.get(11).getData());
        assertTrue(list.get(4).getData() instanceof String);
        // Two feed items follow the last promotion.
        assertEquals(2, FeedAdManager.offset);
    }
}
