package app.facevalue.ui;

public interface FaceValueCallback {
    void onStart();
    void onError(String errorStage, int errorCode, String errorMessage);
    void onImageSaved(String imagePath);
}
