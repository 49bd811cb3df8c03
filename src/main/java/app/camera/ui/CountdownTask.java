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
        if (CameraXView.getCaptureDelay(cameraView) > 0L) {
            cameraView.setKeepScreenOn(true);
            TextView countdownTextView = CameraXView.getCountdownView(cameraView);
            if (countdownTextView != null) {
                countdownTextView.setVisibility(View.VISIBLE);
            }

            countdownTextView = CameraXView.getCountdownView(cameraView);
            if (countdownTextView != null) {
                countdownTextView.setText(String.valueOf(CameraXView.getCaptureDelay(cameraView) / 1000));
            }

            CameraXView.getCameraView(cameraView).postDelayed((Runnable)this, 1000L);
            CameraXView.setCaptureDelay(cameraView,  CameraXView.getCaptureDelay(cameraView) - 1000);
        } else {
            TextView countdownTextView = CameraXView.getCountdownView(cameraView);
            if (countdownTextView != null) {
                countdownTextView.setVisibility(View.GONE);
            }

            CameraXView.setPaused(cameraView, true);
            CameraController cameraController = CameraXView.getCameraController(cameraView);
            if (cameraController != null) {
                cameraController.takePicture(cameraView.getCapturePictureListener());
            }

            cameraView.setKeepScreenOn(false);
        }
    }
}
