/*
 * Forwards capture callbacks to the camera view: capture start posts a reset of its loading view,
 * and the taken picture's bytes go straight to the view for handling.
 */
package app.camera.ui;

import android.widget.FrameLayout;

import norvenix.LoadingView;

import com.bramerel.edit.free.view.CameraXView;

import app.camera.camera2.CameraController;

public final class PhotoSaveCallback implements CameraController.PictureCallback {

    public final CameraXView cameraView;

    public PhotoSaveCallback(CameraXView view) {
        cameraView = view;
    }

    public static final void playShutter(CameraXView view) {
        LoadingView loadingView = CameraXView.access$getLoadingView$p(view);
        if (loadingView != null) {
            loadingView.reset();
        }
    }

    @Override public void onCaptureStarted() {
        FrameLayout loadingView = CameraXView.access$getLoadingView$p(cameraView);
        if (loadingView != null) {
            // View.post runs the reset on the loading view's UI thread, whichever thread delivers
            // the capture callback.
            loadingView.post(() -> PhotoSaveCallback.playShutter(cameraView));
        }
    }

    @Override public void onPictureTaken(byte[] data) {
        CameraXView.access$handleCapturedBytes(cameraView, data);
    }
}
