package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.avatar.function.AgeOption;
import app.avatar.function.FilterParams;
import app.filter.panel.EffectType;
import app.filter.panel.StickerCacheManager;

/**
 * The age effects get the age option source: an age with no group of its own falls back to the
 * nearest younger (older flag) group among the server's "N岁" groups; other groups are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionStrategyFactoryTest {

    @After
    public void tearDown() {
        StickerCacheManager.INSTANCE.clearAll();
    }

    @Test
    public void ageEffectFallsBackToNearestAgeGroup() throws Exception {
        StickerCacheManager.INSTANCE.storeJson(new JSONObject("{\"classifyList\":["
                + "{\"classifyId\":1,\"classifyName\":\"20岁\",\"stickers\":[{\"id\":\"a1\",\"name\":\"A\",\"rank\":3}]},"
                + "{\"classifyId\":2,\"classifyName\":\"40岁\",\"stickers\":[{\"id\":\"b1\",\"name\":\"B\"}]},"
                + "{\"classifyId\":3,\"classifyName\":\"hot\",\"stickers\":[{\"id\":\"c1\",\"name\":\"C\"}]}]}"),
                EffectType.AGE_SET);
        StickerCacheManager.INSTANCE.getPrefs().edit()
                .putLong("age_set_data_time", System.currentTimeMillis()).commit();
        StreamSource source = FusionStrategyFactory.create("grow_old");
        assertTrue(source instanceof AgeOptionsBuilder);

        FilterParams params = source.createParams("", "30", false, true, 0);

        assertEquals("20岁", params.getTag());
        assertEquals(Arrays.asList("20岁", "40岁"), params.getKeys());
        List<AgeOption> twenty = params.getGroupsByKey().get("20岁");
        assertEquals(1, twenty.size());
        assertEquals("20岁", twenty.get(0).topic);
        assertEquals(3, twenty.get(0).rank);
        assertTrue(!(FusionStrategyFactory.create("face_fusion") instanceof AgeOptionsBuilder));
    }
}
