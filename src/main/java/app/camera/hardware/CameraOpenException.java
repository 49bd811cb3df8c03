/*
 * Checked exception wrapping the runtime or I/O failure from opening a camera.
 */
package app.camera.hardware;

public class CameraOpenException extends Exception {
  public CameraOpenException(Throwable e) {
    super(e);
  }
}
