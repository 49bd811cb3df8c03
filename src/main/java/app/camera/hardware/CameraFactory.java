/*
 * Builds the Camera2-based implementation on Lollipop and later, falling back to Camera1Device
 * when that constructor throws CameraInterfaceError or on older systems.
 */
package app.camera.hardware;

import android.os.Build;

import app.camera.hardware.core.device.impl.Camera2Impl;

public class CameraFactory {
  public static CameraInterface create(int cameraId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        return new Camera2Impl(cameraId);
      }catch (CameraInterface.CameraInterfaceError e) {
        return new Camera1Device(cameraId);
      }
    }
    return new Camera1Device(cameraId);
  }
}
