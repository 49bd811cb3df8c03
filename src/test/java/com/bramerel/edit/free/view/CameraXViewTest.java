package com.bramerel.edit.free.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import app.camera.camera2.CameraController;
import app.camera.control.callback.ShotCallback;
import app.model.Item;
import bolts.Task;

/** The camera view's timed shot and photo save, which run without a GL device. */
@RunWith(RobolectricTestRunner.class)
public class CameraXViewTest {

    /** Records what the view asks of the camera instead of driving a device. */
    static final class RecordingController extends CameraController {
        CameraController.PictureCallback taken;

        RecordingController(Context context) {
            super(context, null, new CameraController.CameraStateListener() {
                @Override public void onOpened() { }
                @Override public void onReady() { }
            });
        }

        @Override
        public void takePicture(CameraController.PictureCallback callback) {
            taken = callback;
        }
    }

    static final class Shots implements ShotCallback {
        int started;
        int finished;
        Item result;

        @Override public void onResult(Item item) { result = item; }
        @Override public void onStart() { started++; }
        @Override public void onFinished() { finished++; }
    }

    private static CameraXView readyView(Context context, RecordingController controller) {
        CameraXView view = new CameraXView(context, null);
        view.cameraController = controller;
        view.cameraReady = true;
        return view;
    }

    @Test
    public void theCountdownCountsDownOnTheHintThenAsksForThePicture() {
        Context context = RuntimeEnvironment.getApplication();
        RecordingController controller = new RecordingController(context);
        CameraXView view = readyView(context, controller);
        Shots shots = new Shots();

        view.requestCapture(2000L, null, shots, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shots.started);
        assertEquals(View.VISIBLE, view.hintView.getVisibility());
        assertEquals("2", view.hintView.getText().toString());
        assertNull(controller.taken);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", view.hintView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view.hintView.getVisibility());
        assertTrue(view.paused);
        assertTrue(controller.taken == view.getCapturePictureListener());
        controller.release();
    }

    @Test
    public void backDuringTheCountdownCancelsTheShot() {
        Context context = RuntimeEnvironment.getApplication();
        RecordingController controller = new RecordingController(context);
        CameraXView view = readyView(context, controller);
        Shots shots = new Shots();
        view.requestCapture(3000L, null, shots, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.handleBackPressed());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, shots.finished);
        assertEquals(View.GONE, view.hintView.getVisibility());
        assertNull(controller.taken);
        controller.release();
    }

    @Test
    public void aCameraThatIsNotReadyTakesNoShot() {
        Context context = RuntimeEnvironment.getApplication();
        CameraXView view = new CameraXView(context, null);
        Shots shots = new Shots();

        view.requestCapture(0L, null, shots, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shots.started);
    }

    @Test
    public void theTakenPictureIsSavedAndHandedToTheShotCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraXView view = new CameraXView(context, null);
        Shots shots = new Shots();
        view.shotCallback = shots;
        Bitmap picture = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        view.getCapturePictureListener().onPictureTaken(jpeg.toByteArray());
        for (int i = 0; i < 250 && shots.result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(shots.result);
        assertTrue(new File(shots.result.path).isFile());
        assertTrue(new File(shots.result.thumbPath).isFile());
        assertEquals(View.GONE, view.loadingView.getVisibility());
    }

    @Test
    public void aFailedPhotoSaveStillEndsTheShot() {
        Context context = RuntimeEnvironment.getApplication();
        CameraXView view = new CameraXView(context, null);
        Shots shots = new Shots();
        view.shotCallback = shots;

        CameraXView.onPhotoTaskDone(view, Task.forError(new IllegalStateException("save failed")));

        assertNull(shots.result);
        assertEquals(1, shots.finished);
    }
}
