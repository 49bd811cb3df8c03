package app.cropper.core.callback;

/**
 * Told by the crop image view when the crop frame's aspect ratio changes (width / height).
 */
public interface CropRatioListener {
    void onAspectRatioChanged(float cropRatio);
}
