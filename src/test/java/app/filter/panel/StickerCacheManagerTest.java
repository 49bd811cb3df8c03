package app.filter.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.normetra.cameraorpcts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerCacheManagerTest {
    @Test
    public void effectListIsCachedAndReadBackWithOriginalFirst() throws Exception {
        JSONObject data = new JSONObject("{\"classifyList\":[{\"classifyId\":7,\"classifyName\":\"Glow\",\"describe\":\"soft\","
                + "\"stickers\":[{\"id\":\"e1\",\"name\":\"Halo\",\"zipUrl\":\"https://cdn.example/e/halo.png\",\"isPayed\":1,"
                + "\"thirdpartyTemplateId\":\"t3\",\"faceConfig\":[{\"sex\":1,\"faceId\":\"f9\"}]},"
                + "{\"id\":\"e2\",\"name\":\"Plain\"}]},{\"classifyId\":8,\"classifyName\":\"NoStickers\"}]}");
        StickerCacheManager.INSTANCE.storeJson(data, EffectType.EFFECTS);
        StickerCacheManager.effectMap.clear();

        // Within the cache window the emptied list is filled again from the file cache.
        Map<String, List<TemplateItem>> map = StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.EFFECTS);
        assertEquals(Arrays.asList("Original", "Glow"), new ArrayList<>(map.keySet()));
        assertEquals("Original", map.get("Original").get(0).getTitle());
        List<TemplateItem> glow = map.get("Glow");
        TemplateItem halo = glow.get(0);
        assertFalse(halo.isFree());
        assertTrue(glow.get(1).isFree());
        assertEquals("soft", halo.getDes());
        assertEquals("Glow", halo.getTopicName());
        assertFalse(halo.isDownloaded());
        assertTrue(halo.getFrontPath().endsWith(".png"));
        assertEquals("f9", halo.getFaceConfigs().get(0).getFaceId());
        assertTrue(halo.getFaceConfigs().get(0).isMale());
    }

    @Test
    public void downloadedEffectWithWrongMd5IsDeleted() throws Exception {
        String url = "https://cdn.example/e/ring.png";
        File png = new File(StickerCacheManager.INSTANCE.getCachePath(url, true));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{1, 2, 3});
        }
        TemplateItem item = new TemplateItem(new JSONObject("{\"id\":\"e5\",\"zipUrl\":\"" + url + "\",\"fileMd5\":\"0000\"}"),
                1, "Glow", EffectType.EFFECTS);
        assertTrue(item.isDownloaded());

        assertFalse(item.validateDownloaded());
        assertFalse(png.exists());
        assertFalse(item.isDownloaded());
    }

    @Test
    public void paidRowShowsBuyTipAndSelectedRowHidesItsName() throws Exception {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.r4, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        TemplateViewHolder holder = new TemplateViewHolder(row);
        TemplateItem paid = new TemplateItem(new JSONObject("{\"id\":\"e7\",\"name\":\"Neon\",\"isPayed\":1}"),
                2, "Glow", EffectType.EFFECTS);

        holder.bind(paid, "Glow".hashCode());
        assertEquals(View.VISIBLE, holder.needBuyTipView.getVisibility());
        assertEquals(View.VISIBLE, holder.unlockLayout.getVisibility());
        assertTrue(holder.selectView.isSelected());
        assertEquals(View.GONE, holder.nameTextView.getVisibility());

        holder.bind(paid, 0);
        assertEquals(View.VISIBLE, holder.nameTextView.getVisibility());
        assertEquals("Neon", holder.nameTextView.getText().toString());
    }
}
