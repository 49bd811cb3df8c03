package app.permission2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.classify.tab.MaterialDisplayReporter;
import app.common.util.PartnerAppHelper;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The permission screens report their steps (access_permission_start, ..._done) to the sink the
 * agreed start-up sets on PermissionManager, the material lists their shown items to the one it
 * sets on the resource download config (the first commit's init steps in app.cache7); the sink
 * hands them to analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionReportTest {

    @After
    public void tearDown() {
        PartnerAppHelper.callback = null;
    }

    @Test
    public void agreedStartUpLetsThePermissionAndMaterialReportsReachAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        PermissionManager.config = null;
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        List<Bundle> sent = new CopyOnWriteArrayList<>();
        PartnerAppHelper.callback = new PartnerAppHelper.PartnerCallback() {
            @Override
            public String getExtra(String key) {
                return null;
            }

            @Override
            public void onSuccess(int type, Bundle data) {
                sent.add(data);
            }

            @Override
            public void onFailure(int type, Bundle data) {
            }
        };
        EventLogger.getInstance().reportEvent("access_permission_start", "camera");

        // The agreed start-up's own init steps run off the main thread and may report too: pick
        // this test's reports by name.
        List<Bundle> start = named(sent, "access_permission_start");
        assertEquals(1, start.size());
        assertEquals("camera", start.get(0).getString("from_source_s"));

        MaterialDisplayReporter.reportMaterialDisplay("12,13", "home", 2, "scroll");
        List<Bundle> display = named(sent, "material_display");
        assertEquals(1, display.size());
        assertEquals(2L, display.get(0).getLong("from_position_x_l"));
    }

    private static List<Bundle> named(List<Bundle> sent, String name) {
        List<Bundle> out = new ArrayList<>();
        for (Bundle b : sent) {
            if (name.equals(b.getString("name_s"))) out.add(b);
        }
        return out;
    }
}
