/*
 * Common contract for camera implementations, using legacy android.hardware.Camera types for
 * parameters and callbacks. Abstract methods cover preview, capture, zoom, focus, flash, error
 * callback and lifecycle. Most of the other methods default to doing nothing, so an implementation
 * overrides only the features it supports.
 */
package app.camera.hardware;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.media.CameraPreviewSize;

public interface CameraInterface {

    List<CameraPreviewSize> getSupportedPictureSizes2();

    List<CameraPreviewSize> getSupportedPreviewSizes2();

    void setParameters2(Camera.Parameters parameters);

    Camera.Parameters getParameters();

    void setPreviewSize(CameraPreviewSize size);
    void setPictureSize(CameraPreviewSize size);
    default void setJpegSize(CameraPreviewSize size) {
    }
    default void setVideoSize(CameraPreviewSize size) {
    }
    default void onPictureSizeChanged(CameraPreviewSize size) {
    }
    default void onPreviewSizeChanged(CameraPreviewSize size) {
    }
    default void setPreviewSizeCallback(CameraPreviewSize size) {
    }
    default void setMode(int mode) {
    }
    default void setJpegOrientation(int orientation) {
    }
    default void setRecordingHint(boolean recording) {
    }
    default void enableShutterSound(boolean enabled) {
    }

    void setZoom(float zoom);
    void setZoomChangeListener(Camera.OnZoomChangeListener listener);
    /**
     * Reports no zoom support unless overridden.
     */
    default boolean isZoomSupported() {
        return false;
    }
    float getMaxZoom();
    default void autoFocus() {
    }
    default void stopSmoothZoom() {
    }
    void cancelAutoFocus();
    void setAutoFocusMoveCallback(Object callback);

    void setPreviewCallback(Camera.PreviewCallback callback);
    default void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
    }
    default void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
    }
    void addCallbackBuffer(byte[] buffer);


    default void setFocusEnabled(boolean enabled) {
    }
    void setFocusArea(Rect area);
    void setDisplayOrientation(int orientation);

    void setPreviewTexture(SurfaceTexture texture);
    default void setPreviewDisplay(Object display) {
    }
    void setPreviewHolder(SurfaceHolder holder) throws IOException;
    default void setPreviewSurface(Object surface) {
    }


    void setErrorCallback(Camera.ErrorCallback callback);
    default void setPreviewFormat(int format) {
    }

    void lock();
    void unlock();
    void startPreview();
    void stopPreview();
    default void stopCameraPreview() {
    }
    /**
     * Default does nothing, though callers must still handle the declared IOException.
     */
    default void reconnect() throws IOException {
    }
    default void closeCaptureSession() {
    }
    void release();
    /**
     * Default does nothing and throws nothing.
     */
    default void close() throws IOException {
    }

    void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg);

    void setPreviewDisplay2(Object display);

    void setFlashMode(int mode);
    int getFlashMode();

    default void setFaceDetectionListener(Object listener) {
    }
    void stopFaceDetection();


    Bundle getDeviceInfo();

    /**
     * Treated as enabled unless an implementation overrides it.
     */
    default boolean isEnabled() {
        return true;
    }

    /**
     * Checked error an implementation's constructor can throw; CameraFactory catches it from the
     * Camera2 implementation to fall back to the legacy one.
     */
    class CameraInterfaceError extends Exception {
    }
}
