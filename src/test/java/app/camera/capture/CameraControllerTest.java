package app.camera.capture;

import static org.junit.Assert.assertThrows;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import norvenix.FocusCameraView;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {

    @Test
    public void anExposureFractionAboveOneIsRefused() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        CameraController controller = new CameraController(activity, activity,
                () -> new FocusCameraView(activity, null));

        assertThrows(IllegalStateException.class, () -> controller.setExposureFraction(1.5f));
    }
}
