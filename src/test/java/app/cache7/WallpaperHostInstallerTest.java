package app.cache7;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.cache.pages.parser.ShareHost;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The app's start-up sets the share host of app.cache.pages.parser.ShareHostRegistry: once the agreement is
 * given (the resumed-screen tracker starts then) it hands the resumed screen (the live wallpaper
 * renderer reads its navigation bar), and from Android N on a picture handed to it opens the
 * chooser of home screen, lock screen or both on that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHostInstallerTest {

    @Test
    public void startUpSetsTheHostThatOpensTheWallpaperChooser() {
        Application application = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(application);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(application);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareHost host = app.cache.pages.parser.ShareHostRegistry.INSTANCE.getHost();
        assertNotNull(host);
        assertSame(screen, host.activity());

        Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        host.share(screen, "/missing/picture.jpg", picture, "nature", false, "detail");
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("wallpaperSetting"));
    }
}
