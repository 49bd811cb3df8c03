/*
 * Adapts the legacy android.hardware.Camera API to CameraInterface for one camera, opened by id in
 * the constructor. Most methods forward to the Camera only while it is non-null, and release()
 * nulls it, so those guarded calls do nothing or return null afterwards. Zoom, flash, focus area,
 * device info and the size-change hooks are stubs that return fixed values. setMode,
 * setPictureSize and setPreviewSize only store values, and setParameters2 reads them when a
 * parameter update fails.
 */
package app.camera.hardware;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;

import app.media.CameraPreviewSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class Camera1Device implements CameraInterface {
    /**
     * Becomes null in release(); every guarded method then skips the hardware call.
     */
    public Camera camera;
    /**
     * Stored by setPictureSize and setPreviewSize and read only by the mode-2 retry in
     * setParameters2; a null size leaves that dimension of the parameters as it was.
     */
    public CameraPreviewSize pictureSize;
    public CameraPreviewSize previewSize;
    /**
     * Starts at 0 and is set through setMode; in this class only the value 2 changes behaviour, by
     * enabling the retry in setParameters2.
     */
    public int mode = 0;

    public Camera1Device(int cameraId) {
        // Camera.open throws a RuntimeException when the camera cannot be opened, so a constructed
        // instance starts with a non-null camera.
        this.camera = Camera.open(cameraId);
    }

    @Override
    public Bundle getDeviceInfo() {
        return null;
    }

    @Override
    public void onPictureSizeChanged(CameraPreviewSize mPictureSize) { }

    @Override
    public void onPreviewSizeChanged(CameraPreviewSize mPreviewSize) { }

    @Override
    public boolean isZoomSupported() {
        return false;
    }

    @Override
    public float getMaxZoom() {
        return 0;
    }

    @Override
    public void setZoom(float zoom) { }

    @Override
    public void setFlashMode(int flashMode) { }

    @Override
    public int getFlashMode() {
        // Flash is not controlled here, so -1 is returned whatever setFlashMode received.
        return -1;
    }

    @Override
    public void setFocusArea(Rect touchRect) { }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setPictureSize(CameraPreviewSize size) {
        this.pictureSize = size;
    }

    @Override
    public void setPreviewSize(CameraPreviewSize size) {
        this.previewSize = size;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void enableShutterSound(boolean enabled) {
        // @TargetApi only silences the lint check, so callers must already be on API 17 or later
        // before calling this.
        if (camera != null) {
            camera.enableShutterSound(enabled);
        }
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback cb) {
        if (camera != null) {
            camera.setErrorCallback(cb);
        }
    }

    @Override
    public void setPreviewHolder(SurfaceHolder holder) {
        try {
            // This call has no null guard, so it needs a camera that has not been released; the
            // IOException is rethrown unchecked so the interface method declares no checked
            // exception.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if (camera != null) {
            try {
                camera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback cb) {
        if (camera != null) {
            camera.setPreviewCallback(cb);
        }
    }

    @Override
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(cb);
        }
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        if (camera != null) {
            camera.setDisplayOrientation(displayOrientation);
        }
    }

    @Override
    public Camera.Parameters getParameters() {
        // Camera.getParameters builds a new Parameters object on each call, so changes to it take
        // effect only when passed back through setParameters2.
        return camera != null ? camera.getParameters() : null;
    }

    @Override
    public void setParameters2(Camera.Parameters mParameters) {
        if (camera != null) {
            try {
                // A ConcurrentModificationException is dropped, and any other RuntimeException is
                // dropped too unless mode is 2.
                camera.setParameters(mParameters);
            } catch (ConcurrentModificationException ignored) {
            } catch (RuntimeException e) {
                // In mode 2, retry with the stored preview and picture sizes
                if (mode == 2) {
                    if (previewSize != null) {
                        mParameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                    }
                    if (pictureSize != null) {
                        mParameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
                    }
                    // The retry is attempted once, and a second failure is not caught, so it
                    // reaches the caller.
                    camera.setParameters(mParameters);
                }
            }
        }
    }

    @Override
    public void stopPreview() {
        if (camera != null) {
            // stopPreview and stopCameraPreview make the same call and can be used
            // interchangeably.
            camera.stopPreview();
        }
    }

    @Override
    public void stopCameraPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void reconnect() {
        if (camera != null) {
            try {
                // A failed reconnect is reported to the caller as a RuntimeException.
                camera.reconnect();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void unlock() {
        if (camera != null) {
            camera.unlock();
        }
    }

    @Override
    public void lock() {
        if (camera != null) {
            camera.lock();
        }
    }

    @Override
    public void release() {
        if (camera != null) {
            camera.release();
            // Nulling the field makes a second release() and every later guarded call do nothing.
            camera = null;
        }
    }

    @Override
    public void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback jpegPictureCallback, Camera.PictureCallback rawPictureCallback) {
        if (camera != null) {
            camera.takePicture(shutterCallback, jpegPictureCallback, rawPictureCallback);
        }
    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
        if (camera != null) {
            camera.setZoomChangeListener(listener);
        }
    }

    @Override
    public void setFaceDetectionListener(Object listener) {
        if (camera != null) {
            // The Object is cast to Camera.FaceDetectionListener, so any other non-null type
            // throws ClassCastException.
            camera.setFaceDetectionListener((Camera.FaceDetectionListener) listener);
        }
    }

    @Override
    public void stopFaceDetection() {
        if (camera != null) {
            camera.stopFaceDetection();
        }
    }

    @Override
    public void cancelAutoFocus() {
        if (camera != null) {
            camera.cancelAutoFocus();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setAutoFocusMoveCallback(Object cb) {
        if (camera != null) {
            camera.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) cb);
        }
    }

    @Override
    public void addCallbackBuffer(byte[] callbackBuffer) {
        if (camera != null) {
            camera.addCallbackBuffer(callbackBuffer);
        }
    }

    @Override
    public void setPreviewDisplay2(Object cb) {
        if (camera != null) {
            // Starts an autofocus cycle; cb must be a Camera.AutoFocusCallback or null, otherwise
            // the cast throws ClassCastException.
            camera.autoFocus((Camera.AutoFocusCallback) cb);
        }
    }

    @Override
    public List<CameraPreviewSize> getSupportedPreviewSizes2() {
        if (camera != null) {
            // Each Camera.Size is copied into a new CameraPreviewSize, keeping the order the
            // camera reports.
            List<Camera.Size> unsizes = camera.getParameters().getSupportedPreviewSizes();
            List<CameraPreviewSize> newSizes = new ArrayList<>();
            for (Camera.Size size : unsizes) {
                newSizes.add(new CameraPreviewSize(size.width, size.height));
            }
            return newSizes;
        }
        // After release() the result is null, not an empty list, so callers must check for null.
        return null;
    }

    @Override
    public List<CameraPreviewSize> getSupportedPictureSizes2() {
        if (camera != null) {
            List<Camera.Size> unsizes = camera.getParameters().getSupportedPictureSizes();
            List<CameraPreviewSize> newSizes = new ArrayList<>();
            for (Camera.Size size : unsizes) {
                newSizes.add(new CameraPreviewSize(size.width, size.height));
            }
            return newSizes;
        }
        return null;
    }
}
