package app.cache.base.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.camera.util.CameraPrefs;
import app.common.util.PartnerAppHelper;
import app.common.util.RecordingPartnerCallback;

/**
 * The camera's settings changes are reported through the first commit's event client of the
 * "Camera" channel (CameraRouter's EventBuilder); a client cannot be built without a name.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBuilderTest {

    private final RecordingPartnerCallback events = new RecordingPartnerCallback();

    @After
    public void tearDown() {
        PartnerAppHelper.setCallback(null);
    }

    @Test
    public void flashModeChangeIsReportedOnTheCameraChannel() {
        PartnerAppHelper.setCallback(events);

        CameraPrefs.getInstance().setFlashMode(2);

        assertEquals(1, events.ids.size());
        assertEquals(67248245, (int) events.ids.get(0));
        Bundle bundle = events.bundles.get(0);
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
