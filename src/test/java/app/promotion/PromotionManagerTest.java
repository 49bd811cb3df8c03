package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.beauty.core.media.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class PromotionManagerTest {

    private static String banner(String link, int operationType) {
        long now = System.currentTimeMillis() / 1000;
        return "{\"title\":\"t\",\"operationType\":" + operationType + ",\"link\":\"" + link
                + "\",\"publishStart\":" + (now - 3600) + ",\"publishEnd\":" + (now + 3600) + "}";
    }

    @Test
    public void cachedBannersAreShownWithoutTheOnesThatCannotOpen() {
        Context context = RuntimeEnvironment.getApplication();
        String cache = "[{\"bannerType\":3,\"list\":["
                + banner("https://example.test/a", 0) + ","
                + banner("xapplink://camera-app.example/grow_old", 1) + ","
                + banner("", 0) + ","
                + banner("https://example.test/b", 7)
                + "]}]";
        FileUtils.writeText(context, cache, "promotion_cache_file.json");
        AtomicBoolean completed = new AtomicBoolean();

        PromotionManager.INSTANCE.loadPromotionData(context, Arrays.asList(3),
                () -> completed.set(true));

        assertTrue(completed.get());
        List<PromotionBanner> banners = PromotionManager.INSTANCE.getPromotions(3);
        assertEquals(2, banners.size());
        assertEquals("https://example.test/a", banners.get(0).getLink());
        assertEquals("xapplink://camera-app.example/grow_old", banners.get(1).getLink());
        assertTrue(PromotionManager.INSTANCE.getPromotions(4).isEmpty());
    }

    @Test
    public void aDamagedCacheFileIsSkippedInsteadOfCrashing() {
        Context context = RuntimeEnvironment.getApplication();
        FileUtils.writeText(context, "[{\"bannerType\":5,\"list\":[", "promotion_cache_file.json");

        PromotionManager.INSTANCE.loadPromotionData(context, Arrays.asList(5), null);

        assertTrue(PromotionManager.INSTANCE.getPromotions(5).isEmpty());
    }
}
