package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SspAdClickHelperTest {

    @Test
    public void aDeepLinkNoAppTakesOpensTheLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        SspAdOffer offer = new SspAdOffer();
        offer.setAdDeepLink$ssplib_1_6_6_glide4xRelease("nowhere://offer");
        offer.setAppMarketDeepLink$ssplib_1_6_6_glide4xRelease("");
        offer.setAdDownloadUrl$ssplib_1_6_6_glide4xRelease("");
        offer.setAdClickUrl$ssplib_1_6_6_glide4xRelease("http://127.0.0.1/lp");
        SspAdClickHelper.INSTANCE.determineClickType(offer);

        SspAdClickHelper.INSTANCE.onClick(app, offer);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewUtilActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/lp", started.getStringExtra(WebViewUtilActivity.URL));
    }

    @Test
    public void aDownloadedApkGoesToTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "offer.apk");

        SspAdClickHelper.INSTANCE.openApkFile(app, apk, null, new SspAdOffer());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals("content", started.getData().getScheme());
    }
}
