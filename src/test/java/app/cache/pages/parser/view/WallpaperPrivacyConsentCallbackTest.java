package app.cache.pages.parser.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.privacy.core.consent.PrivacyHelper;

/**
 * Agreeing in the wallpaper screen's privacy dialog stores the agreement, so the privacy gate no
 * longer asks; disagreeing stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPrivacyConsentCallbackTest {

    @Before
    public void reset() {
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
    }

    @Test
    public void agreeStoresAgreementDisagreeDoesNot() {
        WallpaperDeActivity activity = Robolectric.buildActivity(WallpaperDeActivity.class).create().get();
        WallpaperPrivacyConsentCallback listener = new WallpaperPrivacyConsentCallback(activity);

        listener.onDisagree();
        assertFalse(PrivacyHelper.INSTANCE.isPrivacyAccepted(activity));

        listener.onConfirm();
        assertTrue(PrivacyHelper.INSTANCE.isPrivacyAccepted(activity));
    }
}
