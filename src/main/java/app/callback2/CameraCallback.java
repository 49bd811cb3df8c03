package app.callback2;

/**
 * Told when the camera is ready and when an image file is saved.
 */
public interface CameraCallback{
    void onCameraReady();
    void onImageSaved(String filePath);
    /** The image was written to the output URI the caller gave. */
    void onUriSaved();
}
