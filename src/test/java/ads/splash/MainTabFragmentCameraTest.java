package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.beauty.core.media.util.FileUtils;
import app.common.util.editor.layer.item.CutoutSticker;
import app.cutout.edit.CutoutEditFragment;
import app.cutout.edit.CutoutEditFragmentTest;
import app.init.core.Launcher;
import app.photo.common.feature.photo.camera.CameraPageShotTest;
import com.bramerel.edit.free.view.CameraXView;
import media.model.Photo;
import norvenix.PhotoEditActivity3;
import norvenix.PickerDriver;
import norvenix.PictureStore;
import app.privacy.core.consent.PrivacyHelper;
import norvenix.CameraActivity;
import norvenix.CutoutEditActivity;
import norvenix.Finger;
import norvenix.MainActivity;
import norvenix.MediaPickerActivity;
import norvenix.MediaSelectActivity;

/**
 * The home screen an unnatural user is routed to from the splash (norvenix.MainActivity with its
 * MainTabFragment): in shutter mode its shutter tab opens the camera screen, which first asks for
 * the camera permission; otherwise it opens the cutout picker.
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
        CutoutEditFragmentTest.forgetEditorMenus();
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
        Finger.tap(tab.requireView().findViewById(R.id.rl_shutter_tab));

        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra(CameraActivity.EXTRA_FROM));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, next).setup().get();
        String[] asked = Shadows.shadowOf(camera).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        assertTrue(camera.getBinding().imageCaptureButton.isShown());
    }

    /** The picker the shutter tab opens (not in shutter mode), on the store's pictures. */
    private static ActivityController<MediaSelectActivity> openShutterTabsPicker(Application application) {
        MainTabFragment tab = openHome(application);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(tab.requireView().findViewById(R.id.rl_shutter_tab));
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), next.getComponent().getClassName());
        return PickerDriver.start(next);
    }

    @Test
    public void theShutterTabsPickerShowsTheCameraCellWhoseShotStaysOutOfThePublicFolder() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PictureStore.install(40, 30);
        MediaSelectActivity picker = openShutterTabsPicker(application).get();
        PickerDriver.tapCamera(picker);

        // (the newcomer's guide link of the home may open meanwhile)
        Intent camera = PickerDriver.nextStarted(MediaPickerActivity.class);
        assertTrue(camera.getBooleanExtra("extra_arg1", false));

        // the camera page's shot, taken for the picker, opens the editor on the app's own copy only
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        CameraPageShotTest.installCameras(application);
        MediaPickerActivity page = Robolectric.buildActivity(MediaPickerActivity.class, camera).setup().get();
        View view = page.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        CameraXView cameraView = view.findViewById(com.filter.camera.lite.R.id.cameraXView);
        for (int i = 0; i < 200 && !cameraView.cameraReady; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.findViewById(com.filter.camera.lite.R.id.v_shutter_none).performClick();
        Intent editor = null;
        for (int i = 0; i < 300 && editor == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            editor = Shadows.shadowOf(page).getNextStartedActivity();
            // (past the home's guide link, if it opens only now)
            if (editor != null && editor.getComponent() == null) {
                editor = null;
            }
        }
        assertEquals(PhotoEditActivity3.class.getName(), editor.getComponent().getClassName());
        File shot = new File(((Photo) editor.getParcelableExtra("Photo")).getUri().getPath());
        assertTrue(shot.isFile());
        assertFalse(shot.getPath().contains("DCIM"));
        String[] published = FileUtils.getDcimCameraDir().list();
        assertEquals(0, published == null ? 0 : published.length);
    }

    /** The picker the home tab's album entry opens, on the store's pictures. */
    private static ActivityController<MediaSelectActivity> openHomeTabsPicker(Application application) {
        MainTabFragment tab = openHome(application);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(tab.pagerAdapter.getCachedFragment("home").requireView().findViewById(R.id.abh));
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), next.getComponent().getClassName());
        return PickerDriver.start(next);
    }

    @Test
    public void twoPicksInARowFromTheHomeTabsPickerOpenTheEditorTwice() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        List<String> made = PictureStore.install(40, 30, 30, 40);
        ActivityController<MediaSelectActivity> picker = openHomeTabsPicker(application);

        PickerDriver.pick(picker.get(), 1);
        Intent first = PickerDriver.nextStarted(PhotoEditActivity3.class);
        assertEquals(made.get(1), ((Photo) first.getParcelableExtra("Photo")).getUri().getPath());

        // back from the editor, the picture is still ticked: done picks it again
        picker.pause().stop().restart().start().resume();
        PickerDriver.done(picker.get());
        Intent second = PickerDriver.nextStarted(PhotoEditActivity3.class);
        assertEquals(made.get(1), ((Photo) second.getParcelableExtra("Photo")).getUri().getPath());
    }

    @Test
    public void aPickChangedAfterTheEditorOpensTheNewPictureAlone() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        List<String> made = PictureStore.install(40, 30, 30, 40, 50, 50);
        ActivityController<MediaSelectActivity> picker = openHomeTabsPicker(application);
        PickerDriver.pick(picker.get(), 1);
        PickerDriver.nextStarted(PhotoEditActivity3.class);

        // back from the editor (the grid reloads its pictures), the first pick is unticked
        picker.pause().stop().restart().start().resume();
        PickerDriver.tick(picker.get(), 1);
        PickerDriver.pick(picker.get(), 2);
        Intent second = PickerDriver.nextStarted(PhotoEditActivity3.class);
        assertEquals(made.get(2), ((Photo) second.getParcelableExtra("Photo")).getUri().getPath());
        assertEquals(1, picker.get().getPage().selectedAdapter.getItemCount());
    }

    /**
     * The shutter tab's picker is the cutout picker: a tapped picture opens the cutout editor (from
     * the picker, 1), whose cut page cuts it by brush into the editor's main cut.
     */
    @Test
    public void aPictureTappedInTheShutterTabsPickerIsCutOnTheCutPageIntoTheCutoutEditorsLayer() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String photo = PictureStore.install(60, 40).get(0);
        MediaSelectActivity picker = openShutterTabsPicker(application).get();
        PickerDriver.tap(picker, 0);

        Intent cutout = PickerDriver.nextStarted(CutoutEditActivity.class);
        assertEquals(1, cutout.getIntExtra(CutoutEditActivity.EXTRA_FROM, 0));
        CutoutEditActivity editor = Robolectric.buildActivity(CutoutEditActivity.class, cutout).setup().get();
        assertEquals(photo, editor.imagePath);
        CutoutEditFragment fragment = (CutoutEditFragment) editor.getSupportFragmentManager().findFragmentById(R.id.su);
        CutoutSticker layer = CutoutEditFragmentTest.cutByBrush(fragment);
        assertNotNull(layer);
        assertTrue(fragment.editor.getLayersList().contains(layer));
    }
}
