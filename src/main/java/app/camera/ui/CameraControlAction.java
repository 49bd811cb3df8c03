/*
 * Forwards camera state callbacks to the given camera view, starting its preview when the camera
 * opens and stopping it when the camera closes.
 */
package app.camera.ui;

import com.bramerel.edit.free.view.CameraXView;

import app.camera.camera2.CameraController;

public final class CameraControlAction implements CameraController.CameraStateListener {

    public final CameraXView cameraView;

    public CameraControlAction(CameraXView view) {
        cameraView = view;
    }

    @Override
    public void onReady() {
    }

    public void onCameraClosed() {
        cameraView.stopPreviewIfNeeded();
    }

    @Override
    public void onOpened() {
        // Setup runs only once, because clearing the flag makes later opens just restart the
        // preview.
        if (cameraView.getInitCamera()) {
            cameraView.initPreview();
            cameraView.setInitCamera(false);
        }
        cameraView.startPreview();
    }
}
