package app.camera.hardware;

/**
 * Wraps the underlying failure as the cause so callers catch a single checked type.
 */
public class CameraAccessException2 extends Exception {
  public CameraAccessException2(Throwable e) {
    super(e);
  }
}
