package app.sticker.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @After
    public void tearDown() {
        BitmapCache.getInstance().release();
    }

    @Test
    public void stickerBitmapIsKeptUntilRemoved() {
        BitmapCache cache = BitmapCache.getInstance();
        Bitmap sticker = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        cache.put("sticker-1", sticker);
        assertTrue(cache.contains("sticker-1"));
        assertSame(sticker, cache.get("sticker-1"));

        cache.remove("sticker-1");
        cache.remove(null);
        assertFalse(cache.contains("sticker-1"));
    }

    @Test
    public void releasedCacheStartsEmptyOnNextUse() {
        BitmapCache.getInstance().put("sticker-2", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        BitmapCache.getInstance().release();

        assertNull(BitmapCache.getInstance().get("sticker-2"));
    }
}
