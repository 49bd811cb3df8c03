package app.camera.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.beauty.core.media.util.FileUtils;
import app.disk.cache.DiskCache;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerKtTest {

    @Test
    public void clearingEmptiesTheCachesItSizes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DiskCache.getInstance(context).put("feed", "cached page");
        File image = new File(FileUtils.getCacheDir(context), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[2048]);
        }
        assertFalse("0B".equals(CacheManagerKt.getCacheSize(context)));

        CacheManagerKt.doClearCache(context, false, null);

        assertFalse(image.exists());
        assertNull(DiskCache.getInstance(context).get("feed"));
        DiskCache.getInstance(context).close();
    }
}
