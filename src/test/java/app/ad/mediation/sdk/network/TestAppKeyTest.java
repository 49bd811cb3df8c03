package app.ad.mediation.sdk.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.brilaria.mediation.runtime.MediationInitializer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.gdtunion.GDTConfiguration;
import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestAppKeyTest {

    @Before
    public void setUp() {
        MediationInitializer.setApplication(RuntimeEnvironment.getApplication());
        GDTConfiguration.sGDTConfiguration = new GDTConfiguration() {
            @Override
            public String getAppKey() {
                return "gdt-release-key";
            }
        };
    }

    @After
    public void tearDown() {
        MediationInitializer.companion.testMode = false;
        GDTConfiguration.sGDTConfiguration = null;
    }

    @Test
    public void testModeSwapsInTheStoredTestKeyOfTheNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(TestAppKeyReader.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("GDT", "gdt-test-key").commit();

        assertEquals("gdt-release-key", new GdtNetworkConfig("slot-1").getAppKey());

        MediationInitializer.companion.testMode = true;
        GdtNetworkConfig config = new GdtNetworkConfig("slot-1");
        assertEquals("gdt-test-key", config.getAppKey());
        assertEquals("slot-1", config.getCodeId());
    }
}
