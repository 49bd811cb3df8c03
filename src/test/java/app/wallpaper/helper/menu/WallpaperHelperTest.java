package app.wallpaper.helper.menu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.dialog.overlay.video.ads.WallpaperApplyDialog;

/** Robolectric's WallpaperManager cannot load on sdk 35 here, so only the chooser is exercised. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperTest {

    @Test
    public void chooserOpensWithItsThreeChoicesOnlyWhenThereIsAPicture() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperHelper helper = new WallpaperHelper();

        helper.showWallpaperDialog(host, "/missing/picture.jpg", null, "nature", false, "detail");
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("wallpaperSetting"));

        Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        helper.showWallpaperDialog(host, "/missing/picture.jpg", picture, "nature", true, "detail");
        ShadowLooper.idleMainLooper();
        WallpaperApplyDialog chooser = (WallpaperApplyDialog) host.getSupportFragmentManager().findFragmentByTag("wallpaperSetting");
        assertNotNull(chooser);
        assertNotNull(chooser.getLockScreenCallback());
        assertNotNull(chooser.getWallpaperCallback());
        assertNotNull(chooser.getBothCallback());
        helper.release();
    }
}
