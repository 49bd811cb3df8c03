package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;
import norvenix.CameraActivity;
import norvenix.MainActivity;
import norvenix.MediaPickerActivity;
import norvenix.MediaSelectActivity;

/**
 * The home screen an unnatural user is routed to from the splash (norvenix.MainActivity with its
 * MainTabFragment): in shutter mode its shutter tab opens the camera screen, which first asks for
 * the camera permission.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentCameraTest {

    @Before
    public void startAsANewProcess() {
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        Launcher.start(RuntimeEnvironment.getApplication());
    }

    /** The tap throttle is process-wide: a tap of one test holds no tap of the next back. */
    @After
    public void resetClickThrottle() throws Exception {
        app.base.HomeToolsTest.forgetTaps();
    }

    /**
     * The home of an unnatural user of an agreed app (its agreed start-up steps run, the in-app link
     * navigator among them): its main tab.
     */
    private static MainTabFragment openHome(Application application) {
        PrivacyHelper.markAgreed(application);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(application);
        AttributionInfo.prefs = null;
        AttributionInfo.instance.saveCurrentAttr(application, AttributionInfo.Attribution.UNNATURAL);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        return (MainTabFragment) home.getSupportFragmentManager().findFragmentByTag("BaseMainFragment");
    }

    @Test
    public void theShutterTabOpensTheCameraWhichAsksForThePermission() {
        Application application = RuntimeEnvironment.getApplication();
        MainTabFragment tab = openHome(application);
        tab.cameraShutterMode = true;
        // the tap throttle's clock is shared with taps of earlier tests
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tab.requireView().findViewById(R.id.rl_shutter_tab).performClick();

        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra(CameraActivity.EXTRA_FROM));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, next).setup().get();
        String[] asked = Shadows.shadowOf(camera).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        assertTrue(camera.getBinding().imageCaptureButton.isShown());
    }

    @Test
    public void theShutterTabsPickerShowsTheCameraCellWhichOpensTheCameraPage() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        MainTabFragment tab = openHome(application);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tab.requireView().findViewById(R.id.rl_shutter_tab).performClick();

        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), next.getComponent().getClassName());
        MediaSelectActivity picker = Robolectric.buildActivity(MediaSelectActivity.class, next).setup().get();
        RecyclerView grid = (RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // the media store is read in the background and shown on the main thread
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 400);
        View cameraCell = grid.getChildAt(0).findViewById(album.ViewIds.image_view);
        assertTrue(cameraCell.isShown());
        cameraCell.performClick();

        Intent camera = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(MediaPickerActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("extra_arg1", false));
    }
}
