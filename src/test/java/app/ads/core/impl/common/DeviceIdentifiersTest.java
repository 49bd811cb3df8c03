package app.ads.core.impl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.flow.purchase.FeatureSwitch;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifiersTest {

    @After
    public void tearDown() {
        FeatureSwitch.setEnabled(true);
    }

    @Test
    public void theDeviceIdIsReadOnlyWhileTheUsersSwitchIsOn() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");

        FeatureSwitch.setEnabled(false);
        assertNull(DeviceIdentifiers.getImei());

        FeatureSwitch.setEnabled(true);
        assertEquals("a1b2c3", DeviceIdentifiers.getImei());
    }
}
