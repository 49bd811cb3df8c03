package app.cache7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adid.helper.PackageUtils;
import app.camera.util.CameraPrefs;
import app.init.core.Launcher;
import app.net3.ApiRequest;
import app.net3.HttpRequester;
import app.privacy.core.consent.PrivacyHelper;
import app.settings.ImageSaveConfig;

/**
 * Once the privacy agreement is given, the agreed start-up runs SdkBootstrap: the app's HTTP layer
 * then puts the client info into each request and a cookie built by app.net.SignatureParamsBuilder
 * (update time, version code, ...) into its headers, and the picture saver reads the SD-card
 * folder the user granted as its options' key.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {

    @Test
    public void agreedStartUpHandsTheHttpLayerClientInfoAndTheSignedCookie() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        JSONObject baseInfo = HttpRequester.baseInfoProvider.invoke();
        assertEquals(app.getPackageName(), baseInfo.getString("packageName"));

        String cookie = ApiRequest.sign("tuctucaremac=0");
        assertNotNull(cookie);
        long versionCode = PackageUtils.getVersionCodeOf(app, app.getPackageName());
        long updateTime = PackageUtils.getLastUpdateTime(app, app.getPackageName());
        assertTrue(cookie, cookie.contains(updateTime + "") && cookie.contains(versionCode + ""));

        CameraPrefs.getInstance().setTreeUri("content://sdcard/tree/1");
        assertEquals("content://sdcard/tree/1", ImageSaveConfig.getOptions().getKey());
    }
}
