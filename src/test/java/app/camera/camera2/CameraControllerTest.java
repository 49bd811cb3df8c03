package app.camera.camera2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {

    private static CameraCharacteristics camera(int facing, int level) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .build());
        return characteristics;
    }

    @Test
    public void aFullLevelCameraRunsOnCamera2AndALegacyOneOnTheOldApi() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", camera(CameraMetadata.LENS_FACING_BACK,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL));
        shadowOf(manager).addCamera("1", camera(CameraMetadata.LENS_FACING_FRONT,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY));
        CameraController controller = new CameraController(context, null, new CameraController.CameraStateListener() {
            @Override public void onOpened() { }
            @Override public void onReady() { }
        });

        controller.switchCamera(true);
        assertTrue(controller.useCamera2);

        controller.switchCamera(false);
        assertFalse(controller.useCamera2);
        controller.release();
    }
}
