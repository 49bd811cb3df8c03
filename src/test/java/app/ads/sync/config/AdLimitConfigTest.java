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
                .put(AdPlacementLimitConfig.KEY_NAME, "home").put(AdPlacementLimitConfig.KEY_ITEMS, items));
        File downloaded = AppFileStore.getFile(context, AdPlacementLimitConfig.FILE_NAME);
        try (FileOutputStream out = new FileOutputStream(downloaded)) {
            out.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @After
    public void tearDown() {
        CloudConfigStore.files.remove(AdPlacementLimitConfig.CONFIG_NAME);
    }

    @Test
    public void theDownloadedLimitsApplyOnlyWhileTheCloudSwitchIsOn() {
        Properties cloudValues = new Properties();
        cloudValues.setProperty(AdPlacementLimitConfig.ENABLED_KEY, "1");
        CloudConfigStore.files.put(AdPlacementLimitConfig.CONFIG_NAME, cloudValues);

        AdPlacementLimitConfig settings = new AdPlacementLimitConfig(context);
        assertEquals(3, settings.getLimit("home", "banner"));
        assertEquals(0, settings.getLimit("home", "interstitial"));

        cloudValues.setProperty(AdPlacementLimitConfig.ENABLED_KEY, "0");
        assertEquals(0, settings.getLimit("home", "banner"));
    }
}
