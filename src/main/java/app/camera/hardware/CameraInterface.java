package app.camera.hardware;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.billing.flow.purchase.size.CameraPreviewSize;

/**
 * Camera operations shared by the Camera1 and Camera2 wrappers that CameraFactory picks between.
 */
public interface CameraInterface {

    List<CameraPreviewSize> getSupportedPictureSizes2();

    List<CameraPreviewSize> getSupportedPreviewSizes2();

    /**
     * Takes legacy Camera.Parameters whichever wrapper implements it.
     */
    void setParameters2(Camera.Parameters parameters);

    Camera.Parameters getParameters();

    void setPreviewSize(CameraPreviewSize size);
    void setPictureSize(CameraPreviewSize size);
    void setJpegSize(CameraPreviewSize size);
    void setVideoSize(CameraPreviewSize size);

    /**
     * Zoom is a float here, so each wrapper maps it onto its own zoom scale.
     */
    void setZoom(float zoom);
    void setZoomChangeListener(Camera.OnZoomChangeListener listener);
    boolean isZoomSupported();
    float getMaxZoom();
    void stopSmoothZoom();
    void autoFocus();
    void cancelAutoFocus();

    void setPreviewCallback(Camera.PreviewCallback callback);
    void setOneShotPreviewCallback(Camera.PreviewCallback callback);
    void addCallbackBuffer(byte[] buffer);


    void setFocusEnabled(boolean enabled);
    void setFocusArea(Rect area);
    void setDisplayOrientation(int orientation);

    void setPreviewTexture(SurfaceTexture texture);
    /**
     * Takes Object so each wrapper can accept its own display target type.
     */
    void setPreviewDisplay(Object display);
    void setPreviewHolder(SurfaceHolder holder) throws IOException;
    void setPreviewSurface(Object surface);


    void setErrorCallback(Camera.ErrorCallback callback);
    void setPreviewFormat(int format);

    void lock();
    void unlock();
    void startPreview();
    void stopPreview();
    void release();
    /**
     * Unlike release, this may throw IOException.
     */
    void close() throws IOException;

    void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg);

    /**
     * CameraHolder passes null here before closing, to detach the preview display.
     */
    void setPreviewDisplay2(Object display);

    void setFlashMode(int mode);
    int getFlashMode();


    Bundle getDeviceInfo();

    /**
     * Thrown by a wrapper constructor when it cannot be used; CameraFactory then falls back to
     * Camera1.
     */
    class CameraInterfaceError extends Exception {
    }
}
