package app.ads.sync.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stats.AppFileStore;
import app.store.sync.CloudConfigStore;

@RunWith(RobolectricTestRunner.class)
public class AdLimitConfigTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        JSONObject items = new JSONObject().put("banner", 3);
        JSONArray config = new JSONArray().put(new JSONObject()
                .put(AdSettings.KEY_NAME, "home").put(AdSettings.KEY_ITEMS, items));
        File downloaded = AppFileStore.getFile(context, AdSettings.FILE_NAME);
        try (FileOutputStream out = new FileOutputStream(downloaded)) {
            out.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @After
    public void tearDown() {
        CloudConfigStore.files.remove(AdSettings.CONFIG_NAME);
    }

    @Test
    public void theDownloadedLimitsApplyOnlyWhileTheCloudSwitchIsOn() {
        Properties cloudValues = new Properties();
        cloudValues.setProperty(AdSettings.ENABLED_KEY, "1");
        CloudConfigStore.files.put(AdSettings.CONFIG_NAME, cloudValues);

        AdSettings settings = new AdSettings(context);
        assertEquals(3, settings.getLimit("home", "banner"));
        assertEquals(0, settings.getLimit("home", "interstitial"));

        cloudValues.setProperty(AdSettings.ENABLED_KEY, "0");
        assertEquals(0, settings.getLimit("home", "banner"));
    }
}
