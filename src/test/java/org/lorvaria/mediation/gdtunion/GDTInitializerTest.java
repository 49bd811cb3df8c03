package org.lorvaria.mediation.gdtunion;

import static org.junit.Assert.assertEquals;

import org.brilaria.hulk.configuration.impl.GDTConfigurationImpl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class GDTInitializerTest {

    private static final class RecordingListener implements SdkInitializer.InitListener {
        String outcome = "none";

        @Override
        public void onSuccess() {
            outcome = "success";
        }

        @Override
        public void onFailure() {
            outcome = "failure";
        }
    }

    @After
    public void forgetConfiguration() {
        GDTConfiguration.sGDTConfiguration = null;
    }

    @Test
    public void networkWithAppKeyInitializes() {
        GDTConfiguration.sGDTConfiguration = new GDTConfigurationImpl();
        RecordingListener listener = new RecordingListener();

        new GDTInitializer().initialize(RuntimeEnvironment.getApplication(), listener);

        assertEquals("success", listener.outcome);
    }

    @Test
    public void emptyAppKeyReportsFailure() {
        GDTConfiguration.sGDTConfiguration = new GDTConfiguration() {
            @Override
            public String getAppKey() {
                return "";
            }
        };
        RecordingListener listener = new RecordingListener();

        new GDTInitializer().initialize(RuntimeEnvironment.getApplication(), listener);

        assertEquals("failure", listener.outcome);
    }
}
