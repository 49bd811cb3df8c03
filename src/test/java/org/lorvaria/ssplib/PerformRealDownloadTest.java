package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PerformRealDownloadTest {

    /** A confirmed download whose apk is already there is not fetched again: it goes to the system installer. */
    @Test
    public void anApkAlreadyDownloadedGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "offer.apk");
        new FileOutputStream(apk).close();
        SspAdOffer offer = SspNativeAdTest.webOffer();
        offer.setAdApplicationId$ssplib_1_6_6_glide4xRelease("com.example.offer");

        SspAdClickHelper.INSTANCE.performRealDownload(app, offer, "http://127.0.0.1/offer.apk", "", apk, null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
