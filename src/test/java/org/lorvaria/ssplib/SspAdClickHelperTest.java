package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SspAdClickHelperTest {

    @After
    public void stopCheckingActivities() {
        // this setting outlives the test otherwise
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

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
}
