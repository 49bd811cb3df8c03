package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilActivityTest {

    @Test
    public void startWebViewActivityOpensTheAdWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WebViewUtilActivity.startWebViewActivity(host, "http://127.0.0.1/privacy", false);

        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewUtilActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pageWithoutAddressClosesItself() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewUtilActivity.class);

        WebViewUtilActivity activity = Robolectric.buildActivity(WebViewUtilActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
