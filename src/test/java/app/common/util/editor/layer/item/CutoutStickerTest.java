package app.common.util.editor.layer.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.promo.ui.tab.model.PromoItem;

@RunWith(RobolectricTestRunner.class)
public class CutoutStickerTest {

    @Test
    public void cutoutTakesItsOpacityFromTheBlendAndItsMaskFollowsTheBrush() {
        PromoItem item = new PromoItem();
        CutoutSticker cutout = new CutoutSticker(item, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        item.blendParams.opacity = 50;
        assertEquals(127, cutout.getAlpha());
        assertEquals(40, cutout.getWidth());
        assertFalse(cutout.setEraseMode(false));

        BitmapSticker mask = cutout.getOrCreateMask(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        assertEquals(7, mask.item.type);
        assertSame(cutout.getBaseLayer(), mask.getBrushLayer());
        assertSame(cutout.getBitmap(), mask.paint());
    }

    @Test
    public void aMaskPictureSetAfterTheBrushChangedGetsItsOutlineBuilt() throws Exception {
        CutoutSticker cutout = new CutoutSticker(new PromoItem(), Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        BitmapSticker mask = cutout.getOrCreateMask(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        mask.setBrushBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));

        cutout.getOrCreateMask(Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && mask.getMaskBitmap() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(mask.getMaskBitmap());
        assertEquals(30, mask.getMaskBitmap().getWidth());
        assertFalse(mask.dirty);
    }
}
