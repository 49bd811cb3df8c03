package app.camera.capture.options;

/**
 * Flash of a photo capture.
 */
public enum FlashMode {
    ON, OFF, AUTO
}
