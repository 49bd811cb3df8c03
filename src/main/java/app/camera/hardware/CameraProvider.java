package app.camera.hardware;

import android.hardware.Camera;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;

/**
 * Opens cameras for CameraHolder: CameraFactory picks the Camera2 or the legacy wrapper, and the
 * holder keeps the result as a Camera2Device while the camera is open.
 */
public class CameraProvider {
    public static CameraProvider instance;

    public static synchronized CameraProvider getInstance() {
        if (instance == null) instance = new CameraProvider();
        return instance;
    }

    public Camera2Device createCamera(int cameraId) {
        return new Camera2Device(CameraFactory.create(cameraId));
    }

    /**
     * The open camera as CameraHolder and FocusManager see it.
     */
    public static class Camera2Device {
        public final CameraInterface camera;

        public Camera2Device(CameraInterface camera) {
            this.camera = camera;
        }

        /**
         * Null for the Camera2 wrapper, which keeps no legacy parameters.
         */
        public Camera.Parameters getParameters() {
            return camera.getParameters();
        }

        /**
         * Mode 2 lets the legacy wrapper retry with its stored sizes when the parameters are
         * refused.
         */
        public void applyParameters(Camera.Parameters parameters, int mode) {
            camera.setMode(mode);
            if (parameters != null) {
                camera.setParameters2(parameters);
            }
        }

        public void reconnect() throws IOException {
            camera.reconnect();
        }

        public void stopPreview() {
            camera.stopCameraPreview();
        }

        public void setPreviewDisplay2(Object display) {
            camera.setPreviewDisplay(display);
        }

        public void close() {
            camera.release();
        }

        /**
         * With legacy parameters, whether the auto focus mode is offered; otherwise whether the
         * lens can focus closer than infinity (a minimum focus distance of 0 is a fixed-focus
         * lens).
         */
        public boolean supportsAutoFocus() {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                List<String> focusModes = parameters.getSupportedFocusModes();
                return focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            Bundle info = camera.getDeviceInfo();
            return info != null && info.getFloat("focus_distance_near_index_d", 0f) > 0f;
        }
    }
}
