package material.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.request.cache.ResponseCacheTask;
import material.ad.ResultCallback;
import material.response.HttpResponse;

@RunWith(RobolectricTestRunner.class)
public class StickerMaterialTest {

    @Test
    public void freeCatalogItemIsAvailableWithDefaultSize() throws Exception {
        JSONObject json = new JSONObject()
                .put("id", "s1").put("name", "Cat").put("templateUrl", "http://localhost/s1.zip")
                .put("staticUrl", "http://localhost/s1.png").put("price", 0);

        StickerMaterial sticker = new StickerMaterial(json, 12, "Animals");

        assertTrue(sticker.isAvailable());
        assertEquals("s1", sticker.getId());
        assertEquals(12, sticker.getTopicId());
        assertEquals("http://localhost/s1.zip", sticker.getDownloadUrl());
        assertEquals(120, sticker.getWidth());
        assertEquals(160, sticker.getHeight());
        assertNull(sticker.getRecId());
    }

    @Test
    public void paidItemWithZeroPriceStaysLockedUntilUnlocked() throws Exception {
        JSONObject json = new JSONObject().put("id", "s2").put("isPayed", 1).put("price", 0);

        StickerMaterial sticker = new StickerMaterial(json, 12, "Animals");

        assertEquals(1, sticker.getPrice());
        assertFalse(sticker.isAvailable());
    }

    @Test
    public void listCallbackReportsAnEmptyAnswerAsNoDataAndACachedListAsTheLastPage() {
        List<Object> heard = new ArrayList<>();
        StickerMaterial.ResourceListCallback callback = new StickerMaterial.ResourceListCallback(
                new ResultCallback<List<StickerMaterial>>() {
                    @Override
                    public void onResult(List<StickerMaterial> data, boolean hasMore) {
                        heard.add(hasMore);
                    }

                    @Override
                    public void onError(HttpResponse code) {
                        heard.add(code);
                    }
                });
        ResponseCacheTask.CacheResult result = new ResponseCacheTask.CacheResult();
        result.data = Collections.emptyList();
        callback.onCache(result);
        result.data = Collections.singletonList(new StickerMaterial("s3", false));
        result.fresh = true;
        callback.onCache(result);
        result.fresh = false;
        callback.onCache(result);

        assertEquals(HttpResponse.CODE_DATA_NULL, heard.get(0));
        assertEquals(false, heard.get(1));
        assertEquals(true, heard.get(2));
    }
}
