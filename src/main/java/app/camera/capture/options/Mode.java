package app.camera.capture.options;

/**
 * What the camera screen captures: photos or videos.
 */
public enum Mode {
    PICTURE, VIDEO
}
