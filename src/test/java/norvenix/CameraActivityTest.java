package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;

import app.camerax.binding.CameraBinding;
import app.privacy.core.consent.PrivacyHelper;
import media.model.Photo;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void withoutPermissionTheCameraIsAskedForAndVideoModeSwapsTheCaptureButton() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        String[] asked = Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        assertNotNull(activity.controller);

        CameraBinding binding = activity.getBinding();
        binding.modeSpinner.getOnItemSelectedListener().onItemSelected(null, null, 1, 1);
        assertEquals(View.GONE, binding.imageCaptureButton.getVisibility());
        assertEquals(View.VISIBLE, binding.videoCaptureButton.getVisibility());
    }

    @Test
    @Config(shadows = {ShadowCompletingCaptureSession.class, ShadowCompletingCaptureSession.JpegImage.class,
            ShadowCompletingCaptureSession.PreviewSurface.class})
    public void theShutterTapIsTakenOnceTheLensIsBoundAndTheSavedPhotoIsHandedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PictureStore.install();
        // Robolectric's camera: one back lens with preview (private), YUV and JPEG outputs
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowOf(chars).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(chars).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        StreamConfigurationMapBuilder outputs = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[] {0x21, 0x22, 0x23}) { // the HAL's BLOB, private and YUV formats
            outputs.addOutputSize(format, new Size(320, 240)).addOutputSize(format, new Size(640, 480));
        }
        shadowOf(chars).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, outputs.build());
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", chars);

        CameraActivity.launch(context, "home", false, false);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // (while the lens is still opening, the tap is kept until it is bound)
        Finger.tap(activity.getBinding().imageCaptureButton);

        // the lens opens on CameraX's threads; the picture is saved in the background
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertFalse(activity.shotPending);
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        Photo photo = next.getParcelableExtra("Photo");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(PictureStore.pathOf(photo.getUri()), bounds);
        assertTrue(bounds.outWidth > 0);
    }
}
