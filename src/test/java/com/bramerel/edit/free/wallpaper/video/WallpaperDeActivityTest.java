package com.bramerel.edit.free.wallpaper.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.cameraorpcts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.book.model.CategoryInfo;
import app.book.model.ChapterEntity;
import app.cache.pref.RemotePrefs;
import app.common.util.StoreServer;
import app.disk.cache.DiskCache;
import app.module.wallpaper.ui.main.category.SingleCategoryFragment;
import app.wallpaper.main.module.shared.download.AdCloseListener;

/**
 * A tap on a wallpaper of a category page opens the detail screen on that wallpaper, whose
 * download button opens the download dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDeActivityTest {

    @Before
    public void setUp() throws Exception {
        // The tap throttle is static: a tap let through by an earlier test in this JVM must not hold this one back.
        java.lang.reflect.Field last = app.camera.util.ClickThrottle.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
        RemotePrefs.instance = null;
        RemotePrefs.registerProvider(RuntimeEnvironment.getApplication());
        DiskCache.sInstance = null;
    }

    @Test
    public void tapOnACategoryWallpaperOpensItsDetail() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SingleCategoryFragment page = new SingleCategoryFragment("", 0, new CategoryInfo(7, "cats", null), 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.adapter.replaceData(Arrays.asList(
                new ChapterEntity(5, 7, "p5", "http://127.0.0.1:1/r5"),
                new ChapterEntity(6, 7, "p6", "http://127.0.0.1:1/r6")));

        // what a tap on the second wallpaper of the list calls
        SingleCategoryFragment.openWallpaper(page, 1, "p6");

        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(WallpaperDeActivity.class.getName(), opened.getComponent().getClassName());
        WallpaperDeActivity detail = Robolectric.buildActivity(WallpaperDeActivity.class, opened).setup().get();
        assertEquals(6, detail.item.getId());

        detail.findViewById(R.id.iv_download).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdCloseListener);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // nothing answers the wallpaper's address: the dialog closes on the failed download, which
        // must come in before this test ends, not in a later one's main looper
        StoreServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
