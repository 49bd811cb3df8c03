package app.billing.flow.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.util.CameraPrefs;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The agreed start-up runs the first commit's AlbumInfo.initAll: with the agreement given it picks
 * the picture quality once for the device (a plain-density emulator counts as low end).
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpStepsTest {

    @Test
    public void agreedStartUpPicksTheLowEndPictureQuality() {
        Application app = RuntimeEnvironment.getApplication();
        CameraPrefs.getInstance().refresh();
        assertEquals(-1, CameraPrefs.getInstance().getPictureQuality());

        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        assertEquals(1, CameraPrefs.getInstance().getPictureQuality());
    }
}
