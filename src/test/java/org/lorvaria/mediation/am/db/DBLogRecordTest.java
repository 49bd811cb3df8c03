package org.lorvaria.mediation.am.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import app.ads.config.FeatureSwitches;
import app.cache.data.net.LoadRequest;
import app.common.util.PartnerAppHelper;

/** The ad-config store's request log: sent to the event channel only while its switch is on. */
@RunWith(RobolectricTestRunner.class)
public class DBLogRecordTest {
    final List<Bundle> sent = new ArrayList<>();

    @After
    public void reset() {
        FeatureSwitches.instance = null;
        PartnerAppHelper.callback = null;
    }

    void listen(String switchValue) {
        FeatureSwitches.instance = new FeatureSwitches(RuntimeEnvironment.getApplication());
        FeatureSwitches.instance.properties = new Properties();
        FeatureSwitches.instance.properties.setProperty(FeatureSwitches.keyVersionSwitch, switchValue);
        PartnerAppHelper.callback = new PartnerAppHelper.PartnerCallback() {
            public String getExtra(@NonNull String key) {
                return null;
            }

            public void onSuccess(int type, Bundle data) {
                sent.add(data);
            }

            public void onFailure(int type, Bundle data) {
            }
        };
    }

    @Test
    public void requestIsLoggedOnlyWhileTheSwitchIsOn() {
        LoadRequest request = new LoadRequest("slot_a", false);
        request.setTag("home");
        listen("0");
        new DBLogRecord().requestDBRecord(request);
        assertTrue(sent.isEmpty());

        listen("1");
        new DBLogRecord().responseDBRecord(request, 120L, true, "none", 3);
        assertEquals(1, sent.size());
        // the hidden keys all decode alike here, so the bundle holds the last value put: the error
        assertEquals("none", sent.get(0).getString(""));
    }
}
