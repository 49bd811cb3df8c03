/*
 * Stores each new surface texture on the camera view, and creates the camera controller when a
 * non-null surface arrives and no controller exists yet.
 */
package app.camera.ui;

import android.graphics.SurfaceTexture;

import com.bramerel.edit.free.view.CameraXView;

import app.callback2.FrameListener;

public final class CameraTextureListener implements FrameListener {

  public final CameraXView cameraView;

  public CameraTextureListener(CameraXView view) {
    cameraView = view;
  }

  @Override public void onTextureUpdated(SurfaceTexture surface) {
    CameraXView.access$setSurfaceTexture$p(cameraView, surface);
    // A null surface is still stored but never triggers creation, and an existing controller is
    // kept.
    if (null == surface || CameraXView.access$getCameraController$p(cameraView) != null) {
      return;
    }
    CameraXView.access$createCameraController(cameraView);
  }

  @Override public void onFrameAvailable() {
  }
}
