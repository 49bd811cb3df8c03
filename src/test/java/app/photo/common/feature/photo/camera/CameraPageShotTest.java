package app.photo.common.feature.photo.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bramerel.edit.free.view.CameraXView;
import com.filter.camera.lite.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import app.camera.element.bar.ShortcutItem;
import app.privacy.core.consent.PrivacyHelper;
import media.model.Photo;
import norvenix.DragItemView;
import norvenix.ElementListView;
import norvenix.MediaPickerActivity;
import norvenix.PhotoEditActivity3;

/** The take-photo screen's camera page on Robolectric's camera: flash and ratio, then a shot to the editor. */
@RunWith(RobolectricTestRunner.class)
public class CameraPageShotTest {

    /** The element bar's taps are throttled process-wide: no other test's tap holds these back. */
    @Before
    @After
    public void resetClickThrottle() throws Exception {
        app.base.HomeToolsTest.forgetTaps();
    }

    /** A phone's back and front lenses, on the legacy camera API (Robolectric's camera). */
    public static void installCameras(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        int[] facings = {CameraMetadata.LENS_FACING_BACK, CameraMetadata.LENS_FACING_FRONT};
        for (int id = 0; id < facings.length; id++) {
            CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(chars).set(CameraCharacteristics.LENS_FACING, facings[id]);
            shadowOf(chars).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadowOf(chars).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                    CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
            shadowOf(manager).addCamera(String.valueOf(id), chars);
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    static void tapElement(ElementListView elements, int id) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        for (ShortcutItem item : elements.elementBar.getItems()) {
            if (item.getId() == id) {
                DragItemView view = new DragItemView(elements.getContext());
                view.setElementInfo(item);
                elements.onClick(view);
            }
        }
    }

    @Test
    public void theCameraPageSetsFlashAndRatioAndItsShutterHandsTheSavedPhotoToTheEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        installCameras(context);

        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        CameraXView camera = page.requireView().findViewById(R.id.cameraXView);
        // the camera opens on its own thread once the preview has its surface
        for (int i = 0; i < 200 && !camera.cameraReady; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(camera.cameraReady);
        Camera device = camera.cameraController.camera1.camera;

        ElementListView elements = page.requireView().findViewById(R.id.camera_element_view_group);
        boolean flashWasOn = camera.flashOn;
        tapElement(elements, 20005);
        assertEquals(!flashWasOn, camera.flashOn);
        assertEquals(camera.flashOn ? "on" : "off", device.getParameters().getFlashMode());
        // on the phone window the full ratio is 9:16 too, so the mode tells the two apart
        int modeBefore = camera.previewMode;
        tapElement(elements, 20007);
        assertNotEquals(modeBefore, camera.previewMode);

        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        page.requireView().findViewById(R.id.v_shutter_none).performClick();
        // the camera focuses (or gives up after 1.3 s), then the picture is saved in the background
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(PhotoEditActivity3.class.getName(), next.getComponent().getClassName());
        Photo photo = next.getParcelableExtra("Photo");
        File saved = new File(photo.getUri().getPath());
        assertTrue(saved.isFile());
        assertTrue(saved.getPath().contains("DCIM"));
    }
}
