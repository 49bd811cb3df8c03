package app.camera.capture.options;

/**
 * Lens the camera screen opens: the back or the front camera.
 */
public enum Facing {
    BACK, FRONT
}
