package app.promo.ui.tab.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crop.ui.ImageItem;
import photo.editor.model.AdjustItem;

@RunWith(RobolectricTestRunner.class)
public class PromoItemTest {

    @Test
    public void copyDoesNotShareNestedSettings() {
        PromoItem item = new PromoItem();
        item.materialId = "m1";
        item.type = 1;
        item.adjustItem = new AdjustItem();
        item.adjustItem.contrast = 2f;
        item.badge = new ImageItem();
        item.badge.cropPath = "/tmp/a.png";

        PromoItem copy = item.copy();
        item.adjustItem.contrast = 3f;

        assertEquals("m1", copy.materialId);
        assertEquals(1, copy.type);
        assertEquals(2f, copy.adjustItem.contrast, 0f);
        assertNotSame(item.badge, copy.badge);
        assertEquals("/tmp/a.png", copy.badge.cropPath);
    }
}
