package app.sticker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import material.model.MaterialKind;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private static JSONArray identity() {
        return new JSONArray().put(1).put(0).put(0).put(0).put(1).put(0).put(0).put(0).put(1);
    }

    @Test
    public void savedTextStickerIsReadBackAndWrittenAgain() throws Exception {
        JSONObject saved = new JSONObject()
                .put("id", "t1").put("sticker_type", 3).put("matrix", identity()).put("lock", 1)
                .put("text", new JSONObject().put("text", "hi").put("color", -1).put("has_bg", true).put("font_id", 4))
                .put("adjust", new JSONObject().put("saturation", 1.5).put("temperature", 0.3))
                .put("overlay", new JSONObject().put("type", 2).put("process", 60).put("xmode", 0));

        Sticker sticker = Sticker.parse(saved, "/data/p");

        assertEquals(MaterialKind.TEXT, sticker.info.getStickerType());
        assertTrue(sticker.promo.locked);
        // the older overlay form (xmode 0) is converted to a blend code
        assertEquals(1, sticker.promo.blendParams.kind);
        assertEquals(android.graphics.PorterDuff.Mode.OVERLAY.ordinal(), sticker.promo.blendParams.blendIndex);
        assertEquals(1.5f, sticker.promo.adjustItem.saturation, 0f);
        assertEquals(0.3f, sticker.promo.adjustItem.temperature, 1e-6f);

        JSONObject again = sticker.toJson(1, new Matrix());
        JSONObject text = again.getJSONObject("text");
        assertEquals("hi", text.getString("text"));
        assertEquals(-1, text.getInt("color"));
        assertTrue(text.getBoolean("has_bg"));
        assertEquals(4, text.getInt("font_id"));
        assertEquals(3, again.getInt("sticker_type"));
        assertEquals(60, again.getJSONObject("overlay").getInt("process"));
    }

    @Test
    public void flippedStickerStaysFlippedWhenSavedAgain() throws Exception {
        JSONObject saved = new JSONObject().put("sticker_type", 4).put("matrix", identity()).put("flip_h", 1);

        JSONObject again = Sticker.parse(saved, "/data/p").toJson(1, new Matrix());

        assertEquals(1, again.getInt("flip_h"));
    }

    @Test
    public void masksAreNumberedUnderTheirParentsGroup() throws Exception {
        JSONObject mask = new JSONObject().put("sticker_type", 7).put("matrix", identity());
        JSONObject saved = new JSONObject().put("sticker_type", 4).put("matrix", identity())
                .put("masks", new JSONArray().put(mask).put(mask));

        Sticker sticker = Sticker.parse(saved, "/data/p");
        JSONObject json = sticker.toJson(3, new Matrix());

        assertEquals("sticker_3.webp", json.getString("name"));
        JSONArray masks = json.getJSONArray("masks");
        assertEquals("mask_301.webp", masks.getJSONObject(0).getString("name"));
        assertEquals("mask_302.webp", masks.getJSONObject(1).getString("name"));
    }

    @Test
    public void galleryLayerPathAndBackgroundName() throws Exception {
        EditLayer layer = EditLayer.parse(new JSONObject().put("type", "3").put("name", "bg.jpg"), "/data/p");
        assertEquals("/data/p/bg.jpg", layer.getPath());
        assertEquals("local_gallery", layer.getId());

        EditLayer plain = new EditLayer("0", (String) null);
        plain.background = android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888);
        JSONObject json = plain.toJson();
        assertEquals("background.webp", json.getString("name"));
        assertEquals("transparent_bg", json.getString("id"));
        assertFalse(json.has("filters"));
    }

    @Test
    public void materialLayerKeepsOnlyTheFirstFilterActive() throws Exception {
        JSONObject saved = new JSONObject().put("type", "1").put("id", "m9").put("name", "m9.png")
                .put("url", "http://host/m9.zip")
                .put("filters", new JSONArray()
                        .put(new JSONObject().put("id", 5).put("type", 1))
                        .put(new JSONObject().put("id", 6).put("process", 0.2)));

        EditLayer layer = EditLayer.parse(saved, "/data/p");

        assertEquals("/data/p/m9.png", layer.getPath());
        assertEquals(2, layer.filters.size());
        assertEquals(5, layer.filter.id);
        // a filter saved without its strength is read at 0.5
        assertEquals(0.5f, layer.filter.progress, 0f);
        JSONObject json = layer.toJson();
        assertEquals("http://host/m9.zip", json.getString("url"));
        assertEquals(1, json.getJSONArray("filters").length());
        assertNull(EditLayer.parse(null, "/data/p"));
    }
}
