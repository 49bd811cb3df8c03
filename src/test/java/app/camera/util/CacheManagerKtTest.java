package app.camera.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.beauty.core.media.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerKtTest {

    /** The home screen's cleanup shortcut: caches go, the downloaded materials only when asked. */
    @Test
    public void cleanupEmptiesTheCachesAndTheStoreOnlyWhenAsked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File material = touch(new File(CacheManagerKt.getStoreDownRoot(context), "3/3_sticker"));
        File cached = touch(new File(FileUtils.getCacheDir(context), "IMG_1.jpg"));

        CacheManagerKt.doClearCache(context, false, null);
        assertFalse(cached.exists());
        assertTrue(material.exists());

        CacheManagerKt.doClearCache(context, true, null);
        assertFalse(material.exists());
    }

    private static File touch(File file) throws Exception {
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        return file;
    }
}
