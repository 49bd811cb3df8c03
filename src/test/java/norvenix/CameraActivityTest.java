package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.camerax.binding.CameraBinding;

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
}
