package app.cache.base.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.camera.util.CameraPrefs;
import app.common.util.PartnerAppHelper;

/**
 * The camera's settings changes are reported through the first commit's event client of the
 * "Camera" channel (CameraRouter's EventBuilder); a client cannot be built without a name.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBuilderTest {

    private final List<Integer> ids = new ArrayList<>();
    private final List<Bundle> bundles = new ArrayList<>();

    @After
    public void tearDown() {
        PartnerAppHelper.setCallback(null);
    }

    @Test
    public void flashModeChangeIsReportedOnTheCameraChannel() {
        PartnerAppHelper.setCallback(new PartnerAppHelper.PartnerCallback() {
            @Override
            public String getExtra(@NonNull String key) {
                return null;
            }

            @Override
            public void onSuccess(int type, Bundle data) {
                ids.add(type);
                bundles.add(data);
            }

            @Override
            public void onFailure(int type, Bundle data) {
            }
        });

        CameraPrefs.getInstance().setFlashMode(2);

        assertEquals(1, ids.size());
        assertEquals(67248245, (int) ids.get(0));
        Bundle bundle = bundles.get(0);
        boolean carriesNewMode = false;
        for (String key : bundle.keySet()) {
            carriesNewMode |= "on".equals(bundle.getString(key));
        }
        assertTrue(carriesNewMode);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aClientNeedsAName() {
        new EventBuilder.Spec("").build();
    }
}
