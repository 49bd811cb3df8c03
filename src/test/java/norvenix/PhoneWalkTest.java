package norvenix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.edit.SnapEditActivity;
import com.google.android.material.tabs.TabLayout;
import com.normetra.cameraorpcts.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.album.image.GuideRegistry;
import app.base.HomeToolsTest;
import app.base.PrivacyDialog;
import app.common.util.StoreServer;
import app.init.core.Launcher;

/**
 * The app on a phone of 360x740 dp, drawn with native graphics (text measured as on a device), walked
 * by touch from the launcher: the agreement, the home tools through the photo picker into the editor,
 * the camera and the mine tab's entries. Each control on the way is laid out inside its window, not
 * 0 px, and a tap at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private StoreServer server;

    @Before
    public void startAsANewProcess() throws Exception {
        server = new StoreServer();
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        Launcher.start(application);
    }

    @After
    public void stopTheLocalServer() throws Exception {
        server.stop();
        GuideRegistry.selectors.clear();
    }

    @Test
    public void fromTheLauncherEachControlOnTheWayIsSeenAndTakesATap() throws Exception {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View agreement = awaitAgreement(splash);
        touch(agreement.findViewById(R.id.btn_privacy_confirm));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        String photo = HomeToolsTest.makePhoto();
        int[] tools = {R.id.iv_lvjing, R.id.iv_tiaose, R.id.iv_xuhua, R.id.iv_tuya, R.id.iv_xiangkuang,
                R.id.iv_crop, R.id.iv_tiezhi, R.id.iv_character};
        for (int tool : tools) {
            HomeToolsTest.OnePictureStore.path = photo;
            Robolectric.buildContentProvider(HomeToolsTest.OnePictureStore.class).create("media");
            touch(home.findViewById(tool));
            MediaSelectActivity picker = PickerDriver.open(shadowOf(home).getNextStartedActivity());
            usable(picker.findViewById(R.id.iv_back));
            usable(PickerDriver.shownRow(PickerDriver.grid(picker), 0).itemView);
            PickerDriver.tick(picker, 0);
            touch(PickerDriver.nextView(picker));
            SnapEditActivity editor = Robolectric.buildActivity(SnapEditActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            usable(editor.findViewById(R.id.snap_edit_back));
            usable(editor.findViewById(R.id.snap_edit_save));
            RecyclerView strip = editor.findViewById(R.id.f1);
            usable(strip.getChildAt(1));
            usableControls(editor.getWindow().getDecorView());
            HomeToolsTest.forgetTaps();
            GuideRegistry.selectors.clear();
        }

        grantCamera();
        touch(home.findViewById(R.id.iv_take_photo));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        for (int control : new int[]{R.id.facing_spinner, R.id.flash_spinner, R.id.grid_spinner, R.id.mode_spinner,
                R.id.image_capture_button, R.id.gallery_button}) {
            usable(camera.findViewById(control));
        }

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        touch(tabs.getTabAt(1).view);
        for (int entry : new int[]{R.id.iv_person, R.id.iv_third, R.id.iv_privacy, R.id.iv_service, R.id.iv_about, R.id.iv_advice}) {
            touch(home.findViewById(entry));
            Intent page = shadowOf(application).getNextStartedActivity();
            assertNotNull(page);
            Activity shown = Robolectric.buildActivity(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page).setup().get();
            usable(shown.findViewById(R.id.qmui_topbar_item_left_back));
        }
    }

    private void grantCamera() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Checks that a finger can use the control, then taps it. */
    private static void touch(View control) {
        usable(control);
        Finger.tap(control);
    }

    /** Each shown control (a view with a click listener) under the view is usable. */
    private static void usableControls(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            usable(view);
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                usableControls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The control is shown, not 0 px, inside its window, and a tap at its centre reaches it. */
    private static void usable(View control) {
        ShadowLooper.idleMainLooper();
        assertNotNull("the control is there", control);
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " is shown", control.isShown());
        assertTrue(name + " is not 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        View root = control.getRootView();
        Rect at = place(control);
        assertTrue(name + " is inside the window " + at, new Rect(0, 0, root.getWidth(), root.getHeight()).contains(at.centerX(), at.centerY()));
        View reached = reached(root, at.centerX(), at.centerY());
        for (View v = reached; v != control; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertNotNull(name + " takes the tap at its centre, not " + reached, v);
        }
    }

    /** The view that a tap at (x, y) reaches: the last drawn child under it that takes taps. */
    private static View reached(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !place(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = reached(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The splash reads the agreement state off the main thread, then shows the dialog on it. */
    private static View awaitAgreement(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PrivacyDialog && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no privacy agreement dialog");
    }
}
