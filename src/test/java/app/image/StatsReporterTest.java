package app.image;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.adid.core.prefs.SharedPrefsProvider;
import app.adid.helper.RolloutBucket;
import app.common.util.PartnerAppHelper;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    private final List<Integer> sent = new ArrayList<>();

    @After
    public void dropCallback() {
        PartnerAppHelper.callback = null;
    }

    @Test
    public void eventsOutsideTheRolloutBucketAreDropped() {
        PartnerAppHelper.callback = new PartnerAppHelper.PartnerCallback() {
            @Override
            public String getExtra(String key) {
                return null;
            }

            @Override
            public void onSuccess(int type, Bundle data) {
                sent.add(type);
            }

            @Override
            public void onFailure(int type, Bundle data) {
            }
        };
        // This device drew 50: inside a bucket of 100 percent, outside the default 10 percent.
        SharedPrefsProvider.get(RuntimeEnvironment.getApplication(), RolloutBucket.PREFS_NAME)
                .edit().putInt(RolloutBucket.KEY_NUMBER, 50).commit();

        StatsReporter.report(67305333, new Bundle(), false);
        StatsReporter.report(67305334, new Bundle(), true);
        StatsReporter.reportIfAllowed(67305335, new Bundle(), 100);
        StatsReporter.reportIfAllowed(67305336, new Bundle(), 20);

        assertEquals(List.of(67305333, 67305335), sent);
    }
}
