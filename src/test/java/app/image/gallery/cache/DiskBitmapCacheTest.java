package app.image.gallery.cache;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DiskBitmapCacheTest {

    /** Reading a cached picture again and again leaves no file open behind it. */
    @Test
    public void readsOfACachedPictureLeaveNoFileOpen() {
        DiskBitmapCache cache = new DiskBitmapCache(RuntimeEnvironment.getApplication(), "reads");
        cache.put("cover", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            cache.get("cover");
        }
        assertTrue(new File("/proc/self/fd").list().length - open < 10);
    }

    /** Caching many pictures leaves no file open behind each write. */
    @Test
    public void writesOfNewPicturesLeaveNoFileOpen() {
        DiskBitmapCache cache = new DiskBitmapCache(RuntimeEnvironment.getApplication(), "writes");
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            assertTrue(cache.put("cover" + i, picture));
        }
        assertTrue(new File("/proc/self/fd").list().length - open < 10);
    }
}
