package app.camera.ui;

import android.view.View;
import android.widget.TextView;

import app.camera.camera2.CameraController;

import com.bramerel.edit.free.view.CameraXView;

public final class CountdownTask implements Runnable {
    public final CameraXView cameraView;

    public CountdownTask(CameraXView CameraXViewParam) {
        cameraView = CameraXViewParam;
    }

    public void run() {
        if (CameraXView.access$getCaptureDelay$p(cameraView) > 0L) {
            cameraView.setKeepScreenOn(true);
            TextView countdownTextView = CameraXView.access$getHintView$p(cameraView);
            if (countdownTextView != null) {
                countdownTextView.setVisibility(View.VISIBLE);
            }

            countdownTextView = CameraXView.access$getHintView$p(cameraView);
            if (countdownTextView != null) {
                countdownTextView.setText(String.valueOf(CameraXView.access$getCaptureDelay$p(cameraView) / 1000));
            }

            CameraXView.access$getCameraHandler$p(cameraView).postDelayed((Runnable)this, 1000L);
            CameraXView.access$setCaptureDelay$p(cameraView,  CameraXView.access$getCaptureDelay$p(cameraView) - 1000);
        } else {
            TextView countdownTextView = CameraXView.access$getHintView$p(cameraView);
            if (countdownTextView != null) {
                countdownTextView.setVisibility(View.GONE);
            }

            CameraXView.access$setPaused$p(cameraView, true);
            CameraController cameraController = CameraXView.access$getCameraController$p(cameraView);
            if (cameraController != null) {
                cameraController.takePicture(cameraView.getCapturePictureListener());
            }

            cameraView.setKeepScreenOn(false);
        }
    }
}
